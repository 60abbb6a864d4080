/*
 * Registers, once at class load, the editor metadata that ObjectDefines keeps for this system's
 * own record types, plus three dynamic objects, two of which build their rows from live database
 * metadata. A static block creates an ObjectRegister for "telmerel" and queues a server-start
 * handler that registers each name in DevelConfig.CurrentProjects. It then fills FieldDefine lists
 * and editor-attribute maps and hands each list to ObjectDefines under an alias such as
 * "sysObject" or "sysUserInfo". The "tableObject" and "tableObjectField" objects open a JDBC
 * connection from a project's stored settings and list its tables or one table's columns, also
 * consulting the project with id -1. Several "fitler" strings name sysObjectProjectId and
 * sysObjectTypeName, the values the sysObject fields publish under "global", so these
 * registrations depend on one another by name.
 */
package com.telmerel.hosting;

import com.alibaba.fastjson.JSON;
import com.data.access.common.DBMetaUtil;
import com.data.access.common.DBUtil;
import com.data.access.common.Utils;
import com.data.access.domain.Column;
import com.data.access.domain.DataPage;
import com.data.access.domain.Table;
import com.telmerel.base.DevelConfig;
import com.telmerel.base.ObjectRegister;
import com.telmerel.data.DBContext;
import com.telmerel.data.SysApiDataObject;
import com.telmerel.data.SysApiDocumentDataObject;
import com.telmerel.data.SysDeployDataObject;
import com.telmerel.data.SysDeployDynamicConfigDataObject;
import com.telmerel.data.SysFieldDataObject;
import com.telmerel.data.SysObjectDataObject;
import com.telmerel.data.SysObjectFilterDataObject;
import com.telmerel.data.SysProjectDataObject;
import com.telmerel.data.SysProjectEnvDataObject;
import com.telmerel.data.SysRoleDataObject;
import com.telmerel.data.SysUserInfoDataObject;
import com.telmerel.domain.SysApi;
import com.telmerel.domain.SysApiDocument;
import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.domain.SysField;
import com.telmerel.domain.SysObject;
import com.telmerel.domain.SysObjectFilter;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysRole;
import com.telmerel.domain.SysUserInfo;
import com.telmerel.domain.TableObject;
import com.telmerel.domain.TableObjectField;
import com.netty.web.server.core.WebContext;
import com.netty.web.server.inter.IServerStartAfter;
import com.web.base.EnumDataSource;
import com.web.base.ObjectDefines;
import com.web.domain.DataSource;
import com.web.domain.EditorAttribute;
import com.web.domain.FieldDefine;
import com.web.domain.FilterItem;
import com.web.enums.ControlType;
import com.web.enums.EchoMode;
import com.web.enums.ObjectType;
import com.web.inter.IDynamicObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

/**
 * Has no members of its own; all its work runs in the static initializer, once, when the JVM first
 * initializes this class.
 */
