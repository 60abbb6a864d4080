/*
 * Maps the sys_test_table table to SysTestTable entities on top of DataObject. The private
 * constructor creates six DataField objects, each forwarding to one SysTestTable getter and
 * setter. It lists them in the inherited dataFields array, indexes them by fieldName() in
 * dataFieldMaps, and then builds every select, count, insert, update and delete statement once.
 * Callers share one object through getInstance. Its per-entity helpers turn non-null properties
 * into a field list or an equality filter, index lists by id, and rebuild an entity from a map
 * keyed by field name.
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
import com.telmerel.domain.SysTestTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysTestTableDataObject extends DataObject<SysTestTable> {
    /**
     * Stays null until the first getInstance call creates the single shared object under the class
     * lock.
     */
    private static SysTestTableDataObject instance = null;
    /**
     * Primary key: primaryField returns it, it alone is built with true as its first flag, and
     * every by-id statement, the count and toIdMap use it.
     */
    public IDataField<Long> id;
    public IDataField<String> addressName;
    public IDataField<Double> addressLng;
    public IDataField<Double> addressLat;
    public IDataField<Integer> userType;
    public IDataField<Long> userId;

    private SysTestTableDataObject() {
        super.tableName = "sys_test_table";
        // Each anonymous DataField ties a snake_case string and a camelCase string to one
        // SysTestTable property, reading it through the getter and writing it through the setter;
        // this passes the owning DataObject.
        this.id = new DataField<SysTestTable, Long>("id", "id", CommonType.BIGINT, true, false, this) {
            @Override
            public Long getValue(SysTestTable entityObject) {
                return entityObject.getId();
            }

            @Override
            public void setValue(SysTestTable entityObject, Long value) {
                entityObject.setId(value);

            }
        };
        this.addressName = new DataField<SysTestTable, String>("address_name", "addressName", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysTestTable entityObject) {
                return entityObject.getAddressName();
            }

            @Override
            public void setValue(SysTestTable entityObject, String value) {
                entityObject.setAddressName(value);

            }
        };
        this.addressLng = new DataField<SysTestTable, Double>("address_lng", "addressLng", CommonType.DOUBLE, false, false, this) {
            @Override
            public Double getValue(SysTestTable entityObject) {
                return entityObject.getAddressLng();
            }

            @Override
            public void setValue(SysTestTable entityObject, Double value) {
                entityObject.setAddressLng(value);

            }
        };
        this.addressLat = new DataField<SysTestTable, Double>("address_lat", "addressLat", CommonType.DOUBLE, false, false, this) {
            @Override
            public Double getValue(SysTestTable entityObject) {
                return entityObject.getAddressLat();
            }

            @Override
            public void setValue(SysTestTable entityObject, Double value) {
                entityObject.setAddressLat(value);

            }
        };
        this.userType = new DataField<SysTestTable, Integer>("user_type", "userType", CommonType.INT, false, false, this) {
            @Override
            public Integer getValue(SysTestTable entityObject) {
                return entityObject.getUserType();
            }

            @Override
            public void setValue(SysTestTable entityObject, Integer value) {
                entityObject.setUserType(value);

            }
        };
        this.userId = new DataField<SysTestTable, Long>("user_id", "userId", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysTestTable entityObject) {
                return entityObject.getUserId();
            }

            @Override
            public void setValue(SysTestTable entityObject, Long value) {
                entityObject.setUserId(value);

            }
        };
        // Every full-row select below reads this array, so a new field must be added here as well
        // as to dataFieldMaps, getDynamicDataFields, getDynamicFilter and mapToObject.
        super.dataFields = new IDataField[]{
                this.id
                , this.addressName
                , this.addressLng
                , this.addressLat
                , this.userType
                , this.userId
        };
        // Keyed by fieldName(), the same key mapToObject uses to read values from a row map.
        super.dataFieldMaps.put(this.id.fieldName(), this.id);
        super.dataFieldMaps.put(this.addressName.fieldName(), this.addressName);
        super.dataFieldMaps.put(this.addressLng.fieldName(), this.addressLng);
        super.dataFieldMaps.put(this.addressLat.fieldName(), this.addressLat);
        super.dataFieldMaps.put(this.userType.fieldName(), this.userType);
        super.dataFieldMaps.put(this.userId.fieldName(), this.userId);
        // Built from dataFields and an array holding only primaryField(). This single list is the
        // SET part of baseUpdate and of both id-filtered updates, and it must come after
        // dataFields is assigned because it reads it.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{primaryField()});
        // Statements are built once here and reused for the object's lifetime; the base forms have
        // no WHERE, while the rest filter on id with eq() for one key or in() for several.
        super.baseSelect = new SelectStatement(this).select(this.dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();
        // The count selects id.count(null) as its only item.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{this.id.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.id.eq()).build();
        super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.id.in()).build();
        super.deleteSqlStatement =  new DeleteStatement(this).where(this.id.eq()).build();
        super.deleteByIdsSqlStatement =  new DeleteStatement(this).where(this.id.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(this.dataFields).where(this.id.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(this.dataFields).where(this.id.in()).build();
    }

    /**
     * synchronized makes the null check and the creation one step, so concurrent first calls still
     * end with a single instance.
     */
    public static synchronized SysTestTableDataObject getInstance() {
        if (instance == null) {
            instance = new SysTestTableDataObject();
        }
        return instance;
    }

    public IDataField<Long> primaryField() {
        return this.id;
    }

    public Class<SysTestTable> getMetaObjectClass() {
        return SysTestTable.class;
    }

    public Object newDataEntity() {
        return new SysTestTable();
    }

    /**
     * Collects the fields whose entity property is non-null, in declaration order. An entity with
     * only addressName and userId set yields [addressName, userId], and an all-null entity yields
     * an empty list. A null entity throws NullPointerException at the first getter, unlike
     * getDynamicFilter.
     */
    public List<IDataField> getDynamicDataFields(SysTestTable entityObject) {
        List<IDataField> dataFields = new ArrayList<IDataField>();
        if (entityObject.getId() != null) {
            dataFields.add(this.id);
        }
        if (entityObject.getAddressName() != null) {
            dataFields.add(this.addressName);
        }
        if (entityObject.getAddressLng() != null) {
            dataFields.add(this.addressLng);
        }
        if (entityObject.getAddressLat() != null) {
            dataFields.add(this.addressLat);
        }
        if (entityObject.getUserType() != null) {
            dataFields.add(this.userType);
        }
        if (entityObject.getUserId() != null) {
            dataFields.add(this.userId);
        }
        return dataFields;
    }

    /**
     * Builds one equality condition for each non-null property and joins them with and. A null
     * entity, or one whose properties are all null, yields null rather than an empty filter.
     */
    public IExpression getDynamicFilter(SysTestTable entityObject) {
        if (entityObject == null) {
            return null;
        }
        List<IExpression> expressions = new ArrayList<IExpression>();
        if (entityObject.getId() != null) {
            expressions.add(this.id.eq(entityObject.getId()));
        }
        if (entityObject.getAddressName() != null) {
            expressions.add(this.addressName.eq(entityObject.getAddressName()));
        }
        if (entityObject.getAddressLng() != null) {
            expressions.add(this.addressLng.eq(entityObject.getAddressLng()));
        }
        if (entityObject.getAddressLat() != null) {
            expressions.add(this.addressLat.eq(entityObject.getAddressLat()));
        }
        if (entityObject.getUserType() != null) {
            expressions.add(this.userType.eq(entityObject.getUserType()));
        }
        if (entityObject.getUserId() != null) {
            expressions.add(this.userId.eq(entityObject.getUserId()));
        }

        if (expressions.size() > 0) {
            // The first condition is the base and each later one is passed to its and. With
            // userType 2 and userId 7 this gives userType.eq(2) followed by and(userId.eq(7)).
            IExpression filterExpression = expressions.get(0);
            for (int i = 1; i < expressions.size(); i++) {
                filterExpression.and(expressions.get(i));
            }
            return filterExpression;
        }
        return null;
    }

    /**
     * Skips entities with a null id; on duplicate ids the later entity in the list replaces the
     * earlier one. A null list throws NullPointerException from the loop.
     */
    public Map<Long, SysTestTable> toIdMap(List<SysTestTable> entitys) {
        Map<Long, SysTestTable> idMaps = new HashMap<Long, SysTestTable>();
        for (SysTestTable entity : entitys) {
            if (entity.getId() != null) {
                idMaps.put(entity.getId(), entity);
            }
        }
        return idMaps;
    }

    @Override
    public Object getPrimaryKeyValue(SysTestTable entity) {
        // Returns null when the id is unset.
        return (Object)entity.getId();
    }

    @Override
    public void setPrimaryKeyValue(SysTestTable entity, Object primaryKeyValue) {
        // The cast passes null through but throws ClassCastException for any non-Long key, such as
        // an Integer.
        entity.setId((Long)primaryKeyValue);
    }

    @Override
    public SysTestTable mapToObject(Map<String, Object> map){
        Object tempValue = null;
        SysTestTable entity = new SysTestTable();
        tempValue = map.get(this.id.fieldName());
        if(tempValue !=  null){
            entity.setId((Long)tempValue);
        }
        tempValue = map.get(this.addressName.fieldName());
        if(tempValue !=  null){
            entity.setAddressName((String)tempValue);
        }
        tempValue = map.get(this.addressLng.fieldName());
        if(tempValue !=  null){
            entity.setAddressLng((Double)tempValue);
        }
        tempValue = map.get(this.addressLat.fieldName());
        if(tempValue !=  null){
            entity.setAddressLat((Double)tempValue);
        }
        tempValue = map.get(this.userType.fieldName());
        if(tempValue !=  null){
            entity.setUserType((Integer)tempValue);
        }
        tempValue = map.get(this.userId.fieldName());
        if(tempValue !=  null){
            entity.setUserId((Long)tempValue);
        }
        return entity;
    }


}
