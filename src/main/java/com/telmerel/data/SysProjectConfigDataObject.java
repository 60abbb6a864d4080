/*
 * Connects the sys_project_config table to SysProjectConfig entities through the DataObject base
 * class. Construction creates six DataField objects with getter and setter callbacks for the
 * entity, registers them in dataFields and dataFieldMaps, and prebuilds the select, count, insert,
 * update and delete statements keyed on projectConfigId. getInstance keeps one lazily built
 * object, so every caller reuses the same fields and statements. The instance methods then
 * translate between entities and the pieces those statements work with: non-null field lists,
 * equality filters, id-keyed maps and row maps.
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
import com.telmerel.domain.SysProjectConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目配置表
 */
@SuppressWarnings("all")
public class SysProjectConfigDataObject extends DataObject<SysProjectConfig> {
	
	/**
	 * Holds the lazily created single instance; only getInstance writes it.
	 */
	private static SysProjectConfigDataObject instance;
	
	/**
	 * The order matters: the field objects must exist before the arrays, map and statements below
	 * refer to them; projectConfigId alone passes true as the fourth DataField argument, the field
	 * primaryField returns.
	 */
	private SysProjectConfigDataObject() {
		super.tableName = "sys_project_config";
		projectConfigId = new DataField<SysProjectConfig, Long>("project_config_id", "projectConfigId", CommonType.BIGINT, true, false, this) {
					@Override
					public Long getValue(SysProjectConfig entity) {
						return entity.getProjectConfigId();
					}
					
					@Override
					public void setValue(SysProjectConfig entity, Long value) {
						entity.setProjectConfigId(value);
					}
		};
		
		projectId = new DataField<SysProjectConfig, Long>("project_id", "projectId", CommonType.BIGINT, false, false, this) {
					@Override
					public Long getValue(SysProjectConfig entity) {
						return entity.getProjectId();
					}
					
					@Override
					public void setValue(SysProjectConfig entity, Long value) {
						entity.setProjectId(value);
					}
		};
		
		// The Java side is Integer over a TINYINT column, so a row map must hold an Integer under
		// this key for mapToObject to accept it.
		configType = new DataField<SysProjectConfig, Integer>("config_type", "configType", CommonType.TINYINT, false, false, this) {
					@Override
					public Integer getValue(SysProjectConfig entity) {
						return entity.getConfigType();
					}
					
					@Override
					public void setValue(SysProjectConfig entity, Integer value) {
						entity.setConfigType(value);
					}
		};
		
		configName = new DataField<SysProjectConfig, String>("config_name", "configName", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysProjectConfig entity) {
						return entity.getConfigName();
					}
					
					@Override
					public void setValue(SysProjectConfig entity, String value) {
						entity.setConfigName(value);
					}
		};
		
		configDisplayName = new DataField<SysProjectConfig, String>("config_display_name", "configDisplayName", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysProjectConfig entity) {
						return entity.getConfigDisplayName();
					}
					
