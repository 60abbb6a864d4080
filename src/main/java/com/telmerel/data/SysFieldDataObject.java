/*
 * Binds the sys_field table to SysField entities for the DataObject base class, with fieldId as
 * the primary key. The private constructor creates a DataField for each of the eight columns, each
 * bound to one SysField getter and setter. It fills the inherited field array and name map, then
 * builds the reusable SQL statements, the by-id ones filtering on fieldId. getInstance hands out
 * one shared instance. The other methods derive field lists, equality filters, id maps and key
 * values from entities, and rebuild a SysField from a row map.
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
import com.telmerel.domain.SysField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysFieldDataObject  extends DataObject<SysField> {
    /**
     * Set once by getInstance and never cleared.
     */
    private static SysFieldDataObject instance;

    public IDataField<Long> fieldId;
    
    public IDataField<Long> objectId;
    
    public IDataField<String> name;
    
    public IDataField<Integer> type;
    
    public IDataField<String> foreignObjectId;
    
    public IDataField<Long> createTime;
    
    public IDataField<String> editorAttribute;
    
    public IDataField<String> columnAttribute;

    private SysFieldDataObject() {
        super.tableName = "sys_field";
        // Only this field has the first flag true, and it is the one primaryField returns; its
        // accessors read and write the entity's fieldId.
        fieldId = new DataField<SysField, Long>("field_id", "fieldId", CommonType.BIGINT, true, false, this) {

            @Override
            public Long getValue(SysField entity) {
                return entity.getFieldId();
            }

            @Override
            public void setValue(SysField entity, Long value) {
                entity.setFieldId(value);
            }
        };
        
        objectId = new DataField<SysField, Long>("object_id", "objectId", CommonType.BIGINT, false, false, this) {

            @Override
            public Long getValue(SysField entity) {
                return entity.getObjectId();
            }

            @Override
            public void setValue(SysField entity, Long value) {
                entity.setObjectId(value);
            }
        };
        
        name = new DataField<SysField, String>("name", "name", CommonType.VARCHAR, false, false, this) {

            @Override
            public String getValue(SysField entity) {
                return entity.getName();
            }

            @Override
            public void setValue(SysField entity, String value) {
                entity.setName(value);
            }
        };
        
        // The column is TINYINT, but the value is carried as an Integer, matching the cast in
        // mapToObject.
        type = new DataField<SysField, Integer>("type", "type", CommonType.TINYINT, false, false, this) {

            @Override
            public Integer getValue(SysField entity) {
                return entity.getType();
            }

            @Override
            public void setValue(SysField entity, Integer value) {
                entity.setType(value);
            }
        };
        
        // Unlike the Long ids, this column is VARCHAR and held as a String.
        foreignObjectId = new DataField<SysField, String>("foreign_object_id", "foreignObjectId", CommonType.VARCHAR, false, false, this) {

            @Override
            public String getValue(SysField entity) {
                return entity.getForeignObjectId();
            }

            @Override
            public void setValue(SysField entity, String value) {
                entity.setForeignObjectId(value);
            }
        };
        
        createTime = new DataField<SysField, Long>("create_time", "createTime", CommonType.BIGINT, false, false, this) {

            @Override
            public Long getValue(SysField entity) {
                return entity.getCreateTime();
            }

            @Override
            public void setValue(SysField entity, Long value) {
                entity.setCreateTime(value);
            }
        };
        
        editorAttribute = new DataField<SysField, String>("editor_attribute", "editorAttribute", CommonType.VARCHAR, false, false, this) {

            @Override
            public String getValue(SysField entity) {
                return entity.getEditorAttribute();
            }

            @Override
            public void setValue(SysField entity, String value) {
                entity.setEditorAttribute(value);
            }
        };
        
        columnAttribute = new DataField<SysField, String>("column_attribute", "columnAttribute", CommonType.VARCHAR, false, false, this) {

            @Override
            public String getValue(SysField entity) {
                return entity.getColumnAttribute();
            }

            @Override
            public void setValue(SysField entity, String value) {
                entity.setColumnAttribute(value);
            }
        };
        
        // The full select and by-id selects take their column list, in this order, from this
        // array; the map lets a field be found by its fieldName().
        super.dataFields = new IDataField[]{fieldId,objectId,name,type,foreignObjectId,createTime,editorAttribute,columnAttribute};
        super.dataFieldMaps.put(fieldId.fieldName(), fieldId);
        super.dataFieldMaps.put(objectId.fieldName(), objectId);
        super.dataFieldMaps.put(name.fieldName(), name);
        super.dataFieldMaps.put(type.fieldName(), type);
        super.dataFieldMaps.put(foreignObjectId.fieldName(), foreignObjectId);
        super.dataFieldMaps.put(createTime.fieldName(), createTime);
        super.dataFieldMaps.put(editorAttribute.fieldName(), editorAttribute);
        super.dataFieldMaps.put(columnAttribute.fieldName(), columnAttribute);
        
        // Must follow the field setup above: primaryField() returns fieldId and the selects read
        // dataFields, so both have to be assigned first. An array with only the primary field goes
        // to Utils.getFields as the second argument, and that list becomes the set clause of all
        // three update statements.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{primaryField()});
        super.baseSelect = new SelectStatement(this).select(dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();
        // Row count over fieldId across the whole table, unfiltered.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{fieldId.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        // Update, delete and select for one row match fieldId.eq(); the ByIds forms match
        // fieldId.in().
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(fieldId.eq()).build();
        super.updateByIdsSqlStatement =  new UpdateStatement(this).set(updateFields).where(fieldId.in()).build();
        super.deleteSqlStatement =  new DeleteStatement(this).where(fieldId.eq()).build();
        super.deleteByIdsSqlStatement =  new DeleteStatement(this).where(fieldId.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(fieldId.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(fieldId.in()).build();
    }

    /**
     * Lazy singleton; the lock keeps two threads racing on the first call from each building an
     * instance.
     */
    public static synchronized SysFieldDataObject getInstance() {
        if (instance == null) {
            instance = new SysFieldDataObject();
        }
        return instance;
    }

    public IDataField<Long> primaryField(){
        // Every by-id statement and toIdMap rely on this same column.
        return fieldId;
    } 

    public Class<SysField> getMetaObjectClass() {
        return SysField.class;
    }

    public Object newDataEntity() {
        // A new, empty SysField per call, returned as Object.
        return new SysField();
    }
    
    @Override
    public List<IDataField> getDynamicDataFields(SysField entity) {
        List<IDataField> dataFields = new ArrayList<>();
        if(entity.getFieldId() != null) {
            dataFields.add(fieldId);
        }
        if(entity.getObjectId() != null) {
            dataFields.add(objectId);
        }
        if(entity.getName() != null) {
            dataFields.add(name);
        }
        if(entity.getType() != null) {
            dataFields.add(type);
        }
        if(entity.getForeignObjectId() != null) {
            dataFields.add(foreignObjectId);
        }
        if(entity.getCreateTime() != null) {
            dataFields.add(createTime);
        }
        if(entity.getEditorAttribute() != null) {
            dataFields.add(editorAttribute);
        }
        if(entity.getColumnAttribute() != null) {
            dataFields.add(columnAttribute);
        }
        return dataFields;
    }

    @Override
    public IExpression getDynamicFilter(SysField entity) {
        if(entity == null) return null;
        List<IExpression> expressions = new ArrayList<>();
        if(entity.getFieldId() != null) {
            expressions.add(fieldId.eq(entity.getFieldId()));
        }
        if(entity.getObjectId() != null) {
            expressions.add(objectId.eq(entity.getObjectId()));
        }
        if(entity.getName() != null) {
            expressions.add(name.eq(entity.getName()));
        }
        if(entity.getType() != null) {
            expressions.add(type.eq(entity.getType()));
        }
        if(entity.getForeignObjectId() != null) {
            expressions.add(foreignObjectId.eq(entity.getForeignObjectId()));
        }
        if(entity.getCreateTime() != null) {
            expressions.add(createTime.eq(entity.getCreateTime()));
        }
        if(entity.getEditorAttribute() != null) {
            expressions.add(editorAttribute.eq(entity.getEditorAttribute()));
        }
        if(entity.getColumnAttribute() != null) {
            expressions.add(columnAttribute.eq(entity.getColumnAttribute()));
        }
        if(expressions.size() > 0) {
            // The loop calls and on the first expression with each later one, and the first
            // expression is returned.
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
     * Maps fieldId to entity, leaving out entities whose fieldId is null; when two share an id the
     * later one wins, so ids 1, 2 and 1 give two entries, with key 1 holding the third entity. A
     * null list throws NullPointerException.
     */
    public Map<Long, SysField> toIdMap(List<SysField> entitys){
        Map<Long, SysField> idMaps = new HashMap<>();
        for(SysField entity : entitys) {
            if(entity.getFieldId() != null) {
                idMaps.put(entity.getFieldId(), entity);
            }
        }
        return idMaps;
    }
    
    
    @Override
    public Object getPrimaryKeyValue(SysField entity){
        // Returns null until a fieldId has been set.
        return entity.getFieldId();
    }

    @Override
    public void setPrimaryKeyValue(SysField entity, Object value){
        // Any non-Long value, for example an Integer, fails the cast with ClassCastException; null
        // passes through.
        entity.setFieldId((Long)value);
    }

    @Override
    public SysField mapToObject(Map<String,Object> map){
        Object tempValue = null; 
        SysField entity = new SysField();
        tempValue = map.get(fieldId.fieldName()); 
        if(tempValue != null) entity.setFieldId((Long)tempValue);
        tempValue = map.get(objectId.fieldName()); 
        if(tempValue != null) entity.setObjectId((Long)tempValue);
        tempValue = map.get(name.fieldName()); 
        if(tempValue != null) entity.setName((String)tempValue);
        tempValue = map.get(type.fieldName()); 
        if(tempValue != null) entity.setType((Integer)tempValue);
        tempValue = map.get(foreignObjectId.fieldName()); 
        if(tempValue != null) entity.setForeignObjectId((String)tempValue);
        tempValue = map.get(createTime.fieldName()); 
        if(tempValue != null) entity.setCreateTime((Long)tempValue);
        tempValue = map.get(editorAttribute.fieldName()); 
        if(tempValue != null) entity.setEditorAttribute((String)tempValue);
        tempValue = map.get(columnAttribute.fieldName()); 
        if(tempValue != null) entity.setColumnAttribute((String)tempValue);
        return entity;
    }
}
