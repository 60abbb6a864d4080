/*
 * Maps the sys_object_filter table to SysObjectFilter entities on top of the DataObject base
 * class. The private constructor builds one DataField per column, each with an anonymous getter
 * and setter for the matching entity property. It then registers those fields in dataFields and
 * dataFieldMaps and prebuilds the select, count, insert, update and delete statements, keyed on
 * filterId. getInstance caches a single object, so this setup runs once and every caller shares
 * the same field and statement objects. The remaining methods turn an entity into a list of set
 * fields, a where-expression or an id map, and turn a row map back into an entity.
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
import com.telmerel.domain.SysObjectFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 对象过滤条件
 */
@SuppressWarnings("all")
public class SysObjectFilterDataObject extends DataObject<SysObjectFilter> {
	
	/**
	 * The one cached instance, written only inside the synchronized getInstance.
	 */
	private static SysObjectFilterDataObject instance;
	
	/**
	 * Private so that getInstance is the only way to obtain the object; of the four fields, only
	 * filterId gets true as the fourth DataField argument, matching primaryField.
	 */
	private SysObjectFilterDataObject() {
		super.tableName = "sys_object_filter";
		filterId = new DataField<SysObjectFilter, Long>("filter_id", "filterId", CommonType.BIGINT, true, false, this) {
					@Override
					public Long getValue(SysObjectFilter entity) {
						return entity.getFilterId();
					}
					
					@Override
					public void setValue(SysObjectFilter entity, Long value) {
						entity.setFilterId(value);
					}
		};
		
		objectId = new DataField<SysObjectFilter, Long>("object_id", "objectId", CommonType.BIGINT, false, false, this) {
					@Override
					public Long getValue(SysObjectFilter entity) {
						return entity.getObjectId();
					}
					
					@Override
					public void setValue(SysObjectFilter entity, Long value) {
						entity.setObjectId(value);
					}
		};
		
		fieldName = new DataField<SysObjectFilter, String>("field_name", "fieldName", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysObjectFilter entity) {
						return entity.getFieldName();
					}
					
					@Override
					public void setValue(SysObjectFilter entity, String value) {
						entity.setFieldName(value);
					}
		};
		
		filterValue = new DataField<SysObjectFilter, String>("filter_value", "filterValue", CommonType.VARCHAR, false, false, this) {
					@Override
					public String getValue(SysObjectFilter entity) {
						return entity.getFilterValue();
					}
					
					@Override
					public void setValue(SysObjectFilter entity, String value) {
						entity.setFilterValue(value);
					}
		};
		
		super.dataFields = new IDataField[] {
					filterId,objectId,fieldName,filterValue,
		};
		
		// Keys come from fieldName(), which is also the key mapToObject reads, so the two stay in
		// step.
		super.dataFieldMaps.put(filterId.fieldName(), filterId);
		super.dataFieldMaps.put(objectId.fieldName(), objectId);
		super.dataFieldMaps.put(fieldName.fieldName(), fieldName);
		super.dataFieldMaps.put(filterValue.fieldName(), filterValue);
		
		// This must follow the filterId assignment, because primaryField() returns that field and
		// would return null before it; the one list is shared by all three update statements
		// below.
		List<IDataField> updateFields = Utils.getFields(dataFields, primaryField());
		