					@Override
					public void setValue(SysProjectConfig entity, String value) {
						entity.setConfigDisplayName(value);
					}
		};
		
		configValue = new DataField<SysProjectConfig, String>("config_value", "configValue", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysProjectConfig entity) {
						return entity.getConfigValue();
					}
					
					@Override
					public void setValue(SysProjectConfig entity, String value) {
						entity.setConfigValue(value);
					}
		};
		
		// Array order follows column order and sets the order used by the select statements built
		// from dataFields.
		super.dataFields = new IDataField[] {
					projectConfigId,projectId,configType,configName,configDisplayName,configValue,
		};
		
		// Registered by fieldName(), the key mapToObject also uses, so row lookups and this map
		// agree on one name per field.
		super.dataFieldMaps.put(projectConfigId.fieldName(), projectConfigId);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(configType.fieldName(), configType);
		super.dataFieldMaps.put(configName.fieldName(), configName);
		super.dataFieldMaps.put(configDisplayName.fieldName(), configDisplayName);
		super.dataFieldMaps.put(configValue.fieldName(), configValue);
		
		// Placed after projectConfigId is assigned so that primaryField() returns a real field;
		// the resulting list feeds every update statement built below.
		List<IDataField> updateFields = Utils.getFields(dataFields, primaryField());
		
		super.baseSelect = new SelectStatement(this)
								.select(dataFields)
								.build();
		super.baseUpdate = new UpdateStatement(this)
								.set(updateFields)
								.build();
		super.baseDelete = new DeleteStatement(this)
								.build();
		// The count statement counts on the primary field, projectConfigId.
		super.countSqlStatement = new SelectStatement(this)
								.select(projectConfigId.count(null))
								.build();
		super.insertSqlStatement = new InsertStatement(this)
								.build();
		// Single-row update, delete and select use projectConfigId.eq(); the ByIds counterparts
		// use projectConfigId.in().
		super.updateSqlStatement = new UpdateStatement(this)
				.set(updateFields)
				.where(projectConfigId.eq())
				.build();
		super.updateByIdsSqlStatement = new UpdateStatement(this)
				.set(updateFields)
				.where(projectConfigId.in())
				.build();
		super.deleteSqlStatement = new DeleteStatement(this)
				.where(projectConfigId.eq())
				.build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this)
				.where(projectConfigId.in())
				.build();
		super.selectSqlStatement = new SelectStatement(this)
				.select(dataFields)
				.where(projectConfigId.eq())
				.build();
		super.selectByIdsSqlStatement = new SelectStatement(this)
				.select(dataFields)
				.where(projectConfigId.in())
				.build();
	}
	
	/**
	 * The lock covers the check and the construction together, so racing first calls share one
	 * instance and one set of statements.
	 */
	public static synchronized SysProjectConfigDataObject getInstance() {
		if (instance == null) {
			instance = new SysProjectConfigDataObject();
		}
		return instance;
	}
	
	/**
	 * Assigned in the constructor; public so callers can form conditions such as projectId.eq(id)
	 * on the shared instance.
	 */
	public IDataField<Long> projectConfigId;

	
	public IDataField<Long> projectId;

	
	/**
	 * An Integer, so configType = 0 counts as set in the dynamic field and filter methods; only
	 * null is skipped.
	 */
	public IDataField<Integer> configType;

	
	public IDataField<String> configName;

	
	public IDataField<String> configDisplayName;

	
	public IDataField<String> configValue;

	
	public IDataField<Long> primaryField() {
		return projectConfigId;
	}
	
	public Class<SysProjectConfig> getMetaObjectClass() {
		return SysProjectConfig.class;
	}
	
	public Object newDataEntity() {
		return new SysProjectConfig();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public List<IDataField> getDynamicDataFields(SysProjectConfig entity) {
		// Adds each field whose value is non-null, in column order; projectId = 3 with configName
		// = "theme" yields [projectId, configName]. A null entity throws NullPointerException on
		// the first getter call.
		List<IDataField> dataFields = new ArrayList<>();
		
		if (entity.getProjectConfigId() != null) {
			dataFields.add(projectConfigId);
		}
		if (entity.getProjectId() != null) {
			dataFields.add(projectId);
		}
		if (entity.getConfigType() != null) {
			dataFields.add(configType);
		}
		if (entity.getConfigName() != null) {
			dataFields.add(configName);
		}
		if (entity.getConfigDisplayName() != null) {
			dataFields.add(configDisplayName);
		}
		if (entity.getConfigValue() != null) {
			dataFields.add(configValue);
		}
		return dataFields;
	}
	
	@Override
	public IExpression getDynamicFilter(SysProjectConfig entity) {
		// Returns null rather than an empty condition when there is no entity.
		if (entity == null) {
			return null;
		}
		List<IExpression> expressions = new ArrayList<>();
		
		if (entity.getProjectConfigId() != null) {
			expressions.add(projectConfigId.eq(entity.getProjectConfigId()));
		}
		
		if (entity.getProjectId() != null) {
			expressions.add(projectId.eq(entity.getProjectId()));
		}
		
		if (entity.getConfigType() != null) {
			expressions.add(configType.eq(entity.getConfigType()));
		}
		
		if (entity.getConfigName() != null) {
			expressions.add(configName.eq(entity.getConfigName()));
		}
		
		if (entity.getConfigDisplayName() != null) {
			expressions.add(configDisplayName.eq(entity.getConfigDisplayName()));
		}
		
		if (entity.getConfigValue() != null) {
			expressions.add(configValue.eq(entity.getConfigValue()));
		}
		
		// Calls and(...) on the first condition with each later one and returns that first
		// condition; projectId = 3, configType = 0 and configName = "theme" give projectId.eq(3)
		// with and(configType.eq(0)) and and(configName.eq("theme")). With no property set, the
		// method returns null.
		if (expressions.size() > 0) {
			IExpression filterExpression = expressions.get(0);
			for (int i = 1; i < expressions.size() ; i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
	}
	
	/**
	 * Entities with a null projectConfigId are left out, and a repeated id keeps the last entity
	 * seen, so the map may be smaller than the list; a null list throws NullPointerException.
	 */
	public Map<Long, SysProjectConfig> toIdMap(List<SysProjectConfig> entitys) {
		Map<Long, SysProjectConfig> idMaps = new HashMap<Long, SysProjectConfig>();
		for (SysProjectConfig entity : entitys) {
			if (entity.getProjectConfigId() != null) {
				idMaps.put(entity.getProjectConfigId(), entity);
			}
		}
		return idMaps;
	}

	@Override
	public Object getPrimaryKeyValue(SysProjectConfig entity) {
		return entity.getProjectConfigId();
	}
	
	@Override
	public void setPrimaryKeyValue(SysProjectConfig entity, Object value) {
		// Only a Long or null gets through the cast; any other type throws ClassCastException.
		entity.setProjectConfigId((Long)value);
	}
	
	@Override
	public SysProjectConfig mapToObject(Map<String, Object> map) {
		Object tempValue = null;
		SysProjectConfig entity = new SysProjectConfig();
		
		tempValue = map.get(projectConfigId.fieldName());
		if (tempValue != null) {
			// The stored value must already be a Long: an Integer or any other type under this key
			// throws ClassCastException.
			entity.setProjectConfigId((Long)tempValue);
		}
			
		tempValue = map.get(projectId.fieldName());
		if (tempValue != null) {
			entity.setProjectId((Long)tempValue);
		}
			
		tempValue = map.get(configType.fieldName());
		if (tempValue != null) {
			// Here the map must hold an Integer, matching the field's Java type; a Long or any
			// other type makes the cast fail.
			entity.setConfigType((Integer)tempValue);
		}
			
		tempValue = map.get(configName.fieldName());
		if (tempValue != null) {
			entity.setConfigName((String)tempValue);
		}
			
		tempValue = map.get(configDisplayName.fieldName());
		if (tempValue != null) {
			entity.setConfigDisplayName((String)tempValue);
		}
			
		tempValue = map.get(configValue.fieldName());
		if (tempValue != null) {
			// The last mapped property; any extra keys in the map are ignored, because only the
			// six registered field names are read.
			entity.setConfigValue((String)tempValue);
		}
			
		return entity;
	}

}
