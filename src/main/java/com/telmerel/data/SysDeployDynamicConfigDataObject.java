/*
 * Maps the sys_deploy_dynamic_config table onto SysDeployDynamicConfig entities for the DataObject
 * base class. The private constructor creates one DataField per column, and each field reads and
 * writes one entity property. It registers them in dataFields and dataFieldMaps, then builds the
 * fixed select, update, delete, count and insert statements. getInstance hands out a single shared
 * instance, so those statements are built only on the first call. The other methods turn an
 * entity's non-null properties into a field subset or a filter, key lists by configId, and rebuild
 * an entity from a column map.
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
import com.telmerel.domain.SysDeployDynamicConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环境部署动态配置修改类
 */
public class SysDeployDynamicConfigDataObject extends DataObject<SysDeployDynamicConfig>  {
    /**
     * Set by the first getInstance call and returned by every later one; it stays null until then.
     */
    private static SysDeployDynamicConfigDataObject instance;

	/**
	 * 配置项id
	 */
	public IDataField<Long> configId;
	/**
	 * 项目环境ID
	 */
	public IDataField<Long> projectEnvId;
	/**
	 * 配置文件名
	 */
	public IDataField<String> configFileName;
	/**
	 * 需要替换的正则式
	 */
	public IDataField<String> replaceRegex;
	/**
	 * 环境替换值
	 */
	public IDataField<String> replaceValue;
	/**
	 * 创建时间
	 */
	public IDataField<Long> createTime;
	/**
	 * 更新时间
	 */
	public IDataField<Long> updateTime;
	/**
	 * 数据状态，不建议手动修改
	 */
	public IDataField<Integer> dataStatus;
	
