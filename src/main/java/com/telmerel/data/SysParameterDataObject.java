/*
 * Binds the sys_parameter table to SysParameter entities. The constructor creates six DataField
 * objects, each with an anonymous getter and setter for one entity property. It lists them in
 * dataFields, indexes them in dataFieldMaps and builds every base and keyed SQL statement around
 * paramId. getInstance creates the object lazily and returns the same one on every call, so the
 * fields and statements are built once and shared. The helper methods read entity properties to
 * choose fields or filter conditions, group entities by paramId, and rebuild entities from row
 * maps.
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
import com.telmerel.domain.SysParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参数表
 */
@SuppressWarnings("all")
public class SysParameterDataObject extends DataObject<SysParameter> {
	
	/**
	 * Lazily filled by getInstance and never reassigned after that.
	 */
	private static SysParameterDataObject instance;
	
	/**
	 * Field objects are created first because the statements built afterwards refer to them; only
	 * paramId passes true as the fourth DataField argument, the same field primaryField returns.
	 */
	private SysParameterDataObject() {
		super.tableName = "sys_parameter";
		paramId = new DataField<SysParameter, Long>("param_id", "paramId", CommonType.BIGINT, true, false, this) {
					@Override
					public Long getValue(SysParameter entity) {
						return entity.getParamId();
					}
					
					@Override
					public void setValue(SysParameter entity, Long value) {
						entity.setParamId(value);
					}
		};
		
		projectId = new DataField<SysParameter, Long>("project_id", "projectId", CommonType.BIGINT, false, false, this) {
					@Override
					public Long getValue(SysParameter entity) {
						return entity.getProjectId();
					}
					
					@Override
					public void setValue(SysParameter entity, Long value) {
						entity.setProjectId(value);
					}
		};
		
		paramName = new DataField<SysParameter, String>("param_name", "paramName", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysParameter entity) {
						return entity.getParamName();
					}
					
					@Override
					public void setValue(SysParameter entity, String value) {
						entity.setParamName(value);
					}
		};
		
		paramKey = new DataField<SysParameter, String>("param_key", "paramKey", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysParameter entity) {
						return entity.getParamKey();
					}
					
