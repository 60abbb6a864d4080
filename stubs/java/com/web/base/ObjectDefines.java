/* Stand-in for the maker's com.web framework (not served anywhere): the object definitions by alias. */
package com.web.base;

import com.web.domain.FieldDefine;
import com.web.domain.ObjectDefine;
import com.web.inter.IDynamicObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjectDefines {
	private static final Map<String, ObjectDefine> objectDefineMap = new LinkedHashMap<>();

	public static void addObjectDefine(ObjectDefine objectDefine) {
		objectDefineMap.put(objectDefine.getObjectId(), objectDefine);
	}

	public static void addObjectDefine(String alias, String name, String className, String displayFieldId, String idGenerator,
			String parentFieldId, List<FieldDefine> fieldDefines, boolean showMenu) {
		ObjectDefine objectDefine = new ObjectDefine(alias, name, className, displayFieldId, idGenerator, parentFieldId, fieldDefines);
		objectDefine.setShowMenu(showMenu);
		addObjectDefine(objectDefine);
	}

	public static void addDynamicObjectDefine(IDynamicObject dynamicObject) {
		addDynamicObjectDefine(dynamicObject, null);
	}

	public static void addDynamicObjectDefine(IDynamicObject dynamicObject, List<FieldDefine> fieldDefines) {
		ObjectDefine objectDefine = new ObjectDefine(dynamicObject.objectAlias(), dynamicObject.objectName(), dynamicObject.classFullName(),
				dynamicObject.displayFieldName(), null, null, fieldDefines);
		objectDefine.setShowMenu(false);
		objectDefine.setDynamicObject(dynamicObject);
		addObjectDefine(objectDefine);
	}

	public static ObjectDefine getObjectDefine(String alias) {
		return objectDefineMap.get(alias);
	}

	public static Map<String, ObjectDefine> getObjectDefineMap() {
		return objectDefineMap;
	}
}
