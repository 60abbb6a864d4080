/*
 * Maps the sys_api table to SysApi entities for the generic DataObject layer. The private
 * constructor builds one DataField per column, each reading and writing one SysApi property. It
 * then registers these fields in the superclass's array and map, and prebuilds the select, count,
 * insert, update and delete statements from them. Callers reach the single shared instance through
 * getInstance(). The per-entity helpers turn a partly filled SysApi into a list of present fields
 * or an AND filter, turn a row map back into an entity, and index entities by apiId.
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
import com.telmerel.domain.SysApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysApiDataObject extends DataObject<SysApi> {

	private static SysApiDataObject instance = null;

	/**
	 * Private so that getInstance() is the only way to obtain an instance. Every field must be
	 * assigned before the statement-building steps at the end, because those steps read
	 * dataFields, apiId and primaryField().
	 */
	private SysApiDataObject(){
		super();
		tableName="sys_api";
		// Each column is an anonymous DataField whose getValue/setValue pair forwards to the
		// matching SysApi getter and setter. apiId is the only field created with the first
		// boolean flag set to true; every other field passes false, false.
		apiId = new DataField<SysApi, Long>("api_id", "apiId", CommonType.BIGINT,true, false, this){
			@Override
			public Long getValue(SysApi entity){
				return entity.getApiId();
			}
			@Override
			public void setValue(SysApi entity, Long value){
				entity.setApiId(value);
			}
		};
		projectId = new DataField<SysApi, Long>("project_id", "projectId", CommonType.BIGINT,false, false, this){
			@Override
			public Long getValue(SysApi entity){
				return entity.getProjectId();
			}
			@Override
			public void setValue(SysApi entity, Long value){
				entity.setProjectId(value);
			}
		};
		parentId = new DataField<SysApi, Long>("parent_id", "parentId", CommonType.BIGINT,false, false, this){
			@Override
			public Long getValue(SysApi entity){
				return entity.getParentId();
			}
			@Override
			public void setValue(SysApi entity, Long value){
				entity.setParentId(value);
			}
		};
		apiName = new DataField<SysApi, String>("api_name", "apiName", CommonType.VARCHAR,false, false, this){
			@Override
			public String getValue(SysApi entity){
				return entity.getApiName();
			}
			@Override
			public void setValue(SysApi entity, String value){
				entity.setApiName(value);
			}
		};
		apiDisplayName = new DataField<SysApi, String>("api_display_name", "apiDisplayName", CommonType.VARCHAR,false, false, this){
			@Override
			public String getValue(SysApi entity){
				return entity.getApiDisplayName();
			}
			@Override
			public void setValue(SysApi entity, String value){
				entity.setApiDisplayName(value);
			}
		};
		apiRemark = new DataField<SysApi, String>("api_remark", "apiRemark", CommonType.VARCHAR,false, false, this){
			@Override
			public String getValue(SysApi entity){
				return entity.getApiRemark();
			}
			@Override
			public void setValue(SysApi entity, String value){
				entity.setApiRemark(value);
			}
		};
		apiParamJson = new DataField<SysApi, String>("api_param_json", "apiParamJson", CommonType.VARCHAR,false, false, this){
			@Override
			public String getValue(SysApi entity){
				return entity.getApiParamJson();
			}
			@Override
			public void setValue(SysApi entity, String value){
				entity.setApiParamJson(value);
			}
		};
		apiReturn = new DataField<SysApi, String>("api_return", "apiReturn", CommonType.VARCHAR,false, false, this){
			@Override
			public String getValue(SysApi entity){
				return entity.getApiReturn();
			}
			@Override
			public void setValue(SysApi entity, String value){
				entity.setApiReturn(value);
			}
		};
		// The TINYINT columns (apiStatus, apiVersionStatus, dataStatus) are typed as Integer on
		// both the field and the entity side.
		apiStatus = new DataField<SysApi, Integer>("api_status", "apiStatus", CommonType.TINYINT,false, false, this){
			@Override
			public Integer getValue(SysApi entity){
				return entity.getApiStatus();
			}
			@Override
			public void setValue(SysApi entity, Integer value){
				entity.setApiStatus(value);
			}
		};
		apiVersion = new DataField<SysApi, String>("api_version", "apiVersion", CommonType.VARCHAR,false, false, this){
			@Override
			public String getValue(SysApi entity){
				return entity.getApiVersion();
			}
			@Override
			public void setValue(SysApi entity, String value){
				entity.setApiVersion(value);
			}
		};
		apiVersionStatus = new DataField<SysApi, Integer>("api_version_status", "apiVersionStatus", CommonType.TINYINT,false, false, this){
			@Override
			public Integer getValue(SysApi entity){
				return entity.getApiVersionStatus();
			}
			@Override
			public void setValue(SysApi entity, Integer value){
				entity.setApiVersionStatus(value);
			}
		};
		createTime = new DataField<SysApi, Long>("create_time", "createTime", CommonType.BIGINT,false, false, this){
			@Override
			public Long getValue(SysApi entity){
				return entity.getCreateTime();
			}
			@Override
			public void setValue(SysApi entity, Long value){
				entity.setCreateTime(value);
			}
		};
		updateTime = new DataField<SysApi, Long>("update_time", "updateTime", CommonType.BIGINT,false, false, this){
			@Override
			public Long getValue(SysApi entity){
				return entity.getUpdateTime();
			}
			@Override
			public void setValue(SysApi entity, Long value){
				entity.setUpdateTime(value);
			}
		};
		dataStatus = new DataField<SysApi, Integer>("data_status", "dataStatus", CommonType.TINYINT,false, false, this){
			@Override
			public Integer getValue(SysApi entity){
				return entity.getDataStatus();
			}
			@Override
			public void setValue(SysApi entity, Integer value){
				entity.setDataStatus(value);
			}
		};
	
	
			// The array order sets the order of columns wherever dataFields is passed as a whole,
			// such as the select list at 202 and 211–212.
			super.dataFields = new IDataField[] { 
				apiId,
				projectId,
				parentId,
				apiName,
				apiDisplayName,
				apiRemark,
				apiParamJson,
				apiReturn,
				apiStatus,
				apiVersion,
				apiVersionStatus,
				createTime,
				updateTime,
				dataStatus
			};
			// Each field is also keyed by its fieldName() so the superclass can look it up by
			// name; mapToObject reads row maps with the same keys.
			super.dataFieldMaps.put(apiId.fieldName(), apiId);
			super.dataFieldMaps.put(projectId.fieldName(), projectId);
			super.dataFieldMaps.put(parentId.fieldName(), parentId);
			super.dataFieldMaps.put(apiName.fieldName(), apiName);
			super.dataFieldMaps.put(apiDisplayName.fieldName(), apiDisplayName);
			super.dataFieldMaps.put(apiRemark.fieldName(), apiRemark);
			super.dataFieldMaps.put(apiParamJson.fieldName(), apiParamJson);
			super.dataFieldMaps.put(apiReturn.fieldName(), apiReturn);
			super.dataFieldMaps.put(apiStatus.fieldName(), apiStatus);
			super.dataFieldMaps.put(apiVersion.fieldName(), apiVersion);
			super.dataFieldMaps.put(apiVersionStatus.fieldName(), apiVersionStatus);
			super.dataFieldMaps.put(createTime.fieldName(), createTime);
			super.dataFieldMaps.put(updateTime.fieldName(), updateTime);
			super.dataFieldMaps.put(dataStatus.fieldName(), dataStatus);
	
			// The update field list is derived from all fields together with the primary field. It
			// feeds all three UPDATE statements, so changing dataFields changes their SET clauses.
			List<IDataField> updateFields = Utils.getFields(dataFields, primaryField());
			// The base* statements have no WHERE clause. The keyed variants below add one on
			// apiId: eq() for single-row operations and in() for id lists. countSqlStatement
			// selects apiId.count(null).
			super.baseSelect = new SelectStatement(this).select(dataFields).build();
			super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
			super.baseDelete = new DeleteStatement(this).build();
			super.countSqlStatement = new SelectStatement(this).select(apiId.count(null)).build();
			super.insertSqlStatement = new InsertStatement(this).build();
			super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(apiId.eq()).build();
			super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(apiId.in()).build();
			super.deleteSqlStatement = new DeleteStatement(this).where(apiId.eq()).build();
			super.deleteByIdsSqlStatement = new DeleteStatement(this).where(apiId.in()).build();
			super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(apiId.eq()).build();
			super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(apiId.in()).build();
	
	}
	
	/**
	 * Lazy creation under a class-level lock. Concurrent first calls therefore build the fields
	 * and statements only once, and all callers share the same instance.
	 */
	public static synchronized SysApiDataObject getInstance(){
		if(instance==null){
			instance = new SysApiDataObject();
		}
		return instance;
	}
	
    /**
     * Also called from the constructor at 201. It returns the current apiId field, so it must not
     * run before apiId is assigned at 28.
     */
    public  IDataField<Long> primaryField(){
    	return apiId;
    }
	public Class<SysApi> getMetaObjectClass() {
		return SysApi.class;
	}
	
	/**
	 * Returns a fresh, empty SysApi typed as Object. Every property is left at whatever SysApi's
	 * constructor sets.
	 */
	public Object newDataEntity(){
		return new SysApi();
	}
	
	
     /**
      * These public fields are assigned only in the constructor. Code outside the class uses them
      * to build expressions, for example projectId.eq(5).
      */
     public IDataField<Long> apiId;
     public IDataField<Long> projectId;
     public IDataField<Long> parentId;
     public IDataField<String> apiName;
     public IDataField<String> apiDisplayName;
     public IDataField<String> apiRemark;
     public IDataField<String> apiParamJson;
     public IDataField<String> apiReturn;
     public IDataField<Integer> apiStatus;
     public IDataField<String> apiVersion;
     public IDataField<Integer> apiVersionStatus;
     public IDataField<Long> createTime;
     public IDataField<Long> updateTime;
     public IDataField<Integer> dataStatus;
    
    
    /**
     * Expects a non-null entity. It returns the fields whose entity property is non-null, in
     * declaration order. For example, an entity with only apiName and apiStatus set yields
     * [apiName, apiStatus]. An all-null entity yields an empty list.
     */
    public List<IDataField> getDynamicDataFields(SysApi entity){
    	List<IDataField> dataFields = new ArrayList<IDataField>();
		if(entity.getApiId()!=null){
			dataFields.add(apiId);
		}
		if(entity.getProjectId()!=null){
			dataFields.add(projectId);
		}
		if(entity.getParentId()!=null){
			dataFields.add(parentId);
		}
		if(entity.getApiName()!=null){
			dataFields.add(apiName);
		}
		if(entity.getApiDisplayName()!=null){
			dataFields.add(apiDisplayName);
		}
		if(entity.getApiRemark()!=null){
			dataFields.add(apiRemark);
		}
		if(entity.getApiParamJson()!=null){
			dataFields.add(apiParamJson);
		}
		if(entity.getApiReturn()!=null){
			dataFields.add(apiReturn);
		}
		if(entity.getApiStatus()!=null){
			dataFields.add(apiStatus);
		}
		if(entity.getApiVersion()!=null){
			dataFields.add(apiVersion);
		}
		if(entity.getApiVersionStatus()!=null){
			dataFields.add(apiVersionStatus);
		}
		if(entity.getCreateTime()!=null){
			dataFields.add(createTime);
		}
		if(entity.getUpdateTime()!=null){
			dataFields.add(updateTime);
		}
		if(entity.getDataStatus()!=null){
			dataFields.add(dataStatus);
		}
		return dataFields;
    }
   
    /**
     * Builds one eq() expression per non-null property, in declaration order. A null entity, or
     * one with no non-null properties, returns null rather than an expression.
     */
    public IExpression getDynamicFilter(SysApi entity){
    	if(entity==null){
    		return null;
    	}
    	List<IExpression> expressions = new ArrayList<IExpression>();
		if(entity.getApiId()!=null){
			expressions.add(apiId.eq(entity.getApiId()));
		}
		if(entity.getProjectId()!=null){
			expressions.add(projectId.eq(entity.getProjectId()));
		}
		if(entity.getParentId()!=null){
			expressions.add(parentId.eq(entity.getParentId()));
		}
		if(entity.getApiName()!=null){
			expressions.add(apiName.eq(entity.getApiName()));
		}
		if(entity.getApiDisplayName()!=null){
			expressions.add(apiDisplayName.eq(entity.getApiDisplayName()));
		}
		if(entity.getApiRemark()!=null){
			expressions.add(apiRemark.eq(entity.getApiRemark()));
		}
		if(entity.getApiParamJson()!=null){
			expressions.add(apiParamJson.eq(entity.getApiParamJson()));
		}
		if(entity.getApiReturn()!=null){
			expressions.add(apiReturn.eq(entity.getApiReturn()));
		}
		if(entity.getApiStatus()!=null){
			expressions.add(apiStatus.eq(entity.getApiStatus()));
		}
		if(entity.getApiVersion()!=null){
			expressions.add(apiVersion.eq(entity.getApiVersion()));
		}
		if(entity.getApiVersionStatus()!=null){
			expressions.add(apiVersionStatus.eq(entity.getApiVersionStatus()));
		}
		if(entity.getCreateTime()!=null){
			expressions.add(createTime.eq(entity.getCreateTime()));
		}
		if(entity.getUpdateTime()!=null){
			expressions.add(updateTime.eq(entity.getUpdateTime()));
		}
		if(entity.getDataStatus()!=null){
			expressions.add(dataStatus.eq(entity.getDataStatus()));
		}
		// Calls and() on the first expression for each later one, discarding and()'s return value,
		// and returns that first expression. For example, projectId=3 and dataStatus=1 give
		// projectId.eq(3), with dataStatus.eq(1) passed to its and().
		if(expressions.size()>0){
			IExpression filterExpression=expressions.get(0);
			for(int i=1;i<expressions.size();i++){
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
    }
	
    /**
     * Entities with a null apiId are skipped. If two entities share an id, the later one in the
     * list replaces the earlier one, because HashMap.put overwrites. An empty list gives an empty
     * map.
     */
    public Map<Long,SysApi> toIdMap(List<SysApi> entitys){
    	Map<Long,SysApi> idMaps = new HashMap<Long,SysApi>();
    	for(SysApi entity:entitys){
    		if(entity.getApiId() != null){
    			idMaps.put(entity.getApiId(),entity);
    		}
    	}
    	return idMaps;
    }

	@Override
	public Object getPrimaryKeyValue(SysApi entity) {
		return entity.getApiId();
	}

	
	@Override
	public void setPrimaryKeyValue(SysApi entity,Object value){
		entity.setApiId((Long) value);
	}
	
	/**
	 * Reads each column from the map by its field's fieldName(). Keys that are missing or map to
	 * null leave that property as new SysApi() set it.
	 */
	public SysApi mapToObject(Map<String,Object> map){
		Object tempValue = null;
		SysApi entity = new SysApi();
		tempValue = map.get(apiId.fieldName());
		if(tempValue!=null){
			// These casts are exact. A map value of another type, such as an Integer under a
			// BIGINT key or a Long under a TINYINT key, throws ClassCastException instead of being
			// converted.
			entity.setApiId((Long)tempValue);
		}
		tempValue = map.get(projectId.fieldName());
		if(tempValue!=null){
			entity.setProjectId((Long)tempValue);
		}
		tempValue = map.get(parentId.fieldName());
		if(tempValue!=null){
			entity.setParentId((Long)tempValue);
		}
		tempValue = map.get(apiName.fieldName());
		if(tempValue!=null){
			entity.setApiName((String)tempValue);
		}
		tempValue = map.get(apiDisplayName.fieldName());
		if(tempValue!=null){
			entity.setApiDisplayName((String)tempValue);
		}
		tempValue = map.get(apiRemark.fieldName());
		if(tempValue!=null){
			entity.setApiRemark((String)tempValue);
		}
		tempValue = map.get(apiParamJson.fieldName());
		if(tempValue!=null){
			entity.setApiParamJson((String)tempValue);
		}
		tempValue = map.get(apiReturn.fieldName());
		if(tempValue!=null){
			entity.setApiReturn((String)tempValue);
		}
		tempValue = map.get(apiStatus.fieldName());
		if(tempValue!=null){
			entity.setApiStatus((Integer)tempValue);
		}
		tempValue = map.get(apiVersion.fieldName());
		if(tempValue!=null){
			entity.setApiVersion((String)tempValue);
		}
		tempValue = map.get(apiVersionStatus.fieldName());
		if(tempValue!=null){
			entity.setApiVersionStatus((Integer)tempValue);
		}
		tempValue = map.get(createTime.fieldName());
		if(tempValue!=null){
			entity.setCreateTime((Long)tempValue);
		}
		tempValue = map.get(updateTime.fieldName());
		if(tempValue!=null){
			entity.setUpdateTime((Long)tempValue);
		}
		tempValue = map.get(dataStatus.fieldName());
		if(tempValue!=null){
			entity.setDataStatus((Integer)tempValue);
		}
		return entity;
	}
	
}
