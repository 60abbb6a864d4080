/*
 * Maps the sys_entry table onto SysEntry entities for the DataObject base class, with dataId as
 * the primary field. The private constructor builds one DataField per column and registers each in
 * dataFields and dataFieldMaps. It then builds the fixed select, update, delete, count and insert
 * statements; getInstance creates that instance once and returns it afterwards. The other methods
 * derive field lists and filters from an entity's non-null properties, index entities by dataId
 * and rebuild an entity from a column map.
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
import com.telmerel.domain.SysEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代码修改类
 */
public class SysEntryDataObject extends DataObject<SysEntry>  {
    /**
     * Null until the first getInstance call, then the single shared instance.
     */
    private static SysEntryDataObject instance;

	/**
	 * 项目数据id
	 */
	public IDataField<Long> dataId;
	/**
	 * 所属枚举
	 */
	public IDataField<Long> enumId;
	/**
	 * 枚举项标识符
	 */
	public IDataField<String> entryName;
	/**
	 * 枚举项名称
	 */
	public IDataField<String> name;
	/**
	 * 枚举项数据值
	 */
	public IDataField<String> value;
	/**
	 * 拓展字段，可以为JSON或xml数据
	 */
	public IDataField<String> ext;
	/**
	 * 备注或描述
	 */
	public IDataField<String> remark;
	/**
	 * 创建时间
	 */
	public IDataField<Long> createTime;
	
