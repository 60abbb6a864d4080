/*
 * Binds SysCache entities to the sys_cache table, a string-keyed store whose primary field is
 * dataKey. The private constructor wires four DataField adapters onto the entity's getters and
 * setters, registers them, and builds all CRUD and count statements once, all keyed on dataKey.
 * getInstance returns the one shared instance. Helper methods derive the set fields, an equality
 * filter, a key-indexed map, and an entity rebuilt from a name-to-value map.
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
import com.telmerel.domain.SysCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysCacheDataObject extends DataObject<SysCache>{
	private static SysCacheDataObject instance;
	public IDataField<String> dataKey;
	public IDataField<String> dataValue;
	public IDataField<Long> createTime;
	public IDataField<Long> updateTime;
	private SysCacheDataObject() {
		super.tableName = "sys_cache";
		// dataKey alone gets true as the fourth argument and is returned by primaryField, making a
		// VARCHAR column the key for every eq() and in() statement below.
		dataKey = new DataField<SysCache, String>("data_key", "dataKey",CommonType.VARCHAR, true, false, this) {
			@Override
			public String getValue(SysCache obj) {
				return obj.getDataKey();
			}
			@Override
			public void setValue(SysCache obj, String value) {
				obj.setDataKey(value);
			}
		};
		dataValue = new DataField<SysCache, String>("data_value", "dataValue",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysCache obj) {
				return obj.getDataValue();
			}
			@Override
			public void setValue(SysCache obj, String value) {
				obj.setDataValue(value);
			}
		};
		createTime = new DataField<SysCache, Long>("create_time", "createTime",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysCache obj) {
				return obj.getCreateTime();
			}
			@Override
			public void setValue(SysCache obj, Long value) {
				obj.setCreateTime(value);
			}
		};
		updateTime = new DataField<SysCache, Long>("update_time", "updateTime",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysCache obj) {
				return obj.getUpdateTime();
			}
			@Override
			public void setValue(SysCache obj, Long value) {
				obj.setUpdateTime(value);
			}
		};
		
		// dataFields and dataFieldMaps must both list all four fields; the select statements take
		// their column list from this array.
		super.dataFields = new IDataField[]{dataKey, dataValue, createTime, updateTime};
		super.dataFieldMaps.put(dataKey.fieldName(), dataKey);
		super.dataFieldMaps.put(dataValue.fieldName(), dataValue);
		super.dataFieldMaps.put(createTime.fieldName(), createTime);
		super.dataFieldMaps.put(updateTime.fieldName(), updateTime);
		
		// Needs dataKey assigned already, since primaryField() returns it. updateFields is shared
		// by the three UpdateStatement builds that follow.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{this.primaryField()});
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{this.dataKey.count(null)}).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		// Single-key variants use dataKey.eq(), list variants use dataKey.in().
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.dataKey.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.dataKey.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(this.dataKey.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(this.dataKey.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(this.dataKey.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(this.dataKey.in()).build();
	}
	/**
	 * Lazy and synchronized, so the constructor and all its statement builds run once, on the
	 * first call.
	 */
	public static synchronized SysCacheDataObject getInstance() {
		if(instance == null) instance = new SysCacheDataObject();
		return instance;
	}
	public IDataField<String> primaryField() {
		return this.dataKey;
	}
	public Class<SysCache> getMetaObjectClass() {
		return SysCache.class;
	}
	public Object newDataEntity() {
		return new SysCache();
	}
	/**
	 * Returns fields in the order dataKey, dataValue, createTime, updateTime, keeping only
	 * non-null ones; a SysCache with dataKey "k" and updateTime set yields [dataKey, updateTime].
	 */
	@Override
	public List<IDataField> getDynamicDataFields(SysCache obj) {
		List<IDataField> dataFields = new ArrayList<>();
		if(obj.getDataKey() != null) dataFields.add(this.dataKey);
		if(obj.getDataValue() != null) dataFields.add(this.dataValue);
		if(obj.getCreateTime() != null) dataFields.add(this.createTime);
		if(obj.getUpdateTime() != null) dataFields.add(this.updateTime);
		return dataFields;
	}
	/**
	 * Null input, or no non-null property, returns null rather than an empty condition. Otherwise
	 * the eq conditions are joined with and() onto the first, e.g. dataKey "k" with dataValue "v"
	 * filters on both.
	 */
	@Override
	public IExpression getDynamicFilter(SysCache obj) {
		if(obj == null) return null;
		List<IExpression> expressions = new ArrayList<>();
		if(obj.getDataKey() != null) expressions.add(this.dataKey.eq(obj.getDataKey()));
		if(obj.getDataValue() != null) expressions.add(this.dataValue.eq(obj.getDataValue()));
		if(obj.getCreateTime() != null) expressions.add(this.createTime.eq(obj.getCreateTime()));
		if(obj.getUpdateTime() != null) expressions.add(this.updateTime.eq(obj.getUpdateTime()));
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
	 * Keys by dataKey, skipping null keys; two entities with key "a" leave only the later one,
	 * since HashMap.put replaces.
	 */
	public Map<String, SysCache> toIdMap(List<SysCache> entitys) {
		Map<String, SysCache> idMaps = new HashMap<>();
		for(SysCache entity : entitys) {
			if(entity.getDataKey() != null) {
				idMaps.put(entity.getDataKey(), entity);
			}
		}
		return idMaps;
	}
	@Override
	public Object getPrimaryKeyValue(SysCache obj) {
		return obj.getDataKey();
	}
	/**
	 * Any non-String value, such as a Long key, fails the cast with ClassCastException.
	 */
	@Override
	public void setPrimaryKeyValue(SysCache obj, Object value) {
		obj.setDataKey((String)value);
	}
	/**
	 * createTime and updateTime must arrive as Long and the text fields as String; absent keys
	 * leave those properties unset.
	 */
	@Override
	public SysCache mapToObject(Map<String, Object> map) {
		SysCache obj = new SysCache();
		Object tempValue = null;
		tempValue = map.get(this.dataKey.fieldName());
		if(tempValue != null) obj.setDataKey((String)tempValue);
		tempValue = map.get(this.dataValue.fieldName());
		if(tempValue != null) obj.setDataValue((String)tempValue);
		tempValue = map.get(this.createTime.fieldName());
		if(tempValue != null) obj.setCreateTime((Long)tempValue);
		tempValue = map.get(this.updateTime.fieldName());
		if(tempValue != null) obj.setUpdateTime((Long)tempValue);
		return obj;
	}
}