public class ObjectDefineInit 
{	
	static
	{
		// The "telmerel" register is created immediately at class load, while the project-specific
		// registers wait for the server-start event below.
		new ObjectRegister("telmerel");
		
		// Per-project registration is deferred to server start, so DevelConfig.CurrentProjects is
		// read at that moment rather than when this class loads.
		WebContext.addServerStartEvent(new IServerStartAfter()
		{
			@Override
			public int order()
			{
				// Zero is the ordering value this handler reports to WebContext; how it is
				// compared with other handlers is decided there.
				return 0;
			}
			
			@Override
			public void exec()
			{
				// A null or empty project list skips per-project registration without error.
				if(DevelConfig.CurrentProjects == null || DevelConfig.CurrentProjects.isEmpty())
				{
					return;
				}
				
				for(String item:DevelConfig.CurrentProjects)
				{
					// One ObjectRegister is created per listed name, so a name listed twice is
					// registered twice.
					new ObjectRegister(item);
				}			
			}
		});
		
		// These three locals are reused by every block below; each block assigns a fresh ArrayList
		// or HashMap before filling it, so a list or map already passed on is not altered by later
		// blocks.
		List<FieldDefine> fieldDefines = null;
		
		FieldDefine field = null;
		Map<String,Object> editorAttributes = null;
		
		fieldDefines = new ArrayList<FieldDefine>();
		// The project field is a data-list picker over "sysProject"; its "global" attribute
		// publishes the chosen value as sysObjectProjectId, the name the sysField, sysObjectFilter
		// and editor-attribute filters below refer to.
		field = new FieldDefine(SysObjectDataObject.getInstance().projectId.fieldName(), "sysProject", ObjectType.dataListObject.getIntValue());
				
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("global", "sysObjectProjectId");
		field.setEditorAttributes(editorAttributes);		
		fieldDefines.add(field);
		
		// The type-name picker lists "tableObject" entries, needs the project entered first
		// through "preposeInput", and publishes its value as sysObjectTypeName; its "fitler" pairs
		// the project field name with itself, giving a single filter item.
		field = new FieldDefine(SysObjectDataObject.getInstance().typeName.fieldName(), "tableObject", ObjectType.dataListObject.getIntValue());
		
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("global", "sysObjectTypeName");
		editorAttributes.put("preposeInput", SysObjectDataObject.getInstance().projectId.fieldName());
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="+
				SysObjectDataObject.getInstance().projectId.fieldName());
		
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);	
		

		// The display-field and parent-field pickers use a two-part filter of the form
		// "<projectId>=<projectId>,<typeName>=<typeName>", matching the two-item branch of the
		// tableObjectField source, which reads a project id first and a type name second.
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="+
				SysObjectDataObject.getInstance().projectId.fieldName()+","
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="+
				SysObjectDataObject.getInstance().typeName.fieldName());
		editorAttributes.put("preposeInput", SysObjectDataObject.getInstance().typeName.fieldName());
		
		field = new FieldDefine(SysObjectDataObject.getInstance().displayFieldId.fieldName(), "tableObjectField", ObjectType.dataListObject.getIntValue());
		field.setEditorAttributes(editorAttributes);

		fieldDefines.add(field);
		
		// Same filter as the display-field picker, rebuilt as its own map rather than shared.
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="+
				SysObjectDataObject.getInstance().projectId.fieldName()+","
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="+
				SysObjectDataObject.getInstance().typeName.fieldName());
		editorAttributes.put("preposeInput", SysObjectDataObject.getInstance().typeName.fieldName());
		
		field = new FieldDefine(SysObjectDataObject.getInstance().parentFieldId.fieldName(), "tableObjectField", ObjectType.dataListObject.getIntValue());		
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);
		
		// The id generator is chosen from the "genertorType" enum data source.
		field = new FieldDefine(SysObjectDataObject.getInstance().idGenerator.fieldName(), "genertorType", ObjectType.enumObject.getIntValue());
		fieldDefines.add(field);


		// The user-id field is edited in the custom window "setUserField" and needs the type name
		// entered first through "preposeInput".
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("preposeInput", SysObjectDataObject.getInstance().typeName.fieldName());
		editorAttributes.put("customizWindowName", "setUserField");
		editorAttributes.put("controlType", ControlType.CustomizEditor.name());
		
		field = new FieldDefine(SysObjectDataObject.getInstance().userIdFiled.fieldName(), editorAttributes);
		fieldDefines.add(field);
		
		// Arguments are alias, display name, domain class, name field, "timeAutoIncrement", a
		// sixth value (null here) and the field list; all nine static definitions in this block
		// pass the same "timeAutoIncrement" string.
		ObjectDefines.addObjectDefine("sysObject"
				, "对象信息"
				, SysObject.class.getName()
				, SysObjectDataObject.getInstance().name.fieldName()
				, "timeAutoIncrement"
				, null
				, fieldDefines
				,true
				);
		
		
		fieldDefines = new ArrayList<FieldDefine>();
		editorAttributes = new HashMap<String,Object>();
		// The editor-attribute field uses an ObjectEditor bound to "editorAttritue", the dynamic
		// object registered last in this block together with its own field list.
		editorAttributes.put("controlType", ControlType.ObjectEditor.name());
		editorAttributes.put("objectAlias", "editorAttritue");
		
		field = new FieldDefine(SysFieldDataObject.getInstance().editorAttribute.fieldName(), editorAttributes);		
		fieldDefines.add(field);
		
		// "valueFieldName" selects "objectName" from the chosen tableObject, so the stored value
		// is Utils.firstLower of the class name for table entries and the map key for enum
		// entries.
		editorAttributes = new HashMap<String,Object>();		
		// The second part of this filter is the SysField type field, which is what the tableObject
		// source checks: when that item's first value is "0" it lists enum data sources instead of
		// tables.
		editorAttributes.put("fitler", SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysFieldDataObject.getInstance().type.fieldName()+"="
				+SysFieldDataObject.getInstance().type.fieldName());
		
		editorAttributes.put("valueFieldName", 
				"objectName");
		
		field = new FieldDefine(SysFieldDataObject.getInstance().foreignObjectId.fieldName(), "tableObject", ObjectType.dataListObject.getIntValue());
		
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);
		
		// The field-name picker filters by both published globals, so it lists the columns of the
		// table matched to the type published as sysObjectTypeName.
		editorAttributes = new HashMap<String,Object>();		
		editorAttributes.put("fitler", SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="
						+ "sysObjectTypeName");
		
		
		field = new FieldDefine(SysFieldDataObject.getInstance().name.fieldName(), "tableObjectField", ObjectType.dataListObject.getIntValue());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);
		
		field = new FieldDefine(SysFieldDataObject.getInstance().type.fieldName(), "objectType", ObjectType.enumObject.getIntValue());
		fieldDefines.add(field);
		
		// sysField passes false as the last argument; sysObjectFilter is the only other definition
		// here that does, every other one passing true.
		ObjectDefines.addObjectDefine("sysField"
				, "对象字段信息"
				, SysField.class.getName()
				, SysFieldDataObject.getInstance().name.fieldName()
				, "timeAutoIncrement"
				, null
				, fieldDefines,
				false);
		
		fieldDefines = new ArrayList<FieldDefine>();
		editorAttributes = new HashMap<String,Object>();		
		editorAttributes.put("fitler", SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="
						+ "sysObjectTypeName");
		
		
		// Uses the same two-global filter as the sysField name picker, so filter fields are chosen
		// from the columns of the current object type.
		field = new FieldDefine(SysObjectFilterDataObject.getInstance().fieldName.fieldName(), "tableObjectField", ObjectType.dataListObject.getIntValue());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);
		
		// The objectId picker lists sysObject records, tying each filter row to an object
		// definition; filterValue draws from the "dataFilterType" enum.
		field = new FieldDefine(SysObjectFilterDataObject.getInstance().objectId.fieldName(), "sysObject", ObjectType.dataListObject.getIntValue());
		fieldDefines.add(field);
		
		field = new FieldDefine(SysObjectFilterDataObject.getInstance().filterValue.fieldName(), "dataFilterType", ObjectType.enumObject.getIntValue());
		fieldDefines.add(field);
		
		ObjectDefines.addObjectDefine("sysObjectFilter"
				, "对象过虑"
				, SysObjectFilter.class.getName()
				, SysObjectFilterDataObject.getInstance().fieldName.fieldName()
				, "timeAutoIncrement"
				, null
				, fieldDefines
				,false);
		
		// projectEnvId appears four times in this list: once as a plain picker and three more
		// times with orders 1 to 3, each carrying a "joinFeild" of the form "alias:field"; how
		// ObjectDefines handles repeated names is decided there.
		fieldDefines = new ArrayList<FieldDefine>();
		fieldDefines.add(new FieldDefine(SysDeployDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv", ObjectType.dataListObject.getIntValue()));
		fieldDefines.add(new FieldDefine(SysDeployDataObject.getInstance().serverType.fieldName(), "serverType", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine(SysDeployDataObject.getInstance().deployStatus.fieldName(), "deployStatus", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine(SysDeployDataObject.getInstance().dataStatus.fieldName(), "dataStatus", ObjectType.enumObject.getIntValue()));
		
		field = new FieldDefine(SysDeployDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv",ObjectType.dataListObject.getIntValue());
		field.setOrder(1);	
		
		editorAttributes = new HashMap<String,Object>();
		
		// Order 1 joins the environment's name, order 2 its project id, and order 3 the project
		// alias from "sysProject".
		editorAttributes.put("joinFeild", "sysProjectEnv:"+
				SysProjectEnvDataObject.getInstance().envName.fieldName());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);
		
		field = new FieldDefine(SysDeployDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv",ObjectType.dataListObject.getIntValue());
		field.setOrder(2);	
		
		editorAttributes = new HashMap<String,Object>();
		
		editorAttributes.put("joinFeild", "sysProjectEnv:"+		
				SysProjectEnvDataObject.getInstance().projectId.fieldName());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);
		
		field = new FieldDefine(SysDeployDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv",ObjectType.dataListObject.getIntValue());
		field.setOrder(3);	
		
		editorAttributes = new HashMap<String,Object>();
		
		editorAttributes.put("joinFeild", "sysProject:"+
				SysProjectDataObject.getInstance().projectAlias.fieldName());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);	
		
		// Here the sixth argument is the projectEnvId field name rather than null;
		// sysDeployDynamicConfig passes the same, and sysApi passes its parentId field.
		ObjectDefines.addObjectDefine("sysDeploy"
				, "发布管理"
				, SysDeploy.class.getName()
				, SysDeployDataObject.getInstance().deployName.fieldName()
				, "timeAutoIncrement"
				, SysDeployDataObject.getInstance().projectEnvId.fieldName()
				, fieldDefines
				,
				true);
		
		
		fieldDefines = new ArrayList<FieldDefine>();
		// Mirrors the sysDeploy layout: a plain projectEnvId picker, the same three ordered join
		// entries, then the dataStatus enum.
		fieldDefines.add(new FieldDefine(SysDeployDynamicConfigDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv", ObjectType.dataListObject.getIntValue()));
		
		field = new FieldDefine(SysDeployDynamicConfigDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv",ObjectType.dataListObject.getIntValue());
		field.setOrder(1);	
		
		editorAttributes = new HashMap<String,Object>();
		
		editorAttributes.put("joinFeild", "sysProjectEnv:"+
				SysProjectEnvDataObject.getInstance().envName.fieldName());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);
		
		field = new FieldDefine(SysDeployDynamicConfigDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv",ObjectType.dataListObject.getIntValue());
		field.setOrder(2);	
		
		editorAttributes = new HashMap<String,Object>();
		
		editorAttributes.put("joinFeild", "sysProjectEnv:"+		
				SysProjectEnvDataObject.getInstance().projectId.fieldName());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);
		
		field = new FieldDefine(SysDeployDynamicConfigDataObject.getInstance().projectEnvId.fieldName(), "sysProjectEnv",ObjectType.dataListObject.getIntValue());
		field.setOrder(3);	
		
		editorAttributes = new HashMap<String,Object>();
		
		editorAttributes.put("joinFeild", "sysProject:"+
				SysProjectDataObject.getInstance().projectAlias.fieldName());
		field.setEditorAttributes(editorAttributes);
		
		fieldDefines.add(field);	
		
		fieldDefines.add(new FieldDefine(SysDeployDynamicConfigDataObject.getInstance().dataStatus.fieldName(), "dataStatus", ObjectType.enumObject.getIntValue()));
		
		ObjectDefines.addObjectDefine("sysDeployDynamicConfig"
				, "布署动态配置"
				, SysDeployDynamicConfig.class.getName()
				, SysDeployDynamicConfigDataObject.getInstance().configFileName.fieldName()
				, "timeAutoIncrement"
				, SysDeployDynamicConfigDataObject.getInstance().projectEnvId.fieldName()
				, fieldDefines,
				true);
		
		fieldDefines = new ArrayList<FieldDefine>();
		// API records pick a project and take status from "apiStatus", version status from the
		// shared "yesNo" source and data status from "dataStatus".
		fieldDefines.add(new FieldDefine(SysApiDataObject.getInstance().projectId.fieldName(), "sysProject", ObjectType.dataListObject.getIntValue()));	
		fieldDefines.add(new FieldDefine(SysApiDataObject.getInstance().apiStatus.fieldName(), "apiStatus", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine(SysApiDataObject.getInstance().apiVersionStatus.fieldName(), "yesNo", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine(SysApiDataObject.getInstance().dataStatus.fieldName(), "dataStatus", ObjectType.enumObject.getIntValue()));
		
		ObjectDefines.addObjectDefine("sysApi"
				, "接口"
				, SysApi.class.getName()
				, SysApiDataObject.getInstance().apiDisplayName.fieldName()
				, "timeAutoIncrement"
				, SysApiDataObject.getInstance().parentId.fieldName()
				, fieldDefines,
				true);
		
		fieldDefines = new ArrayList<FieldDefine>();
		// Documents carry only a project picker and a data-status enum; roles below carry only a
		// project picker.
		fieldDefines.add(new FieldDefine(SysApiDocumentDataObject.getInstance().projectId.fieldName(), "sysProject",ObjectType.dataListObject.getIntValue()));	
		fieldDefines.add(new FieldDefine(SysApiDocumentDataObject.getInstance().dataStatus.fieldName(), "dataStatus", ObjectType.enumObject.getIntValue()));
		
		ObjectDefines.addObjectDefine("sysApiDocument"
				, "接口文档"
				, SysApiDocument.class.getName()
				, SysApiDocumentDataObject.getInstance().documentName.fieldName()
				, "timeAutoIncrement"
				, null
				, fieldDefines,
				true);		
	
		
		fieldDefines = new ArrayList<FieldDefine>();
		fieldDefines.add(new FieldDefine(SysRoleDataObject.getInstance().projectId.fieldName(), "sysProject", ObjectType.dataListObject.getIntValue()));	
		
		ObjectDefines.addObjectDefine("sysRole"
				, "用户角色"
				, SysRole.class.getName()
				, SysRoleDataObject.getInstance().roleName.fieldName()
				, "timeAutoIncrement"
				, null
				, fieldDefines,
				true);	
		
		fieldDefines = new ArrayList<FieldDefine>();
		fieldDefines.add(new FieldDefine(SysUserInfoDataObject.getInstance().status.fieldName(), "userStatus",ObjectType.enumObject.getIntValue()));	
		fieldDefines.add(new FieldDefine(SysUserInfoDataObject.getInstance().isAdmin.fieldName(), "yesNo",ObjectType.enumObject.getIntValue()));	
		fieldDefines.add(new FieldDefine(SysUserInfoDataObject.getInstance().dataStatus.fieldName(), "dataStatus",ObjectType.enumObject.getIntValue()));	
		
		editorAttributes = new HashMap<String,Object>();
		// "multiple" together with "joinChar" "," marks the roleIds picker over "sysRole" as
		// multi-select with a comma as its join character.
		editorAttributes.put("multiple", true);		
		FieldDefine fieldDefine = new FieldDefine(SysUserInfoDataObject.getInstance().roleIds.fieldName(), "sysRole",ObjectType.dataListObject.getIntValue());
		editorAttributes.put("joinChar", ",");
		fieldDefine.setEditorAttributes(editorAttributes);
		fieldDefines.add(fieldDefine);	
		
		editorAttributes = new HashMap<String,Object>();
		// The login-password field gets only an echo mode of password and no other editor
		// attribute.
		editorAttributes.put("echoMode", EchoMode.password.toString());
		fieldDefine = new FieldDefine(SysUserInfoDataObject.getInstance().loginPwd.fieldName(), editorAttributes);
		fieldDefines.add(fieldDefine);	
		
		ObjectDefines.addObjectDefine("sysUserInfo"
				, "系统用户"
				, SysUserInfo.class.getName()
				, SysUserInfoDataObject.getInstance().userName.fieldName()
				, "timeAutoIncrement"
				, null
				, fieldDefines,
				true);	
		
		
		
		// Builds its rows on request in loadDataSource: one TableObject per table of the requested
		// project and of project -1, or one per enum data source in the special case below.
		ObjectDefines.addDynamicObjectDefine(new IDynamicObject()
		{			
			@Override
			public String objectAlias()
			{			
				return "tableObject";
			}
			
			@Override
			public String objectName()
			{			
				return "表对象";
			}
			
			@Override
			public String classFullName()
			{		
				return TableObject.class.getName();
			}
			
			@Override
			public DataPage<?> loadDataSource(Map<String,List<String>> params)
			{
				// Only the first "filter" value is read, parsed as a JSON array of FilterItem;
				// with no "filter" key an empty page is returned, and an empty array reaches
				// get(0), which throws IndexOutOfBoundsException.
				List<String> filters = params.get("filter");
				DataPage<TableObject> returnData = new DataPage<TableObject>();
				if(filters == null)
				{
					return returnData;
				}		
				
				List<FilterItem> filterItems = JSON.parseArray(filters.get(0),FilterItem.class);
				
				FilterItem filter = filterItems.get(0);
				
				// Special case: exactly two items, the second keyed by the SysField type field
				// with first value "0"; every registered enum data source then becomes a row whose
				// objectName and objectFullName are both its map key, and no count is set.
				if(filterItems.size() ==  2 && 
						filterItems.get(1).getDataKey().equals(DBContext.DataObjects.SysField.type.fieldName()) && 
						"0".equals(filterItems.get(1).getValue()[0].toString()))
				{
					Map<String,DataSource> map = EnumDataSource.getAllEnumDataSourceMaps();
					List<TableObject> dataList = new ArrayList<TableObject>();
					returnData.setDataList(dataList);
					
					TableObject to = null;
					for(Map.Entry<String,DataSource> entry:map.entrySet())
					{
						to = new TableObject();
						to.setObjectFullName(entry.getKey());
						to.setObjectName(entry.getKey());
						dataList.add(to);
					}
					
					return returnData;
				}
				
				SysProject project = null;
				// The first item chooses the lookup: a SysProject id key loads the project
				// directly and returns null when none matches, while a SysField objectId key loads
				// that SysObject and then its project; any other key leaves project null and
				// yields an empty page.
				if(filter.getDataKey().equals(DBContext.DataObjects.SysProject.projectId.fieldName()))
				{
					List<SysProject> projects = DBContext.SysProject.selectList(
							DBContext.DataObjects.SysProject.projectId.eqValue(
									Long.valueOf(filter.getValue()[0])));
					
					if(projects == null  || projects.size() == 0)
					{
						return null;
					}
					
					project = projects.get(0);					
				}
				else if(filter.getDataKey().equals(DBContext.DataObjects.SysField.objectId.fieldName()))
				{					
					SysObject tempObject = DBContext.SysObject.selectById(Long.valueOf(filter.getValue()[0]));
					if(tempObject == null)
					{
						return returnData ;
					}					
					project = DBContext.SysProject.selectById(tempObject.getProjectId());
				}
				if(project == null)
				{
					return returnData;
				}
				
				List<TableObject> tableObjects = getTableObjects(project);
				
				// Unless the requested project is -1 itself, the tables of project -1 are appended
				// after its own, with duplicates kept; 5 own tables and 3 from project -1 give a
				// count of 8.
				if(project.getProjectId().longValue() != -1L)
				{
					project = DBContext.SysProject.selectById(-1L);
					List<TableObject> tableObjects2 = getTableObjects(project);				
					
					tableObjects.addAll(tableObjects2);			
				}
				
				returnData.setCount(tableObjects.size());
				returnData.setDataList(tableObjects);
				return returnData;
			}
			
			@Override
			public String displayFieldName()
			{		
				return "objectName";
			}
			
			@Override
			public String primaryFieldName()
			{		
				return  "objectFullName";
			}
			
			// Opens a connection with the project's stored driver class, URL, user and password,
			// turns each table into a TableObject, and closes the connection in finally whether or
			// not listing succeeds.
			public  List<TableObject> getTableObjects(SysProject project)
			{			
				Connection conn= null;
				
				List<TableObject> dataList = new ArrayList<TableObject>();		
				try
				{				
					conn = DBUtil.getConnection(project.getDbDriverClass(), 
							project.getDbDriverUrl(), 
							project.getDbUser(), project.getDbPassword());	
					
					List<Table> tables = DBMetaUtil.getAllTables(conn);
					
					TableObject tableObject = null;
					
					String className = null;	
					
					// A null begin index is replaced with 0 on the passed project object itself,
					// so the caller's SysProject is changed as well.
					if(project.getGeneratorBeginIndex() == null)
					{
						project.setGeneratorBeginIndex(0);
					}
					
					for(Table table:tables)
					{
						tableObject = new TableObject();
						
						className = Utils.getClassByTableName(table.getTableName(),project.getGeneratorBeginIndex());
						
						// The full name is the generator base package plus ".domain." plus the
						// derived class name, e.g. base "com.acme" and class "UserInfo" give
						// "com.acme.domain.UserInfo"; the short name is that class name passed
						// through Utils.firstLower.
						tableObject.setObjectFullName(project.getGeneratorBasePackage()
								+".domain."+className);
						
						tableObject.setObjectName(Utils.firstLower(className));
						
						dataList.add(tableObject);
					}						
					
					return dataList;
				}
				finally
				{
					// A failure on close is printed and swallowed, so it neither replaces the list
					// being returned nor masks an exception already in flight.
					if(conn != null)
					{
						try {
							conn.close();
						} catch (SQLException e) {						
							e.printStackTrace();
						}
					}
				}	
			}
		});
		
		// Lists the fields of one object type: it resolves the project and type name from the
		// filter, finds the table whose derived class name matches, and turns that table's columns
		// into TableObjectField rows keyed by fieldName.
		ObjectDefines.addDynamicObjectDefine(new IDynamicObject()
		{	
			
			@Override
			public String displayFieldName()
			{		
				return "fieldDisplayName";
			}
			
			@Override
			public String classFullName()
			{		
				return TableObjectField.class.getName();
			}
			
			@Override
			public String primaryFieldName()
			{
				return  "fieldName";
			}
			
			@Override
			public DataPage<?> loadDataSource(Map<String,List<String>> params)
			{
				List<String> filters = params.get("filter");
				
				DataPage<TableObjectField> returnData = new DataPage<TableObjectField>();
				
				if(filters == null)
				{
					return returnData;
				}
				
				SysProject 	project = null;
				
				String objectTypeName = null;
				
				List<FilterItem> filterItems = JSON.parseArray(filters.get(0),FilterItem.class);
				
				// Two filter items mean project id then type name, the shape the sysObject
				// display-field and parent-field pickers send; any other count treats the first
				// value as a SysObject id and takes project and type name from that record.
				if(filterItems.size() == 2)
				{
					// The first value must parse as a long; Long.valueOf throws
					// NumberFormatException otherwise.
					project =  DBContext.SysProject.selectById(Long.valueOf(filterItems.get(0).getValue()[0]));
					
					if(project == null)
					{
						return returnData;
					}
					
					objectTypeName = filterItems.get(1).getValue()[0];
					
				}
				else
				{
					SysObject tempObject = DBContext.SysObject.selectById(Long.valueOf(filterItems.get(0).getValue()[0]));
					if(tempObject == null)
					{
						return returnData;
					}
					
					project = DBContext.SysProject.selectById(tempObject.getProjectId());
				
					if(project == null)
					{
						return returnData;
					}
					objectTypeName = tempObject.getTypeName();
				}				
				
				if(project == null)
				{
					return returnData;
				}		
				
				returnData = loadObjectFieldByProjectAndObjectTypeName(project, objectTypeName);
				
				// fall back to the shared project (id -1) when the project itself has no matching fields
				if(returnData.getCount() == 0  && project.getProjectId().longValue() != -1L)
				{
					project = DBContext.SysProject.selectById(-1L);
					
					returnData = loadObjectFieldByProjectAndObjectTypeName(project, objectTypeName);
				}
				return returnData;
			}
			
			// Builds one page for a project and type name; the count is set only when a table
			// matched and its columns were read, and the connection is closed in finally on every
			// path.
			DataPage<TableObjectField> loadObjectFieldByProjectAndObjectTypeName(SysProject project,String objectTypeName) 
			{					
				DataPage<TableObjectField> returnData = new DataPage<TableObjectField>();
				Connection conn= null;
				
				List<TableObjectField> dataList = new ArrayList<TableObjectField>();
				returnData.setDataList(dataList);
				
				try
				{				
					conn = DBUtil.getConnection(project.getDbDriverClass(), 
							project.getDbDriverUrl(), 
							project.getDbUser(), project.getDbPassword());	
					
					// As in getTableObjects, a null begin index is set to 0 on the project object
					// passed in.
					if(project.getGeneratorBeginIndex() == null)
					{
						project.setGeneratorBeginIndex(0);
					}
					
					
					List<String> tableNames = null;
					
					try 
					{
						// Metadata SQLExceptions are rethrown unchecked, so the caller sees a
						// RuntimeException while the finally block still closes the connection.
						tableNames = DBMetaUtil.getTableNames(conn);
					} 
					catch (SQLException e) {					
						throw new RuntimeException(e);
					}
					
					if(tableNames == null)
					{
						return returnData;
					}
					
					String tempName = null;
					String currentTableName = null;
					// Only the last dot-separated segment of the type name is compared, ignoring
					// case: "com.acme.domain.UserInfo" is tested as "UserInfo" against each
					// table's derived class name, and the first match wins.
					String[] items = objectTypeName.split("\\.");
					
					
					for(String tableName:tableNames)
					{
						tempName = Utils.getClassByTableName(tableName,project.getGeneratorBeginIndex());
						if(items[items.length - 1].equalsIgnoreCase(tempName))
						{
							currentTableName = tableName;
							break;
						}			
					}	
					
					if(currentTableName == null)
					{
						return returnData;
					}
					
					List<Column> columns = null;
					
					try
					{
						columns = DBMetaUtil.getTableColumns(conn, currentTableName);
					}
					catch(SQLException e)
					{
						throw new RuntimeException(e);
					}
					
					if(columns == null)
					{
						return returnData;
					}
					
					TableObjectField tableObjectField = null;
					
					String fieldName = null;
					
					for(Column col:columns)
					{		
						tableObjectField = new TableObjectField();
						
						// Each field name comes from Utils.getFieldNameByColumnName; the column
						// remark becomes the display name, with the field name used instead when
						// the remark is null or empty.
						fieldName = Utils.getFieldNameByColumnName(col.getName());
						
						tableObjectField.setFieldName(fieldName);
						
						if(StringUtils.isEmpty(col.getRemark()))
						{
							tableObjectField.setFieldDisplayName(fieldName);
						}
						else
						{
							tableObjectField.setFieldDisplayName(col.getRemark());
						}
						
						dataList.add(tableObjectField);				
					}	
					
					returnData.setCount(dataList.size());
					return returnData;		
				}
				finally
				{
					if(conn != null)
					{
						try {
							conn.close();
						} catch (SQLException e) {						
							e.printStackTrace();
						}
					}
				}	
			}

			@Override
			public String objectAlias()
			{		
				return "tableObjectField";
			}

			@Override
			public String objectName()
			{		
				return "对象字段";
			}
		
		});
		
		// This list describes the editor attributes themselves, keyed by the same names the maps
		// above use, such as "fitler", "joinFeild", "preposeInput" and "controlType"; it is passed
		// with the "editorAttritue" object registered below.
		fieldDefines = new ArrayList<FieldDefine>();
		
		// Six keys use the enum source of the same name, "enable", "multiple" and
		// "sameLevelSingle" use "booleanValue", and "hidden" uses "yesNo".
		fieldDefines.add(new FieldDefine("cascadeMode", "cascadeMode", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("controlType", "controlType", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("echoMode", "echoMode", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("enable", "booleanValue", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("hidden", "yesNo", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("multiple", "booleanValue", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("objectType", "objectType", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("sameLevelSingle", "booleanValue", ObjectType.enumObject.getIntValue()));
		fieldDefines.add(new FieldDefine("expandLevel", "expandLevel", ObjectType.enumObject.getIntValue()));		
		
		editorAttributes = new HashMap<String,Object>();
		// "fitler" and "joinFeild" values are entered in the custom windows "setFilter" and
		// "setJoinFeild", since they are composite strings such as "a=b,c=d" or "alias:field".
		editorAttributes.put("customizWindowName", "setFilter");
		editorAttributes.put("controlType", ControlType.CustomizEditor.name());
		field = new FieldDefine("fitler", editorAttributes);
		fieldDefines.add(field);
		
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("customizWindowName", "setJoinFeild");
		editorAttributes.put("controlType", ControlType.CustomizEditor.name());
		field = new FieldDefine("joinFeild", editorAttributes);
		fieldDefines.add(field);
		
		
		// Each field-name attribute picks a column of the current object type through the same
		// two-global filter as the sysField name picker.
		field = new FieldDefine("valueFieldName", "tableObjectField", ObjectType.dataListObject.getIntValue());
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="
				+ "sysObjectTypeName");
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);
		
		field = new FieldDefine("displayFieldName", "tableObjectField", ObjectType.dataListObject.getIntValue());
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="
				+ "sysObjectTypeName");
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);
		
		field = new FieldDefine("lngFieldName", "tableObjectField", ObjectType.dataListObject.getIntValue());
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="
				+ "sysObjectTypeName");
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);
		
		field = new FieldDefine("latFieldName", "tableObjectField", ObjectType.dataListObject.getIntValue());
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="
				+ "sysObjectTypeName");
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);
		
		field = new FieldDefine("preposeInput", "tableObjectField", ObjectType.dataListObject.getIntValue());
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"="
				+ "sysObjectProjectId,"
				+SysObjectDataObject.getInstance().typeName.fieldName()+"="
				+ "sysObjectTypeName");
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);		
		
		// "objectAlias" picks a tableObject filtered by project only, so the tableObject source
		// gets one filter item and lists table classes.
		field = new FieldDefine("objectAlias", "tableObject", ObjectType.dataListObject.getIntValue());
		editorAttributes = new HashMap<String,Object>();
		editorAttributes.put("fitler", 
				SysObjectDataObject.getInstance().projectId.fieldName()+"=sysObjectProjectId");
		field.setEditorAttributes(editorAttributes);
		fieldDefines.add(field);
		
		// This object supplies no rows, since loadDataSource returns null, and is registered
		// together with the field list built above.
		ObjectDefines.addDynamicObjectDefine(new IDynamicObject()
		{
			@Override
			public String objectAlias()
			{			
				return "editorAttritue";
			}
			
			@Override
			public String objectName()
			{			
				return "控件属性";
			}
			
			@Override
			public String classFullName()
			{		
				return EditorAttribute.class.getName();
			}
			
			@Override
			public DataPage<?> loadDataSource(Map<String, List<String>> params)
			{
				return null;
			}
			
			@Override
			public String displayFieldName()
			{			
				return "displayFieldName";
			}
			
			@Override
			public String primaryFieldName()
			{			
				// The display field and the primary field are both "displayFieldName".
				return "displayFieldName";
			}
		}, fieldDefines);		
	}	
}