	/**
	 * Fields are created first, then put into dataFields and dataFieldMaps, and only then are the
	 * statements built, because the builders receive this and read this.dataFields.
	 */
	private SysEntryDataObject(){
		super.tableName = "sys_entry";

		 // dataId is the only field given true as its first flag and is what primaryField returns;
		 // the eq() and in() statements below filter on it.
		 dataId = new DataField<SysEntry,Long>("data_id","dataId", CommonType.BIGINT,true,false,this){
			 @Override
			 public Long getValue(SysEntry entity){
			  	return entity.getDataId();
			 }
			 @Override
			 public void setValue(SysEntry entity,Long value){
			  	entity.setDataId(value);
			 }
		 };
		 enumId = new DataField<SysEntry,Long>("enum_id","enumId", CommonType.BIGINT,false,false,this){
			 @Override
			 public Long getValue(SysEntry entity){
			  	return entity.getEnumId();
			 }
			 @Override
			 public void setValue(SysEntry entity,Long value){
			  	entity.setEnumId(value);
			 }
		 };
		 entryName = new DataField<SysEntry,String>("entry_name","entryName", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysEntry entity){
			  	return entity.getEntryName();
			 }
			 @Override
			 public void setValue(SysEntry entity,String value){
			  	entity.setEntryName(value);
			 }
		 };
		 name = new DataField<SysEntry,String>("name","name", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysEntry entity){
			  	return entity.getName();
			 }
			 @Override
			 public void setValue(SysEntry entity,String value){
			  	entity.setName(value);
			 }
		 };
		 // Inside this field's setValue, the name value refers to the String parameter, which
		 // shadows the value field.
		 value = new DataField<SysEntry,String>("value","value", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysEntry entity){
			  	return entity.getValue();
			 }
			 @Override
			 public void setValue(SysEntry entity,String value){
			  	entity.setValue(value);
			 }
		 };
		 ext = new DataField<SysEntry,String>("ext","ext", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysEntry entity){
			  	return entity.getExt();
			 }
			 @Override
			 public void setValue(SysEntry entity,String value){
			  	entity.setExt(value);
			 }
		 };
		 remark = new DataField<SysEntry,String>("remark","remark", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysEntry entity){
			  	return entity.getRemark();
			 }
			 @Override
			 public void setValue(SysEntry entity,String value){
			  	entity.setRemark(value);
			 }
		 };
		 createTime = new DataField<SysEntry,Long>("create_time","createTime", CommonType.BIGINT,false,false,this){
			 @Override
			 public Long getValue(SysEntry entity){
			  	return entity.getCreateTime();
			 }
			 @Override
			 public void setValue(SysEntry entity,Long value){
			  	entity.setCreateTime(value);
			 }
		 };
		 super.dataFields = new IDataField[]{dataId,enumId,entryName,name,value,ext,remark,createTime};
		//为dataFieldMaps添加所有字段
		super.dataFieldMaps.put(dataId.fieldName(),dataId);
		super.dataFieldMaps.put(enumId.fieldName(),enumId);
		super.dataFieldMaps.put(entryName.fieldName(),entryName);
		super.dataFieldMaps.put(name.fieldName(),name);
		super.dataFieldMaps.put(value.fieldName(),value);
		super.dataFieldMaps.put(ext.fieldName(),ext);
		super.dataFieldMaps.put(remark.fieldName(),remark);
		super.dataFieldMaps.put(createTime.fieldName(),createTime);
		// Must follow the assignment of dataId, since primaryField() returns it; the resulting
		// list is the SET part of every update statement built below.
		List<IDataField> updateFields = Utils.getFields(this.dataFields,new IDataField[]{primaryField()});
		//提前构建好所有的SQL语句
		super.baseSelect = new SelectStatement(this).select(this.dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		super.countSqlStatement = new SelectStatement(this).select(dataId.count(null)).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		// updateSqlStatement updates one row by dataId with eq(), while updateByIdsSqlStatement
		// uses in() for several ids; the delete and select pairs follow the same split.
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(dataId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(dataId.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(dataId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(dataId.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(this.dataFields).where(dataId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(this.dataFields).where(dataId.in()).build();
	}
	
	/**
	 * Synchronized so concurrent first calls cannot both construct the instance and build the
	 * statements.
	 */
	public static synchronized SysEntryDataObject getInstance(){
		if(instance == null){
			instance = new SysEntryDataObject();
		}
		return instance;
	}

	public IDataField<Long> primaryField(){
	    return this.dataId;
	}
	
	public Class<SysEntry> getMetaObjectClass(){
		return SysEntry.class;
	}
	
	public Object newDataEntity(){
		return new SysEntry();
	}
	/**
	 * Lists the fields whose values are non-null, in dataFields order: an entity with only enumId
	 * and remark set gives [enumId, remark], and an all-null entity gives an empty list. A null
	 * entity throws NullPointerException here.
	 */
	@Override 
	public List<IDataField> getDynamicDataFields(SysEntry entity){
		List<IDataField> dataFields = new ArrayList<IDataField>();
		if(entity.getDataId() != null ){
			dataFields.add(dataId);
		}
		if(entity.getEnumId() != null ){
			dataFields.add(enumId);
		}
		if(entity.getEntryName() != null ){
			dataFields.add(entryName);
		}
		if(entity.getName() != null ){
			dataFields.add(name);
		}
		if(entity.getValue() != null ){
			dataFields.add(value);
		}
		if(entity.getExt() != null ){
			dataFields.add(ext);
		}
		if(entity.getRemark() != null ){
			dataFields.add(remark);
		}
		if(entity.getCreateTime() != null ){
			dataFields.add(createTime);
		}
		return dataFields;
	}
	
	/**
	 * Returns an equality filter on every non-null property joined by and, or null when entity is
	 * null or has no property set.
	 */
	@Override 
	public IExpression getDynamicFilter(SysEntry entity){
		if(entity == null) return null;
		List<IExpression> expressions = new ArrayList<IExpression>();
		if(entity.getDataId() != null) {
		 	expressions.add(dataId.eq(entity.getDataId()));
		}
		if(entity.getEnumId() != null) {
		 	expressions.add(enumId.eq(entity.getEnumId()));
		}
		if(entity.getEntryName() != null) {
		 	expressions.add(entryName.eq(entity.getEntryName()));
		}
		if(entity.getName() != null) {
		 	expressions.add(name.eq(entity.getName()));
		}
		if(entity.getValue() != null) {
		 	expressions.add(value.eq(entity.getValue()));
		}
		if(entity.getExt() != null) {
		 	expressions.add(ext.eq(entity.getExt()));
		}
		if(entity.getRemark() != null) {
		 	expressions.add(remark.eq(entity.getRemark()));
		}
		if(entity.getCreateTime() != null) {
		 	expressions.add(createTime.eq(entity.getCreateTime()));
		}
		if(expressions.size() > 0) {
			// With entryName and value set, the loop calls and on the entryName expression with
			// the value expression and returns the entryName expression.
			IExpression filterExpression = expressions.get(0);
			for(int i = 1 ; i < expressions.size() ; i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
	}
	
	/**
	 * Skips entities without a dataId; a repeated id keeps the last entity, so ids 2, 2 give one
	 * entry holding the second. A null list or element throws NullPointerException.
	 */
	public Map<Long,SysEntry> toIdMap(List<SysEntry> entitys){
		Map<Long,SysEntry> idMaps = new HashMap<Long,SysEntry>();
		for(SysEntry entity : entitys) {
			if(entity.getDataId() != null) {
				idMaps.put(entity.getDataId(),entity);
			}
		}
		return idMaps;
	}
	
	@Override 
	public Object getPrimaryKeyValue(SysEntry entity){
		return entity.getDataId();
	}
	/**
	 * Casts to Long, so an id of another numeric type throws ClassCastException.
	 */
	@Override 
	public void setPrimaryKeyValue(SysEntry entity,Object value){
		entity.setDataId((Long)value);
	}
	
	/**
	 * Reads each column value from the map under the field's fieldName() key and copies it only
	 * when non-null, so absent columns stay unset on the new entity. Each value is cast to the
	 * property type; a Long under the value key, for example, throws ClassCastException.
	 */
	@Override 
	public SysEntry mapToObject(Map<String,Object> map){
		Object tempValue = null;
		SysEntry entity = new SysEntry();
		tempValue = map.get(dataId.fieldName());
		if(tempValue != null){
			entity.setDataId((Long)tempValue);	
		}
		tempValue = map.get(enumId.fieldName());
		if(tempValue != null){
			entity.setEnumId((Long)tempValue);	
		}
		tempValue = map.get(entryName.fieldName());
		if(tempValue != null){
			entity.setEntryName((String)tempValue);	
		}
		tempValue = map.get(name.fieldName());
		if(tempValue != null){
			entity.setName((String)tempValue);	
		}
		tempValue = map.get(value.fieldName());
		if(tempValue != null){
			entity.setValue((String)tempValue);	
		}
		tempValue = map.get(ext.fieldName());
		if(tempValue != null){
			entity.setExt((String)tempValue);	
		}
		tempValue = map.get(remark.fieldName());
		if(tempValue != null){
			entity.setRemark((String)tempValue);	
		}
		tempValue = map.get(createTime.fieldName());
		if(tempValue != null){
			entity.setCreateTime((Long)tempValue);	
		}
		return entity;
	}
}
