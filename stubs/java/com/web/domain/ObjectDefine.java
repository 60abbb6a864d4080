/* Stand-in for the maker's com.web framework (not served anywhere): an object definition: an entity class with its DAO (or a dynamic source), shown and edited by alias. */
package com.web.domain;

import com.data.access.core.BaseDao;
import com.data.access.core.EntityContainer;
import com.data.access.inter.IDataField;
import com.web.inter.IDataFilter;
import com.web.inter.IDynamicObject;
import com.web.inter.IMacroObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class ObjectDefine {
	private final String objectId;
	private final String objectName;
	private final Class<?> type;
	private boolean showMenu = true;
	private IDynamicObject dynamicObject;
	private IDataField userIdField;
	private IMacroObject userIdFieldMacro;
	private final Map<IDataField, IDataFilter> filters = new LinkedHashMap<>();

	public ObjectDefine(String objectId, String objectName, String typeName, String displayFieldId, String idGenerator,
			String parentFieldId, List<FieldDefine> fieldDefines) {
		this.objectId = objectId;
		this.objectName = objectName;
		try {
			this.type = Class.forName(typeName);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("对象【" + objectId + "】的类型不存在:" + typeName, e);
		}
	}

	public String getObjectId() {
		return objectId;
	}

	public String getObjectName() {
		return objectName;
	}

	public Class<?> getType() {
		return type;
	}

	public boolean isShowMenu() {
		return showMenu;
	}

	public void setShowMenu(boolean showMenu) {
		this.showMenu = showMenu;
	}

	/** the DAO of the entity class, or null for a dynamic object */
	public BaseDao getObjectDao() {
		return EntityContainer.getDao(type.getName());
	}

	public IDynamicObject getDynamicObject() {
		return dynamicObject;
	}

	public void setDynamicObject(IDynamicObject dynamicObject) {
		this.dynamicObject = dynamicObject;
	}

	public IDataField getUserIdField() {
		return userIdField;
	}

	public void setUserIdField(IDataField userIdField) {
		this.userIdField = userIdField;
	}

	public IMacroObject getUserIdFieldMacro() {
		return userIdFieldMacro;
	}

	public void setUserIdFieldMacro(IMacroObject userIdFieldMacro) {
		this.userIdFieldMacro = userIdFieldMacro;
	}

	public void addFilter(IDataField field, IDataFilter filter) {
		filters.put(field, filter);
	}

	public Map<IDataField, IDataFilter> getFilters() {
		return filters;
	}
}