					@Override
					public void setValue(SysParameter entity, String value) {
						entity.setParamKey(value);
					}
		};
		
		paramValue = new DataField<SysParameter, String>("param_value", "paramValue", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysParameter entity) {
						return entity.getParamValue();
					}
					
					@Override
					public void setValue(SysParameter entity, String value) {
						entity.setParamValue(value);
					}
		};
		
		// The column type is TINYINT while the Java type is Integer, so mapToObject expects an
		// Integer under this key.
		isDelete = new DataField<SysParameter, Integer>("is_delete", "isDelete", CommonType.TINYINT, false, false, this) {
					@Override
					public Integer getValue(SysParameter entity) {
						return entity.getIsDelete();
					}
					
					@Override
					public void setValue(SysParameter entity, Integer value) {
						entity.setIsDelete(value);
					}
		};
		
		super.dataFields = new IDataField[] {
					paramId,projectId,paramName,paramKey,paramValue,isDelete,
		};
		
		// Indexed by fieldName(), the same key mapToObject uses to look up row values.
		super.dataFieldMaps.put(paramId.fieldName(), paramId);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(paramName.fieldName(), paramName);
		super.dataFieldMaps.put(paramKey.fieldName(), paramKey);
		super.dataFieldMaps.put(paramValue.fieldName(), paramValue);
		super.dataFieldMaps.put(isDelete.fieldName(), isDelete);
		
		// Needs paramId to be assigned already, since primaryField() returns it; the result is
		// reused by baseUpdate, updateSqlStatement and updateByIdsSqlStatement.
		List<IDataField> updateFields = Utils.getFields(dataFields, primaryField());
		
		super.baseSelect = new SelectStatement(this)
								.select(dataFields)
								.build();
		super.baseUpdate = new UpdateStatement(this)
								.set(updateFields)
								.build();
		super.baseDelete = new DeleteStatement(this)
								.build();
		// Counting is built on paramId, the primary field.
		super.countSqlStatement = new SelectStatement(this)
								.select(paramId.count(null))
								.build();
		super.insertSqlStatement = new InsertStatement(this)
								.build();
		// Keyed updates and deletes use paramId.eq(); the ByIds forms use paramId.in() to cover a
		// list of ids.
		super.updateSqlStatement = new UpdateStatement(this)
				.set(updateFields)
				.where(paramId.eq())
				.build();
		super.updateByIdsSqlStatement = new UpdateStatement(this)
				.set(updateFields)
				.where(paramId.in())
				.build();
		super.deleteSqlStatement = new DeleteStatement(this)
				.where(paramId.eq())
				.build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this)
				.where(paramId.in())
				.build();
		super.selectSqlStatement = new SelectStatement(this)
				.select(dataFields)
				.where(paramId.eq())
				.build();
		super.selectByIdsSqlStatement = new SelectStatement(this)
				.select(dataFields)
				.where(paramId.in())
				.build();
	}
	
	/**
	 * Holding the class lock across the null check and the construction means two threads calling
	 * first cannot both create an instance.
	 */
	public static synchronized SysParameterDataObject getInstance() {
		if (instance == null) {
			instance = new SysParameterDataObject();
		}
		return instance;
	}
	
	/**
	 * Set in the constructor; public so callers can compose conditions, for example
	 * paramKey.eq("timeout"), against the shared instance.
	 */
	public IDataField<Long> paramId;

	
	public IDataField<Long> projectId;

	
	public IDataField<String> paramName;

	
	public IDataField<String> paramKey;

	
	public IDataField<String> paramValue;

	
	/**
	 * Typed Integer, so a stored 0 is a real value: getDynamicDataFields and getDynamicFilter both
	 * treat it as set, not as absent.
	 */
	public IDataField<Integer> isDelete;

	
	public IDataField<Long> primaryField() {
		return paramId;
	}
	
	public Class<SysParameter> getMetaObjectClass() {
		return SysParameter.class;
	}
	
	public Object newDataEntity() {
		return new SysParameter();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public List<IDataField> getDynamicDataFields(SysParameter entity) {
		// Collects, in column order, each field whose property is non-null; an entity with only
		// paramKey and isDelete = 0 yields [paramKey, isDelete]. Calling this with a null entity
		// throws NullPointerException.
		List<IDataField> dataFields = new ArrayList<>();
		
		if (entity.getParamId() != null) {
			dataFields.add(paramId);
		}
		if (entity.getProjectId() != null) {
			dataFields.add(projectId);
		}
		if (entity.getParamName() != null) {
			dataFields.add(paramName);
		}
		if (entity.getParamKey() != null) {
			dataFields.add(paramKey);
		}
		if (entity.getParamValue() != null) {
			dataFields.add(paramValue);
		}
		if (entity.getIsDelete() != null) {
			dataFields.add(isDelete);
		}
		return dataFields;
	}
	
	@Override
	public IExpression getDynamicFilter(SysParameter entity) {
		// Null in, null out, which matches the result for an entity with no property set.
		if (entity == null) {
			return null;
		}
		List<IExpression> expressions = new ArrayList<>();
		
		if (entity.getParamId() != null) {
			expressions.add(paramId.eq(entity.getParamId()));
		}
		
		if (entity.getProjectId() != null) {
			expressions.add(projectId.eq(entity.getProjectId()));
		}
		
		if (entity.getParamName() != null) {
			expressions.add(paramName.eq(entity.getParamName()));
		}
		
		if (entity.getParamKey() != null) {
			expressions.add(paramKey.eq(entity.getParamKey()));
		}
		
		if (entity.getParamValue() != null) {
			expressions.add(paramValue.eq(entity.getParamValue()));
		}
		
		if (entity.getIsDelete() != null) {
			expressions.add(isDelete.eq(entity.getIsDelete()));
		}
		
		// Conditions are joined by calling and(...) on the first one with each later one; paramKey
		// = "timeout" with isDelete = 0 gives paramKey.eq("timeout") and(isDelete.eq(0)), and with
		// nothing set the method returns null.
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
	 * Skips entities without a paramId; if two share an id, HashMap.put keeps the one that comes
	 * later in the list.
	 */
	public Map<Long, SysParameter> toIdMap(List<SysParameter> entitys) {
		Map<Long, SysParameter> idMaps = new HashMap<Long, SysParameter>();
		for (SysParameter entity : entitys) {
			if (entity.getParamId() != null) {
				idMaps.put(entity.getParamId(), entity);
			}
		}
		return idMaps;
	}

	@Override
	public Object getPrimaryKeyValue(SysParameter entity) {
		return entity.getParamId();
	}
	
	@Override
	public void setPrimaryKeyValue(SysParameter entity, Object value) {
		// The cast accepts only Long or null; passing another numeric type throws
		// ClassCastException.
		entity.setParamId((Long)value);
	}
	
	@Override
	public SysParameter mapToObject(Map<String, Object> map) {
		Object tempValue = null;
		SysParameter entity = new SysParameter();
		
		tempValue = map.get(paramId.fieldName());
		if (tempValue != null) {
			entity.setParamId((Long)tempValue);
		}
			
		tempValue = map.get(projectId.fieldName());
		if (tempValue != null) {
			entity.setProjectId((Long)tempValue);
		}
			
		tempValue = map.get(paramName.fieldName());
		if (tempValue != null) {
			entity.setParamName((String)tempValue);
		}
			
		tempValue = map.get(paramKey.fieldName());
		if (tempValue != null) {
			entity.setParamKey((String)tempValue);
		}
			
		tempValue = map.get(paramValue.fieldName());
		if (tempValue != null) {
			entity.setParamValue((String)tempValue);
		}
			
		tempValue = map.get(isDelete.fieldName());
		if (tempValue != null) {
			// A Long or any non-Integer value under the is_delete key makes this cast throw
			// ClassCastException.
			entity.setIsDelete((Integer)tempValue);
		}
			
		return entity;
	}

}
