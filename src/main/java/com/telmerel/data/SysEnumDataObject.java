/*
 * Maps the sys_enum table onto SysEnum entities for the DataObject base class. The private
 * constructor builds one DataField per column, each reading and writing one entity property, and
 * registers them in the inherited field array and name map. It then prebuilds the select, count,
 * insert, update and delete statements, keyed on enumId. Callers reach the single instance through
 * getInstance. The remaining methods turn entities into the field lists, filters, id maps and key
 * values the base class asks for, and turn a row map back into a SysEnum.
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
import com.telmerel.domain.SysEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysEnumDataObject  extends DataObject<SysEnum> {
    /**
     * Lazily created singleton; only getInstance assigns it.
     */
    private static SysEnumDataObject instance;

    public IDataField<Long> enumId;
    
    public IDataField<Long> projectId;
    
    public IDataField<String> alias;
    
    public IDataField<String> name;
    
    public IDataField<Integer> valueType;
    
    public IDataField<Long> createTime;
    
    public IDataField<Long> updateTime;

    private SysEnumDataObject() {
        super.tableName = "sys_enum";
        // Each DataField gets column name, property name, column type, two flags and this owner;
        // the first flag is true only here, on the field primaryField returns, and
        // getValue/setValue tie it to the matching SysEnum accessor.
        enumId = new DataField<SysEnum, Long>("enum_id", "enumId", CommonType.BIGINT, true, false, this) {

            @Override
            public Long getValue(SysEnum entity) {
                return entity.getEnumId();
            }

            @Override
            public void setValue(SysEnum entity, Long value) {
                entity.setEnumId(value);
            }
        };
        
        projectId = new DataField<SysEnum, Long>("project_id", "projectId", CommonType.BIGINT, false, false, this) {

            @Override
            public Long getValue(SysEnum entity) {
                return entity.getProjectId();
            }

            @Override
            public void setValue(SysEnum entity, Long value) {
                entity.setProjectId(value);
            }
        };
        
        alias = new DataField<SysEnum, String>("alias", "alias", CommonType.VARCHAR, false, false, this) {

            @Override
            public String getValue(SysEnum entity) {
                return entity.getAlias();
            }

            @Override
            public void setValue(SysEnum entity, String value) {
                entity.setAlias(value);
            }
        };
        
        name = new DataField<SysEnum, String>("name", "name", CommonType.VARCHAR, false, false, this) {

            @Override
            public String getValue(SysEnum entity) {
                return entity.getName();
            }

            @Override
            public void setValue(SysEnum entity, String value) {
                entity.setName(value);
            }
        };
        
        // Column type INT, held as Integer on the entity.
        valueType = new DataField<SysEnum, Integer>("value_type", "valueType", CommonType.INT, false, false, this) {

            @Override
            public Integer getValue(SysEnum entity) {
                return entity.getValueType();
            }

            @Override
            public void setValue(SysEnum entity, Integer value) {
                entity.setValueType(value);
            }
        };
        
        createTime = new DataField<SysEnum, Long>("create_time", "createTime", CommonType.BIGINT, false, false, this) {

            @Override
            public Long getValue(SysEnum entity) {
                return entity.getCreateTime();
            }

            @Override
            public void setValue(SysEnum entity, Long value) {
                entity.setCreateTime(value);
            }
        };
        
        updateTime = new DataField<SysEnum, Long>("update_time", "updateTime", CommonType.BIGINT, false, false, this) {

            @Override
            public Long getValue(SysEnum entity) {
                return entity.getUpdateTime();
            }

            @Override
            public void setValue(SysEnum entity, Long value) {
                entity.setUpdateTime(value);
            }
        };
        
        // This array is what select(dataFields) uses in the base and by-id selects, so its order
        // is the selected column order; the map entries register each field under its fieldName()
        // for lookup by name.
        super.dataFields = new IDataField[]{enumId,projectId,alias,name,valueType,createTime,updateTime};
        super.dataFieldMaps.put(enumId.fieldName(), enumId);
        super.dataFieldMaps.put(projectId.fieldName(), projectId);
        super.dataFieldMaps.put(alias.fieldName(), alias);
        super.dataFieldMaps.put(name.fieldName(), name);
        super.dataFieldMaps.put(valueType.fieldName(), valueType);
        super.dataFieldMaps.put(createTime.fieldName(), createTime);
        super.dataFieldMaps.put(updateTime.fieldName(), updateTime);
        
        // Statements are built only after every field exists and dataFields is filled, since
        // primaryField() returns enumId and the selects read dataFields; an array holding only the
        // primary field is passed as second argument, and the resulting list feeds every update's
        // set clause.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{primaryField()});
        super.baseSelect = new SelectStatement(this).select(dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();
        // Counts over enumId with no where clause.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{enumId.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        // Single-row update, delete and select filter on enumId.eq(); the ByIds variants use
        // enumId.in() instead.
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(enumId.eq()).build();
        super.updateByIdsSqlStatement =  new UpdateStatement(this).set(updateFields).where(enumId.in()).build();
        super.deleteSqlStatement =  new DeleteStatement(this).where(enumId.eq()).build();
        super.deleteByIdsSqlStatement =  new DeleteStatement(this).where(enumId.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(enumId.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(enumId.in()).build();
    }

    /**
     * Synchronized so concurrent first calls construct only one instance; every later call returns
     * that same object.
     */
    public static synchronized SysEnumDataObject getInstance() {
        if (instance == null) {
            instance = new SysEnumDataObject();
        }
        return instance;
    }

    /**
     * The one field whose constructor flag is true and on which every by-id statement filters.
     */
    public IDataField<Long> primaryField(){
        return enumId;
    } 

    public Class<SysEnum> getMetaObjectClass() {
        return SysEnum.class;
    }

    /**
     * Returns a fresh SysEnum on each call, typed as Object.
     */
    public Object newDataEntity() {
        return new SysEnum();
    }
    
    @Override
    public List<IDataField> getDynamicDataFields(SysEnum entity) {
        List<IDataField> dataFields = new ArrayList<>();
        if(entity.getEnumId() != null) {
            dataFields.add(enumId);
        }
        if(entity.getProjectId() != null) {
            dataFields.add(projectId);
        }
        if(entity.getAlias() != null) {
            dataFields.add(alias);
        }
        if(entity.getName() != null) {
            dataFields.add(name);
        }
        if(entity.getValueType() != null) {
            dataFields.add(valueType);
        }
        if(entity.getCreateTime() != null) {
            dataFields.add(createTime);
        }
        if(entity.getUpdateTime() != null) {
            dataFields.add(updateTime);
        }
        return dataFields;
    }

    @Override
    public IExpression getDynamicFilter(SysEnum entity) {
        if(entity == null) return null;
        List<IExpression> expressions = new ArrayList<>();
        if(entity.getEnumId() != null) {
            expressions.add(enumId.eq(entity.getEnumId()));
        }
        if(entity.getProjectId() != null) {
            expressions.add(projectId.eq(entity.getProjectId()));
        }
        if(entity.getAlias() != null) {
            expressions.add(alias.eq(entity.getAlias()));
        }
        if(entity.getName() != null) {
            expressions.add(name.eq(entity.getName()));
        }
        if(entity.getValueType() != null) {
            expressions.add(valueType.eq(entity.getValueType()));
        }
        if(entity.getCreateTime() != null) {
            expressions.add(createTime.eq(entity.getCreateTime()));
        }
        if(entity.getUpdateTime() != null) {
            expressions.add(updateTime.eq(entity.getUpdateTime()));
        }
        if(expressions.size() > 0) {
            // The first expression has and called on it with each later one in turn, and that
            // first expression is what is returned.
            IExpression filterExpression = expressions.get(0);
            for(int i=1; i < expressions.size(); i++) {
                filterExpression.and(expressions.get(i));
            }
            return filterExpression;
        } else {
            return null;
        }
    }
    
    /**
     * Keys each entity by enumId, skipping those without one; a later duplicate replaces the
     * earlier, so ids 5, 5 and null give one entry holding the second entity. A null list throws
     * NullPointerException.
     */
    public Map<Long, SysEnum> toIdMap(List<SysEnum> entitys){
        Map<Long, SysEnum> idMaps = new HashMap<>();
        for(SysEnum entity : entitys) {
            if(entity.getEnumId() != null) {
                idMaps.put(entity.getEnumId(), entity);
            }
        }
        return idMaps;
    }
    
    
    @Override
    public Object getPrimaryKeyValue(SysEnum entity){
        // Null while the entity has no id yet.
        return entity.getEnumId();
    }

    @Override
    public void setPrimaryKeyValue(SysEnum entity, Object value){
        // The cast means a value of another type, such as Integer, throws ClassCastException; null
        // is stored as is.
        entity.setEnumId((Long)value);
    }

    @Override
    public SysEnum mapToObject(Map<String,Object> map){
        Object tempValue = null; 
        SysEnum entity = new SysEnum();
        tempValue = map.get(enumId.fieldName()); 
        if(tempValue != null) entity.setEnumId((Long)tempValue);
        tempValue = map.get(projectId.fieldName()); 
        if(tempValue != null) entity.setProjectId((Long)tempValue);
        tempValue = map.get(alias.fieldName()); 
        if(tempValue != null) entity.setAlias((String)tempValue);
        tempValue = map.get(name.fieldName()); 
        if(tempValue != null) entity.setName((String)tempValue);
        tempValue = map.get(valueType.fieldName()); 
        if(tempValue != null) entity.setValueType((Integer)tempValue);
        tempValue = map.get(createTime.fieldName()); 
        if(tempValue != null) entity.setCreateTime((Long)tempValue);
        tempValue = map.get(updateTime.fieldName()); 
        if(tempValue != null) entity.setUpdateTime((Long)tempValue);
        return entity;
    }
}
