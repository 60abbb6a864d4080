/*
 * Loads one project's object metadata from the database and registers an ObjectDefine for each of
 * its objects in ObjectDefines. All work runs in the constructor through init. It looks the
 * project up by alias, throwing BizException if there is none, and reads the project's SysObject
 * rows. It then loads the fields and filters of all those objects in two batched IN queries and
 * groups them by object id. Each object becomes an ObjectDefine built from its fields, with an
 * optional user-id field plus macro, and with data filters resolved by matching names against the
 * DAO's data fields.
 */
package com.telmerel.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.data.access.inter.IDataField;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysField;
import com.telmerel.domain.SysObject;
import com.telmerel.domain.SysObjectFilter;
import com.telmerel.domain.SysProject;
import com.telmerel.enums.GenertorType;
import com.telmerel.enums.SysMacroObject;
import com.netty.web.server.exception.BizException;
import com.web.base.DataFilterRegister;
import com.web.base.ObjectDefines;
import com.web.domain.FieldDefine;
import com.web.domain.ObjectDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

public class ObjectRegister{
	private String projectAlias;
	private SysProject project = null;
	public ObjectRegister(String projectAlias){
		this.projectAlias = projectAlias;
		init();
	}
	void init() {
		List<SysProject> projects = DBContext.SysProject.selectList(DBContext.DataObjects.SysProject.projectAlias.eqValue(projectAlias));
		if(projects == null || projects.size()==0) {
			BizException.throwException(-1,"项目编码【"+projectAlias+"】不存在");
		}
		// If several projects share the alias, only the first returned is used.
		project = projects.get(0);
		
		List<SysObject> objects = DBContext.SysObject.selectList(DBContext.DataObjects.SysObject.projectId.eqValue(project.getProjectId()));
		if(objects == null || objects.size()==0) {
			// A project with no objects registers nothing.
			System.out.println("【ObjectRegister-"+projectAlias+"】 load size : 0 ");
			return;
		}
		System.out.println("【ObjectRegister-"+projectAlias+"】 load size :"+objects.size());
		// Per-object groupings, so the registration loop below needs no further queries.
		Map<Long, List<SysObjectFilter>> objectId2FilterMap = new HashMap<Long, List<SysObjectFilter>>();
		Map<Long, List<SysField>> objectId2FieldMap = new HashMap<Long, List<SysField>>();
		
		List<SysField> tempFields = null;
		List<SysObjectFilter> tempFilters = null;
		List<Long> objectIds = new ArrayList<Long>();
		for(SysObject obj : objects) {
			objectIds.add(obj.getObjectId());
		}
		// One query fetches the fields of all objects at once instead of querying per object.
		List<SysField> fields = DBContext.SysField.selectList(DBContext.DataObjects.SysField.objectId.inValue(objectIds.toArray(new Long[0])));
		List<SysObjectFilter> filters = DBContext.SysObjectFilter.selectList(DBContext.DataObjects.SysObjectFilter.objectId.inValue(objectIds.toArray(new Long[0])));
		for(SysField field : fields) {
			tempFields = objectId2FieldMap.get(field.getObjectId());
			if(tempFields == null) {
				tempFields = new ArrayList<SysField>();
				objectId2FieldMap.put(field.getObjectId(), tempFields);
			}
			tempFields.add(field);
		}
		if(filters != null && !filters.isEmpty()) {
			for(SysObjectFilter filter : filters) {
				tempFilters = objectId2FilterMap.get(filter.getObjectId());
				if(tempFilters == null) {
					tempFilters = new ArrayList<SysObjectFilter>();
					objectId2FilterMap.put(filter.getObjectId(), tempFilters);
				}
				tempFilters.add(filter);
			}
		}
		
		
		
		FieldDefine fieldDefine = null;
		ObjectDefine objectDefine = null;
		GenertorType genertorType = null;
		List<FieldDefine> fieldList = null;
		
		JSONObject jsonObj = null;
		for(SysObject obj : objects) {
			// The object's id-generator value is mapped to a GenertorType, whose name is passed to
			// ObjectDefine.
			genertorType = GenertorType.getItemByValue(obj.getIdGenerator());
			fieldList = new ArrayList<FieldDefine>();
			tempFields = objectId2FieldMap.get(obj.getObjectId());
			if(tempFields!=null) {
				for(SysField field : tempFields) {
					// Reset for each field so one field's editor attributes never carry over to
					// the next.
					jsonObj = null;
					if(!StringUtils.isEmpty(field.getEditorAttribute())){
						jsonObj=JSON.parseObject(field.getEditorAttribute());
					}
					// A field without a foreign object id is a plain field; otherwise it
					// references another object, and its editor attributes are set afterwards
					// because that constructor takes none.
					if(StringUtils.isEmpty(field.getForeignObjectId())) {
						fieldDefine  = new FieldDefine(field.getName(),jsonObj);
					}else {
						fieldDefine  = new FieldDefine(field.getName(), field.getForeignObjectId(), field.getType());
						if(jsonObj!=null) {
							fieldDefine.setEditorAttributes(jsonObj);
						}
					}
					fieldList.add(fieldDefine);
				}
			}
			objectDefine = new ObjectDefine(obj.getAlias(), obj.getName(), 
					obj.getTypeName(),  obj.getDisplayFieldId(),  genertorType.name(),  obj.getParentFieldId(),  fieldList);
			
			// The setting has the form "fieldName=macroValue": for "creatorId=1", keyValues[0] is
			// "creatorId" and the macro is looked up by the value 1.
			if(!StringUtils.isEmpty(obj.getUserIdFiled())) {
				String[] keyValues = obj.getUserIdFiled().split("=");
				// Only the first data field whose name matches is used; if none matches, no
				// user-id field is set, but the macro is still set.
				for(IDataField dataField :objectDefine.getObjectDao().getDataObject().dataFields()) {
					if(dataField.fieldName().equals(keyValues[0])) {
						objectDefine.setUserIdField(dataField);
						break;
					}
				}
				SysMacroObject macroObject = SysMacroObject.getItemByValue(Integer.valueOf(keyValues[1]));
				objectDefine.setUserIdFieldMacro(macroObject.getMacroObject());
			}
			tempFilters = objectId2FilterMap.get(obj.getObjectId());
			if(tempFilters!=null) {
				for(SysObjectFilter objectFilter : tempFilters) {
					// Each filter attaches to the first data field with its name; a filter that
					// names no data field is skipped.
					for(IDataField dataField :objectDefine.getObjectDao().getDataObject().dataFields()) {
						if(dataField.fieldName().equals(objectFilter.getFieldName())) {
							objectDefine.addFilter(dataField, DataFilterRegister.getFilter(objectFilter.getFilterValue()));
							break;
						}
					}
				}
			}
			// Registration happens only after the object's fields, user-id settings and filters
			// are complete.
			ObjectDefines.addObjectDefine(objectDefine);
		}
	}
}