	/**
	 * Order matters here: the fields must exist before they go into dataFields and dataFieldMaps,
	 * and both must be filled before the statement builders below are handed this, since the
	 * select statements are built from this.dataFields.
	 */
	private SysDeployDynamicConfigDataObject(){
		super.tableName = "sys_deploy_dynamic_config";

		 // configId is the only field created with the first flag set to true, and it is also what
		 // primaryField returns, so it is the column the id-based statements below filter on.
		 configId = new DataField<SysDeployDynamicConfig,Long>("config_id","configId", CommonType.BIGINT,true,false,this){
			 @Override
			 public Long getValue(SysDeployDynamicConfig entity){
			  	return entity.getConfigId();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,Long value){
			  	entity.setConfigId(value);
			 }
		 };
		 projectEnvId = new DataField<SysDeployDynamicConfig,Long>("project_env_id","projectEnvId", CommonType.BIGINT,false,false,this){
			 @Override
			 public Long getValue(SysDeployDynamicConfig entity){
			  	return entity.getProjectEnvId();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,Long value){
			  	entity.setProjectEnvId(value);
			 }
		 };
		 configFileName = new DataField<SysDeployDynamicConfig,String>("config_file_name","configFileName", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysDeployDynamicConfig entity){
			  	return entity.getConfigFileName();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,String value){
			  	entity.setConfigFileName(value);
			 }
		 };
		 replaceRegex = new DataField<SysDeployDynamicConfig,String>("replace_regex","replaceRegex", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysDeployDynamicConfig entity){
			  	return entity.getReplaceRegex();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,String value){
			  	entity.setReplaceRegex(value);
			 }
		 };
		 replaceValue = new DataField<SysDeployDynamicConfig,String>("replace_value","replaceValue", CommonType.VARCHAR,false,false,this){
			 @Override
			 public String getValue(SysDeployDynamicConfig entity){
			  	return entity.getReplaceValue();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,String value){
			  	entity.setReplaceValue(value);
			 }
		 };
		 createTime = new DataField<SysDeployDynamicConfig,Long>("create_time","createTime", CommonType.BIGINT,false,false,this){
			 @Override
			 public Long getValue(SysDeployDynamicConfig entity){
			  	return entity.getCreateTime();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,Long value){
			  	entity.setCreateTime(value);
			 }
		 };
		 updateTime = new DataField<SysDeployDynamicConfig,Long>("update_time","updateTime", CommonType.BIGINT,false,false,this){
			 @Override
			 public Long getValue(SysDeployDynamicConfig entity){
			  	return entity.getUpdateTime();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,Long value){
			  	entity.setUpdateTime(value);
			 }
		 };
		 dataStatus = new DataField<SysDeployDynamicConfig,Integer>("data_status","dataStatus", CommonType.TINYINT,false,false,this){
			 @Override
			 public Integer getValue(SysDeployDynamicConfig entity){
			  	return entity.getDataStatus();
			 }
			 @Override
			 public void setValue(SysDeployDynamicConfig entity,Integer value){
			  	entity.setDataStatus(value);
			 }
		 };
		 // The array order is the column order given to the select statements and is the same
		 // order getDynamicDataFields walks.
		 super.dataFields = new IDataField[]{configId,projectEnvId,configFileName,replaceRegex,replaceValue,createTime,updateTime,dataStatus};
		//为dataFieldMaps添加所有字段
		super.dataFieldMaps.put(configId.fieldName(),configId);
		super.dataFieldMaps.put(projectEnvId.fieldName(),projectEnvId);
		super.dataFieldMaps.put(configFileName.fieldName(),configFileName);
		super.dataFieldMaps.put(replaceRegex.fieldName(),replaceRegex);
		super.dataFieldMaps.put(replaceValue.fieldName(),replaceValue);
		super.dataFieldMaps.put(createTime.fieldName(),createTime);
		super.dataFieldMaps.put(updateTime.fieldName(),updateTime);
		super.dataFieldMaps.put(dataStatus.fieldName(),dataStatus);
		// primaryField() returns configId, so this call has to stay after configId is assigned;
		// the list it yields, computed from the full field array and the primary field, becomes
		// the SET part of every update statement below.
		List<IDataField> updateFields = Utils.getFields(this.dataFields,new IDataField[]{primaryField()});
		//提前构建好所有的SQL语句
		super.baseSelect = new SelectStatement(this).select(this.dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		// Counts rows through configId with a null argument to count; like baseSelect it carries
		// no WHERE of its own.
		super.countSqlStatement = new SelectStatement(this).select(configId.count(null)).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		// Statements built with eq() filter on one configId and those built with in() on a group
		// of ids; the update, delete and select pairs below follow that split.
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(configId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(configId.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(configId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(configId.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(this.dataFields).where(configId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(this.dataFields).where(configId.in()).build();
	}
	
	/**
	 * Synchronized so that two threads calling at once cannot each run the constructor; without it
	 * both could build the statements and one instance would overwrite the other.
	 */
	public static synchronized SysDeployDynamicConfigDataObject getInstance(){
		if(instance == null){
			instance = new SysDeployDynamicConfigDataObject();
		}
		return instance;
	}

	public IDataField<Long> primaryField(){
	    return this.configId;
	}
	
	public Class<SysDeployDynamicConfig> getMetaObjectClass(){
		return SysDeployDynamicConfig.class;
	}
	
	public Object newDataEntity(){
		return new SysDeployDynamicConfig();
	}
	/**
	 * Returns the fields whose entity value is non-null, in the same order as dataFields, so
	 * callers can write only the properties that were set. For an entity with just projectEnvId=3
	 * and replaceValue set, the list is [projectEnvId, replaceValue]; an entity with every
	 * property null yields an empty list. Unlike getDynamicFilter there is no null check on
	 * entity, so a null entity throws NullPointerException.
	 */
	@Override 
	public List<IDataField> getDynamicDataFields(SysDeployDynamicConfig entity){
		List<IDataField> dataFields = new ArrayList<IDataField>();
		if(entity.getConfigId() != null ){
			dataFields.add(configId);
		}
		if(entity.getProjectEnvId() != null ){
			dataFields.add(projectEnvId);
		}
		if(entity.getConfigFileName() != null ){
			dataFields.add(configFileName);
		}
		if(entity.getReplaceRegex() != null ){
			dataFields.add(replaceRegex);
		}
		if(entity.getReplaceValue() != null ){
			dataFields.add(replaceValue);
		}
		if(entity.getCreateTime() != null ){
			dataFields.add(createTime);
		}
		if(entity.getUpdateTime() != null ){
			dataFields.add(updateTime);
		}
		if(entity.getDataStatus() != null ){
			dataFields.add(dataStatus);
		}
		return dataFields;
	}
	
	/**
	 * Builds one equality expression per non-null property and joins them with and, so the filter
	 * matches rows equal on every set property. A null entity, or one whose properties are all
	 * null, gives null rather than an empty expression.
	 */
	@Override 
	public IExpression getDynamicFilter(SysDeployDynamicConfig entity){
		if(entity == null) return null;
		List<IExpression> expressions = new ArrayList<IExpression>();
		if(entity.getConfigId() != null) {
		 	expressions.add(configId.eq(entity.getConfigId()));
		}
		if(entity.getProjectEnvId() != null) {
		 	expressions.add(projectEnvId.eq(entity.getProjectEnvId()));
		}
		if(entity.getConfigFileName() != null) {
		 	expressions.add(configFileName.eq(entity.getConfigFileName()));
		}
		if(entity.getReplaceRegex() != null) {
		 	expressions.add(replaceRegex.eq(entity.getReplaceRegex()));
		}
		if(entity.getReplaceValue() != null) {
		 	expressions.add(replaceValue.eq(entity.getReplaceValue()));
		}
		if(entity.getCreateTime() != null) {
		 	expressions.add(createTime.eq(entity.getCreateTime()));
		}
		if(entity.getUpdateTime() != null) {
		 	expressions.add(updateTime.eq(entity.getUpdateTime()));
		}
		if(entity.getDataStatus() != null) {
		 	expressions.add(dataStatus.eq(entity.getDataStatus()));
		}
		if(expressions.size() > 0) {
			// For configFileName and dataStatus both set, the list holds two expressions; the loop
			// calls and on the configFileName expression with the dataStatus one, and that first
			// expression is what gets returned.
			IExpression filterExpression = expressions.get(0);
			for(int i = 1 ; i < expressions.size() ; i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
	}
	
	/**
	 * Keys each entity by configId and skips entities whose id is null. With duplicate ids the
	 * later entity replaces the earlier one: ids 5, 7, 5 give two entries, with key 5 holding the
	 * third entity. A null list or a null element throws NullPointerException.
	 */
	public Map<Long,SysDeployDynamicConfig> toIdMap(List<SysDeployDynamicConfig> entitys){
		Map<Long,SysDeployDynamicConfig> idMaps = new HashMap<Long,SysDeployDynamicConfig>();
		for(SysDeployDynamicConfig entity : entitys) {
			if(entity.getConfigId() != null) {
				idMaps.put(entity.getConfigId(),entity);
			}
		}
		return idMaps;
	}
	
	@Override 
	public Object getPrimaryKeyValue(SysDeployDynamicConfig entity){
		return entity.getConfigId();
	}
	/**
	 * The value is cast to Long, so passing any other type, such as an Integer id, throws
	 * ClassCastException.
	 */
	@Override 
	public void setPrimaryKeyValue(SysDeployDynamicConfig entity,Object value){
		entity.setConfigId((Long)value);
	}
	
	/**
	 * Creates a fresh entity and copies each value found under a field's fieldName() key, the same
	 * key the constructor used for dataFieldMaps. Missing keys and null values leave that property
	 * untouched, and each value is cast to the property's Java type, so a map holding, say, an
	 * Integer under the configId key throws ClassCastException.
	 */
	@Override 
	public SysDeployDynamicConfig mapToObject(Map<String,Object> map){
		Object tempValue = null;
		SysDeployDynamicConfig entity = new SysDeployDynamicConfig();
		tempValue = map.get(configId.fieldName());
		if(tempValue != null){
			entity.setConfigId((Long)tempValue);	
		}
		tempValue = map.get(projectEnvId.fieldName());
		if(tempValue != null){
			entity.setProjectEnvId((Long)tempValue);	
		}
		tempValue = map.get(configFileName.fieldName());
		if(tempValue != null){
			entity.setConfigFileName((String)tempValue);	
		}
		tempValue = map.get(replaceRegex.fieldName());
		if(tempValue != null){
			entity.setReplaceRegex((String)tempValue);	
		}
		tempValue = map.get(replaceValue.fieldName());
		if(tempValue != null){
			entity.setReplaceValue((String)tempValue);	
		}
		tempValue = map.get(createTime.fieldName());
		if(tempValue != null){
			entity.setCreateTime((Long)tempValue);	
		}
		tempValue = map.get(updateTime.fieldName());
		if(tempValue != null){
			entity.setUpdateTime((Long)tempValue);	
		}
		tempValue = map.get(dataStatus.fieldName());
		if(tempValue != null){
			entity.setDataStatus((Integer)tempValue);	
		}
		return entity;
	}
}
