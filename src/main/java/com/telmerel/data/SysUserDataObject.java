/*
 * Maps the sys_user table to SysUser entities on top of DataObject. The private constructor
 * creates eight DataField objects, each forwarding to one SysUser getter and setter. It lists them
 * in the inherited dataFields array, indexes them by fieldName() in dataFieldMaps, and then builds
 * the select, count, insert, update and delete statements once, all keyed on userId. getInstance
 * hands out the single shared object. Its per-entity helpers turn the non-null properties of a
 * SysUser into a field list or an equality filter, group lists by userId, and rebuild a SysUser
 * from a map keyed by field name.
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
import com.telmerel.domain.SysUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysUserDataObject extends DataObject<SysUser> {
    /**
     * Stays null until the first getInstance call creates the one shared object under the class
     * lock.
     */
    private static SysUserDataObject instance = null;
    /**
     * Primary key: primaryField returns it, it alone is built with true as its first flag, and
     * every by-id statement, the count and toIdMap use it.
     */
    public IDataField<Long> userId;
    public IDataField<Long> projectId;
    public IDataField<String> accountName;
    public IDataField<String> accountPwd;
    public IDataField<String> userName;
    public IDataField<Long> createTime;
    public IDataField<Long> updateTime;
    public IDataField<Integer> dataStatus;

    private SysUserDataObject() {
        super.tableName = "sys_user";
        // Each anonymous DataField ties a snake_case string and a camelCase string to one SysUser
        // property, reading it through the getter and writing it through the setter; this passes
        // the owning DataObject.
        this.userId = new DataField<SysUser, Long>("user_id", "userId", CommonType.BIGINT, true, false, this) {
            @Override
            public Long getValue(SysUser entityObject) {
                return entityObject.getUserId();
            }

            @Override
            public void setValue(SysUser entityObject, Long value) {
                entityObject.setUserId(value);

            }
        };
        this.projectId = new DataField<SysUser, Long>("project_id", "projectId", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysUser entityObject) {
                return entityObject.getProjectId();
            }

            @Override
            public void setValue(SysUser entityObject, Long value) {
                entityObject.setProjectId(value);

            }
        };
        this.accountName = new DataField<SysUser, String>("account_name", "accountName", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysUser entityObject) {
                return entityObject.getAccountName();
            }

            @Override
            public void setValue(SysUser entityObject, String value) {
                entityObject.setAccountName(value);

            }
        };
        this.accountPwd = new DataField<SysUser, String>("account_pwd", "accountPwd", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysUser entityObject) {
                return entityObject.getAccountPwd();
            }

            @Override
            public void setValue(SysUser entityObject, String value) {
                entityObject.setAccountPwd(value);

            }
        };
        this.userName = new DataField<SysUser, String>("user_name", "userName", CommonType.VARCHAR, false, false, this) {
            @Override
            public String getValue(SysUser entityObject) {
                return entityObject.getUserName();
            }

            @Override
            public void setValue(SysUser entityObject, String value) {
                entityObject.setUserName(value);

            }
        };
        this.createTime = new DataField<SysUser, Long>("create_time", "createTime", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysUser entityObject) {
                return entityObject.getCreateTime();
            }

            @Override
            public void setValue(SysUser entityObject, Long value) {
                entityObject.setCreateTime(value);

            }
        };
        this.updateTime = new DataField<SysUser, Long>("update_time", "updateTime", CommonType.BIGINT, false, false, this) {
            @Override
            public Long getValue(SysUser entityObject) {
                return entityObject.getUpdateTime();
            }

            @Override
            public void setValue(SysUser entityObject, Long value) {
                entityObject.setUpdateTime(value);

            }
        };
        // Declared with CommonType.BIT while the entity property is an Integer, so mapToObject
        // expects an Integer under this key.
        this.dataStatus = new DataField<SysUser, Integer>("data_status", "dataStatus", CommonType.BIT, false, false, this) {
            @Override
            public Integer getValue(SysUser entityObject) {
                return entityObject.getDataStatus();
            }

            @Override
            public void setValue(SysUser entityObject, Integer value) {
                entityObject.setDataStatus(value);

            }
        };
        // Every full-row select below reads this array. A new column must be added here as well as
        // to dataFieldMaps, getDynamicDataFields, getDynamicFilter and mapToObject, or it will be
        // missing from some paths.
        super.dataFields = new IDataField[]{
                this.userId
                , this.projectId
                , this.accountName
                , this.accountPwd
                , this.userName
                , this.createTime
                , this.updateTime
                , this.dataStatus
        };
        // Keyed by fieldName(), the same key mapToObject uses to look up row values.
        super.dataFieldMaps.put(this.userId.fieldName(), this.userId);
        super.dataFieldMaps.put(this.projectId.fieldName(), this.projectId);
        super.dataFieldMaps.put(this.accountName.fieldName(), this.accountName);
        super.dataFieldMaps.put(this.accountPwd.fieldName(), this.accountPwd);
        super.dataFieldMaps.put(this.userName.fieldName(), this.userName);
        super.dataFieldMaps.put(this.createTime.fieldName(), this.createTime);
        super.dataFieldMaps.put(this.updateTime.fieldName(), this.updateTime);
        super.dataFieldMaps.put(this.dataStatus.fieldName(), this.dataStatus);
        // Built from dataFields and an array holding only primaryField(). This one list is the SET
        // part of baseUpdate and of both userId-filtered updates, and it must follow the
        // dataFields assignment because it reads it.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{primaryField()});
        // Statements are built once and reused for the object's lifetime. The base forms have no
        // WHERE, while the others filter on userId with eq() for one key or in() for several.
        super.baseSelect = new SelectStatement(this).select(this.dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();
        // The count selects userId.count(null) as its only item.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{this.userId.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.userId.eq()).build();
        super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.userId.in()).build();
        super.deleteSqlStatement =  new DeleteStatement(this).where(this.userId.eq()).build();
        super.deleteByIdsSqlStatement =  new DeleteStatement(this).where(this.userId.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(this.dataFields).where(this.userId.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(this.dataFields).where(this.userId.in()).build();
    }

    /**
     * synchronized makes the null check and creation one step, so concurrent first calls still end
     * with a single instance.
     */
    public static synchronized SysUserDataObject getInstance() {
        if (instance == null) {
            instance = new SysUserDataObject();
        }
        return instance;
    }

    public IDataField<Long> primaryField() {
        return this.userId;
    }

    public Class<SysUser> getMetaObjectClass() {
        return SysUser.class;
    }

    public Object newDataEntity() {
        return new SysUser();
    }

    /**
     * Collects the fields whose entity property is non-null, in declaration order. A SysUser with
     * only projectId 3 and dataStatus 1 set yields [projectId, dataStatus], and an all-null one
     * yields an empty list. A null entity throws NullPointerException at the first getter instead
     * of returning null as getDynamicFilter does.
     */
    public List<IDataField> getDynamicDataFields(SysUser entityObject) {
        List<IDataField> dataFields = new ArrayList<IDataField>();
        if (entityObject.getUserId() != null) {
            dataFields.add(this.userId);
        }
        if (entityObject.getProjectId() != null) {
            dataFields.add(this.projectId);
        }
        if (entityObject.getAccountName() != null) {
            dataFields.add(this.accountName);
        }
        if (entityObject.getAccountPwd() != null) {
            dataFields.add(this.accountPwd);
        }
        if (entityObject.getUserName() != null) {
            dataFields.add(this.userName);
        }
        if (entityObject.getCreateTime() != null) {
            dataFields.add(this.createTime);
        }
        if (entityObject.getUpdateTime() != null) {
            dataFields.add(this.updateTime);
        }
        if (entityObject.getDataStatus() != null) {
            dataFields.add(this.dataStatus);
        }
        return dataFields;
    }

    /**
     * Builds one equality condition for each non-null property, including accountPwd when it is
     * set, and joins them with and. A null entity, or one whose properties are all null, yields
     * null rather than an empty filter.
     */
    public IExpression getDynamicFilter(SysUser entityObject) {
        if (entityObject == null) {
            return null;
        }
        List<IExpression> expressions = new ArrayList<IExpression>();
        if (entityObject.getUserId() != null) {
            expressions.add(this.userId.eq(entityObject.getUserId()));
        }
        if (entityObject.getProjectId() != null) {
            expressions.add(this.projectId.eq(entityObject.getProjectId()));
        }
        if (entityObject.getAccountName() != null) {
            expressions.add(this.accountName.eq(entityObject.getAccountName()));
        }
        if (entityObject.getAccountPwd() != null) {
            expressions.add(this.accountPwd.eq(entityObject.getAccountPwd()));
        }
        if (entityObject.getUserName() != null) {
            expressions.add(this.userName.eq(entityObject.getUserName()));
        }
        if (entityObject.getCreateTime() != null) {
            expressions.add(this.createTime.eq(entityObject.getCreateTime()));
        }
        if (entityObject.getUpdateTime() != null) {
            expressions.add(this.updateTime.eq(entityObject.getUpdateTime()));
        }
        if (entityObject.getDataStatus() != null) {
            expressions.add(this.dataStatus.eq(entityObject.getDataStatus()));
        }

        if (expressions.size() > 0) {
            // The first condition is the base and each later one is passed to its and. With
            // projectId 3 and dataStatus 1 this gives projectId.eq(3) followed by
            // and(dataStatus.eq(1)).
            IExpression filterExpression = expressions.get(0);
            for (int i = 1; i < expressions.size(); i++) {
                filterExpression.and(expressions.get(i));
            }
            return filterExpression;
        }
        return null;
    }

    /**
     * Skips users with a null userId; when two share a userId, the later one in the list replaces
     * the earlier. A null list throws NullPointerException from the loop.
     */
    public Map<Long, SysUser> toIdMap(List<SysUser> entitys) {
        Map<Long, SysUser> idMaps = new HashMap<Long, SysUser>();
        for (SysUser entity : entitys) {
            if (entity.getUserId() != null) {
                idMaps.put(entity.getUserId(), entity);
            }
        }
        return idMaps;
    }

    @Override
    public Object getPrimaryKeyValue(SysUser entity) {
        // Returns null when userId is unset.
        return (Object)entity.getUserId();
    }

    @Override
    public void setPrimaryKeyValue(SysUser entity, Object primaryKeyValue) {
        // The cast passes null through but throws ClassCastException for a non-Long key such as an
        // Integer.
        entity.setUserId((Long)primaryKeyValue);
    }

    @Override
    public SysUser mapToObject(Map<String, Object> map){
        Object tempValue = null;
        SysUser entity = new SysUser();
        tempValue = map.get(this.userId.fieldName());
        if(tempValue !=  null){
            entity.setUserId((Long)tempValue);
        }
        tempValue = map.get(this.projectId.fieldName());
        if(tempValue !=  null){
            entity.setProjectId((Long)tempValue);
        }
        tempValue = map.get(this.accountName.fieldName());
        if(tempValue !=  null){
            entity.setAccountName((String)tempValue);
        }
        tempValue = map.get(this.accountPwd.fieldName());
        if(tempValue !=  null){
            entity.setAccountPwd((String)tempValue);
        }
        tempValue = map.get(this.userName.fieldName());
        if(tempValue !=  null){
            entity.setUserName((String)tempValue);
        }
        tempValue = map.get(this.createTime.fieldName());
        if(tempValue !=  null){
            entity.setCreateTime((Long)tempValue);
        }
        tempValue = map.get(this.updateTime.fieldName());
        if(tempValue !=  null){
            entity.setUpdateTime((Long)tempValue);
        }
        tempValue = map.get(this.dataStatus.fieldName());
        if(tempValue !=  null){
            entity.setDataStatus((Integer)tempValue);
        }
        return entity;
    }


}
