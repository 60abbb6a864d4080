/*
 * Maps rows of the sys_project_env table to SysProjectEnv entities through the com.data.access
 * framework. The private constructor builds one DataField per column and registers each field in
 * the inherited dataFields array and dataFieldMaps. It then builds the select, update, delete,
 * count and insert statements once, keyed on projectEnvId wherever a key is needed. Callers share
 * the single instance returned by getInstance. The other methods derive field lists and equality
 * filters from an entity's non-null properties, and rebuild entities or an id map from map or list
 * input.
 */
package com.telmerel.data;

import com.data.access.common.CommonType;
import com.data.access.common.Utils;
import com.data.access.core.DataField;
import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.DeleteStatement;
import com.data.access.statement.InsertStatement;
import com.data.access.statement.SelectStatement;
import com.data.access.statement.UpdateStatement;
import com.telmerel.domain.SysProjectEnv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the field definitions and prebuilt statements for sys_project_env; it is reached only
 * through getInstance because the constructor is private.
 */
public class SysProjectEnvDataObject extends DataObject<SysProjectEnv>{
	/**
	 * Stays null until the first getInstance call, which creates the instance that every later
	 * call returns.
	 */
	private static SysProjectEnvDataObject instance;
	/**
	 * Key field: it is the only field here built with the fourth constructor argument true, and it
	 * is the field that primaryField, the count and every id-based where clause use.
	 */
	public IDataField<Long> projectEnvId;
	public IDataField<Long> projectId;
	public IDataField<String> envName;
	public IDataField<String> envDisplayName;
	public IDataField<String> telmeRelDbUrl;
	public IDataField<String> telmeRelDbUser;
	public IDataField<String> telmeRelDbPwd;
	public IDataField<Long> createTime;
	private SysProjectEnvDataObject() {
		super.tableName = "sys_project_env";
		// Each field is an anonymous DataField whose getValue and setValue delegate to the
		// matching SysProjectEnv accessor. A new column needs a field here plus entries in
		// dataFields, dataFieldMaps and the four per-property methods below.
		projectEnvId = new DataField<SysProjectEnv, Long>("project_env_id", "projectEnvId",CommonType.BIGINT, true, false, this) {
			@Override
			public Long getValue(SysProjectEnv obj) {
				return obj.getProjectEnvId();
			}
			@Override
			public void setValue(SysProjectEnv obj, Long value) {
				obj.setProjectEnvId(value);
			}
		};
		projectId = new DataField<SysProjectEnv, Long>("project_id", "projectId",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysProjectEnv obj) {
				return obj.getProjectId();
			}
			@Override
			public void setValue(SysProjectEnv obj, Long value) {
				obj.setProjectId(value);
			}
		};
		envName = new DataField<SysProjectEnv, String>("env_name", "envName",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysProjectEnv obj) {
				return obj.getEnvName();
			}
			@Override
			public void setValue(SysProjectEnv obj, String value) {
				obj.setEnvName(value);
			}
		};
		envDisplayName = new DataField<SysProjectEnv, String>("env_display_name", "envDisplayName",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysProjectEnv obj) {
				return obj.getEnvDisplayName();
			}
			@Override
			public void setValue(SysProjectEnv obj, String value) {
				obj.setEnvDisplayName(value);
			}
		};
		// For this field and the next two, the first name argument (develop_center_db_*) does not
		// match the second (telmeRelDb*), so one name cannot be derived from the other.
		telmeRelDbUrl = new DataField<SysProjectEnv, String>("develop_center_db_url", "telmeRelDbUrl",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysProjectEnv obj) {
				return obj.getTelmeRelDbUrl();
			}
			@Override
			public void setValue(SysProjectEnv obj, String value) {
				obj.setTelmeRelDbUrl(value);
			}
		};
		telmeRelDbUser = new DataField<SysProjectEnv, String>("develop_center_db_user", "telmeRelDbUser",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysProjectEnv obj) {
				return obj.getTelmeRelDbUser();
			}
			@Override
			public void setValue(SysProjectEnv obj, String value) {
				obj.setTelmeRelDbUser(value);
			}
		};
		telmeRelDbPwd = new DataField<SysProjectEnv, String>("develop_center_db_pwd", "telmeRelDbPwd",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysProjectEnv obj) {
				return obj.getTelmeRelDbPwd();
			}
			@Override
			public void setValue(SysProjectEnv obj, String value) {
				obj.setTelmeRelDbPwd(value);
			}
		};
		createTime = new DataField<SysProjectEnv, Long>("create_time", "createTime",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysProjectEnv obj) {
				return obj.getCreateTime();
			}
			@Override
			public void setValue(SysProjectEnv obj, Long value) {
				obj.setCreateTime(value);
			}
		};
		
		// This array order is the column order of the full selects built below and the order
		// getDynamicDataFields follows.
		super.dataFields = new IDataField[]{projectEnvId, projectId, envName, envDisplayName, telmeRelDbUrl, telmeRelDbUser, telmeRelDbPwd, createTime};
		// Entries are keyed by fieldName(), the same key mapToObject uses to read values out of a
		// map.
		super.dataFieldMaps.put(projectEnvId.fieldName(), projectEnvId);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(envName.fieldName(), envName);
		super.dataFieldMaps.put(envDisplayName.fieldName(), envDisplayName);
		super.dataFieldMaps.put(telmeRelDbUrl.fieldName(), telmeRelDbUrl);
		super.dataFieldMaps.put(telmeRelDbUser.fieldName(), telmeRelDbUser);
		super.dataFieldMaps.put(telmeRelDbPwd.fieldName(), telmeRelDbPwd);
		super.dataFieldMaps.put(createTime.fieldName(), createTime);
		
		// Must run after projectEnvId is assigned and dataFields is set, because primaryField
		// returns that field and both values are passed to getFields. Moving this line above the
		// assignments would pass nulls.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{this.primaryField()});
		// The base statements carry no where clause. The statements below filter on projectEnvId,
		// with eq() for one id and in() for several.
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{this.projectEnvId.count(null)}).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.projectEnvId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.projectEnvId.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(this.projectEnvId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(this.projectEnvId.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(this.projectEnvId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(this.projectEnvId.in()).build();
	}
	/**
	 * Synchronized so that concurrent first calls create only one instance; every call, including
	 * later ones, takes the class lock.
	 */
	public static synchronized SysProjectEnvDataObject getInstance() {
		if(instance == null) instance = new SysProjectEnvDataObject();
		return instance;
	}
	public IDataField<Long> primaryField() {
		return this.projectEnvId;
	}
	public Class<SysProjectEnv> getMetaObjectClass() {
		return SysProjectEnv.class;
	}
	public Object newDataEntity() {
		return new SysProjectEnv();
	}
	@Override
	public List<IDataField> getDynamicDataFields(SysProjectEnv obj) {
		List<IDataField> dataFields = new ArrayList<>();
		if(obj.getProjectEnvId() != null) dataFields.add(this.projectEnvId);
		if(obj.getProjectId() != null) dataFields.add(this.projectId);
		if(obj.getEnvName() != null) dataFields.add(this.envName);
		if(obj.getEnvDisplayName() != null) dataFields.add(this.envDisplayName);
		if(obj.getTelmeRelDbUrl() != null) dataFields.add(this.telmeRelDbUrl);
		if(obj.getTelmeRelDbUser() != null) dataFields.add(this.telmeRelDbUser);
		if(obj.getTelmeRelDbPwd() != null) dataFields.add(this.telmeRelDbPwd);
		if(obj.getCreateTime() != null) dataFields.add(this.createTime);
		return dataFields;
	}
	@Override
	public IExpression getDynamicFilter(SysProjectEnv obj) {
		if(obj == null) return null;
		List<IExpression> expressions = new ArrayList<>();
		if(obj.getProjectEnvId() != null) expressions.add(this.projectEnvId.eq(obj.getProjectEnvId()));
		if(obj.getProjectId() != null) expressions.add(this.projectId.eq(obj.getProjectId()));
		if(obj.getEnvName() != null) expressions.add(this.envName.eq(obj.getEnvName()));
		if(obj.getEnvDisplayName() != null) expressions.add(this.envDisplayName.eq(obj.getEnvDisplayName()));
		if(obj.getTelmeRelDbUrl() != null) expressions.add(this.telmeRelDbUrl.eq(obj.getTelmeRelDbUrl()));
		if(obj.getTelmeRelDbUser() != null) expressions.add(this.telmeRelDbUser.eq(obj.getTelmeRelDbUser()));
		if(obj.getTelmeRelDbPwd() != null) expressions.add(this.telmeRelDbPwd.eq(obj.getTelmeRelDbPwd()));
		if(obj.getCreateTime() != null) expressions.add(this.createTime.eq(obj.getCreateTime()));
		if(expressions.size() > 0) {
			IExpression filterExpression = expressions.get(0);
			for(int i = 1; i < expressions.size(); i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
	}
	/**
	 * Entities with a null id are skipped. For duplicate ids the later entity replaces the earlier
	 * one, and the HashMap does not keep list order. A null list throws NullPointerException.
	 */
	public Map<Long, SysProjectEnv> toIdMap(List<SysProjectEnv> entitys) {
		Map<Long, SysProjectEnv> idMaps = new HashMap<>();
		for(SysProjectEnv entity : entitys) {
			if(entity.getProjectEnvId() != null) {
				idMaps.put(entity.getProjectEnvId(), entity);
			}
		}
		return idMaps;
	}
	@Override
	public Object getPrimaryKeyValue(SysProjectEnv obj) {
		return obj.getProjectEnvId();
	}
	@Override
	public void setPrimaryKeyValue(SysProjectEnv obj, Object value) {
		// value must be a Long or null; any other type, such as Integer, throws
		// ClassCastException.
		obj.setProjectEnvId((Long)value);
	}
	@Override
	public SysProjectEnv mapToObject(Map<String, Object> map) {
		SysProjectEnv obj = new SysProjectEnv();
		Object tempValue = null;
		tempValue = map.get(this.projectEnvId.fieldName());
		if(tempValue != null) obj.setProjectEnvId((Long)tempValue);
		tempValue = map.get(this.projectId.fieldName());
		if(tempValue != null) obj.setProjectId((Long)tempValue);
		tempValue = map.get(this.envName.fieldName());
		if(tempValue != null) obj.setEnvName((String)tempValue);
		tempValue = map.get(this.envDisplayName.fieldName());
		if(tempValue != null) obj.setEnvDisplayName((String)tempValue);
		tempValue = map.get(this.telmeRelDbUrl.fieldName());
		if(tempValue != null) obj.setTelmeRelDbUrl((String)tempValue);
		tempValue = map.get(this.telmeRelDbUser.fieldName());
		if(tempValue != null) obj.setTelmeRelDbUser((String)tempValue);
		tempValue = map.get(this.telmeRelDbPwd.fieldName());
		if(tempValue != null) obj.setTelmeRelDbPwd((String)tempValue);
		tempValue = map.get(this.createTime.fieldName());
		if(tempValue != null) obj.setCreateTime((Long)tempValue);
		return obj;
	}
}