		super.baseSelect = new SelectStatement(this)
								.select(dataFields)
								.build();
		super.baseUpdate = new UpdateStatement(this)
								.set(updateFields)
								.build();
		super.baseDelete = new DeleteStatement(this)
								.build();
		super.countSqlStatement = new SelectStatement(this)
								.select(filterId.count(null))
								.build();
		super.insertSqlStatement = new InsertStatement(this)
								.build();
		// The single-row statements key on filterId.eq(), while the ByIds variants key on
		// filterId.in().
		super.updateSqlStatement = new UpdateStatement(this)
				.set(updateFields)
				.where(filterId.eq())
				.build();
		super.updateByIdsSqlStatement = new UpdateStatement(this)
				.set(updateFields)
				.where(filterId.in())
				.build();
		super.deleteSqlStatement = new DeleteStatement(this)
				.where(filterId.eq())
				.build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this)
				.where(filterId.in())
				.build();
		super.selectSqlStatement = new SelectStatement(this)
				.select(dataFields)
				.where(filterId.eq())
				.build();
		super.selectByIdsSqlStatement = new SelectStatement(this)
				.select(dataFields)
				.where(filterId.in())
				.build();
	}
	
	/**
	 * The synchronized check-then-create keeps concurrent first calls from building two instances
	 * with separate statement objects.
	 */
	public static synchronized SysObjectFilterDataObject getInstance() {
		if (instance == null) {
			instance = new SysObjectFilterDataObject();
		}
		return instance;
	}
	
	/**
	 * Assigned in the constructor rather than here; public so callers can build conditions such as
	 * filterId.eq(value) from the shared instance.
	 */
	public IDataField<Long> filterId;

	
	public IDataField<Long> objectId;

	
	public IDataField<String> fieldName;

	
	public IDataField<String> filterValue;

	
	public IDataField<Long> primaryField() {
		return filterId;
	}
	
	public Class<SysObjectFilter> getMetaObjectClass() {
		return SysObjectFilter.class;
	}
	
	public Object newDataEntity() {
		return new SysObjectFilter();
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public List<IDataField> getDynamicDataFields(SysObjectFilter entity) {
		// Keeps only fields whose entity value is non-null, in column order; an entity with just
		// objectId and filterValue set yields [objectId, filterValue]. The entity must not be
		// null, because its getters are called without a check.
		List<IDataField> dataFields = new ArrayList<>();
		
		if (entity.getFilterId() != null) {
			dataFields.add(filterId);
		}
		if (entity.getObjectId() != null) {
			dataFields.add(objectId);
		}
		if (entity.getFieldName() != null) {
			dataFields.add(fieldName);
		}
		if (entity.getFilterValue() != null) {
			dataFields.add(filterValue);
		}
		return dataFields;
	}
	
	@Override
	public IExpression getDynamicFilter(SysObjectFilter entity) {
		// A null entity gives no filter, the same result as an entity whose properties are all
		// null.
		if (entity == null) {
			return null;
		}
		List<IExpression> expressions = new ArrayList<>();
		
		if (entity.getFilterId() != null) {
			expressions.add(filterId.eq(entity.getFilterId()));
		}
		
		if (entity.getObjectId() != null) {
			expressions.add(objectId.eq(entity.getObjectId()));
		}
		
		if (entity.getFieldName() != null) {
			expressions.add(fieldName.eq(entity.getFieldName()));
		}
		
		if (entity.getFilterValue() != null) {
			expressions.add(filterValue.eq(entity.getFilterValue()));
		}
		
		// The first condition is returned after and(...) is called on it with each later condition
		// in turn; objectId = 7 with fieldName = "status" gives objectId.eq(7)
		// and(fieldName.eq("status")).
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
	 * Entities with a null filterId are skipped, and when two entities share an id the later one
	 * replaces the earlier, so the map can hold fewer entries than the list; a null list throws
	 * NullPointerException at the loop.
	 */
	public Map<Long, SysObjectFilter> toIdMap(List<SysObjectFilter> entitys) {
		Map<Long, SysObjectFilter> idMaps = new HashMap<Long, SysObjectFilter>();
		for (SysObjectFilter entity : entitys) {
			if (entity.getFilterId() != null) {
				idMaps.put(entity.getFilterId(), entity);
			}
		}
		return idMaps;
	}

	@Override
	public Object getPrimaryKeyValue(SysObjectFilter entity) {
		return entity.getFilterId();
	}
	
	@Override
	public void setPrimaryKeyValue(SysObjectFilter entity, Object value) {
		// Any value that is not a Long throws ClassCastException; null passes the cast and clears
		// the id.
		entity.setFilterId((Long)value);
	}
	
	@Override
	public SysObjectFilter mapToObject(Map<String, Object> map) {
		// Builds a new entity from a row map keyed by each field's fieldName(); missing keys and
		// null values leave that property unset.
		Object tempValue = null;
		SysObjectFilter entity = new SysObjectFilter();
		
		tempValue = map.get(filterId.fieldName());
		if (tempValue != null) {
			// The map must already hold a Long under this key, because an Integer or any other
			// type makes the cast throw ClassCastException.
			entity.setFilterId((Long)tempValue);
		}
			
		tempValue = map.get(objectId.fieldName());
		if (tempValue != null) {
			entity.setObjectId((Long)tempValue);
		}
			
		tempValue = map.get(fieldName.fieldName());
		if (tempValue != null) {
			entity.setFieldName((String)tempValue);
		}
			
		tempValue = map.get(filterValue.fieldName());
		if (tempValue != null) {
			entity.setFilterValue((String)tempValue);
		}
			
		return entity;
	}

}
