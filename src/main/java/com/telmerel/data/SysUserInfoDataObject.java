/*
 * Maps the sys_user_info table onto SysUserInfo entities for the DataObject base class. The
 * private constructor builds one DataField per column, each reading and writing one property of an
 * entity. It then registers those fields in the inherited dataFields array and dataFieldMaps, and
 * builds the fixed statements from them, so the fields must exist before any statement is built.
 * getInstance hands out the one shared instance. The other methods work on single entities or
 * lists: they pick the non-null fields, turn those into an equality filter, key a list by user ID,
 * read and write the key, and rebuild an entity from a column map.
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
import com.telmerel.domain.SysUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public class SysUserInfoDataObject extends DataObject<SysUserInfo>{
    /**
     * The steps run in a fixed order: field objects first, then the array and map that hold them,
     * then the statements. Each statement builder reads dataFields or userId, so moving a builder
     * above the field setup would hand it null.
     */
    private SysUserInfoDataObject(){
        super.tableName = "sys_user_info";
        // userId is the only field given true as the fourth constructor argument. It is also what
        // primaryField returns and what every keyed statement below filters on.
        this.userId = new DataField<SysUserInfo, Long>("user_id",  "userId", CommonType.BIGINT, true, false, this){
            @Override
            public Long getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getUserId();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,Long value) {
                sysUserInfo.setUserId(value);
            }
        };
        // Like every field here, the anonymous subclass only forwards getValue and setValue to the
        // matching SysUserInfo accessor. A new column needs its own field built the same way, plus
        // entries in the array, the map, getDynamicDataFields, getDynamicFilter and mapToObject.
        this.userName = new DataField<SysUserInfo, String>("user_name",  "userName", CommonType.VARCHAR, false, false, this){
            @Override
            public String getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getUserName();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,String value) {
                sysUserInfo.setUserName(value);
            }
        };
        this.loginPwd = new DataField<SysUserInfo, String>("login_pwd",  "loginPwd", CommonType.VARCHAR, false, false, this){
            @Override
            public String getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getLoginPwd();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,String value) {
                sysUserInfo.setLoginPwd(value);
            }
        };
        this.loginName = new DataField<SysUserInfo, String>("login_name",  "loginName", CommonType.VARCHAR, false, false, this){
            @Override
            public String getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getLoginName();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,String value) {
                sysUserInfo.setLoginName(value);
            }
        };
        this.remark = new DataField<SysUserInfo, String>("remark",  "remark", CommonType.VARCHAR, false, false, this){
            @Override
            public String getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getRemark();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,String value) {
                sysUserInfo.setRemark(value);
            }
        };
        // status, isAdmin and dataStatus are declared TINYINT but carried as Integer, so
        // mapToObject casts their column values to Integer.
        this.status = new DataField<SysUserInfo, Integer>("status",  "status", CommonType.TINYINT, false, false, this){
            @Override
            public Integer getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getStatus();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,Integer value) {
                sysUserInfo.setStatus(value);
            }
        };
        this.roleIds = new DataField<SysUserInfo, String>("role_ids",  "roleIds", CommonType.VARCHAR, false, false, this){
            @Override
            public String getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getRoleIds();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,String value) {
                sysUserInfo.setRoleIds(value);
            }
        };
        this.isAdmin = new DataField<SysUserInfo, Integer>("is_admin",  "isAdmin", CommonType.TINYINT, false, false, this){
            @Override
            public Integer getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getIsAdmin();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,Integer value) {
                sysUserInfo.setIsAdmin(value);
            }
        };
        this.createTime = new DataField<SysUserInfo, Long>("create_time",  "createTime", CommonType.BIGINT, false, false, this){
            @Override
            public Long getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getCreateTime();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,Long value) {
                sysUserInfo.setCreateTime(value);
            }
        };
        this.updateTime = new DataField<SysUserInfo, Long>("update_time",  "updateTime", CommonType.BIGINT, false, false, this){
            @Override
            public Long getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getUpdateTime();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,Long value) {
                sysUserInfo.setUpdateTime(value);
            }
        };
        this.dataStatus = new DataField<SysUserInfo, Integer>("data_status",  "dataStatus", CommonType.TINYINT, false, false, this){
            @Override
            public Integer getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getDataStatus();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,Integer value) {
                sysUserInfo.setDataStatus(value);
            }
        };
        this.deleteTime = new DataField<SysUserInfo, Long>("delete_time",  "deleteTime", CommonType.BIGINT, false, false, this){
            @Override
            public Long getValue(SysUserInfo sysUserInfo) {
                return sysUserInfo.getDeleteTime();
            }
            @Override
            public void setValue(SysUserInfo sysUserInfo,Long value) {
                sysUserInfo.setDeleteTime(value);
            }
        };
        // baseSelect and the keyed selects are built from this array, so a field left out of it is
        // left out of them too.
        super.dataFields = new IDataField[]{
            this.userId,
            this.userName,
            this.loginPwd,
            this.loginName,
            this.remark,
            this.status,
            this.roleIds,
            this.isAdmin,
            this.createTime,
            this.updateTime,
            this.dataStatus,
            this.deleteTime
        };
        // The map is keyed by fieldName(), the same key mapToObject looks up, so the two must stay
        // in step.
        super.dataFieldMaps.put(userId.fieldName(), userId);
        super.dataFieldMaps.put(userName.fieldName(), userName);
        super.dataFieldMaps.put(loginPwd.fieldName(), loginPwd);
        super.dataFieldMaps.put(loginName.fieldName(), loginName);
        super.dataFieldMaps.put(remark.fieldName(), remark);
        super.dataFieldMaps.put(status.fieldName(), status);
        super.dataFieldMaps.put(roleIds.fieldName(), roleIds);
        super.dataFieldMaps.put(isAdmin.fieldName(), isAdmin);
        super.dataFieldMaps.put(createTime.fieldName(), createTime);
        super.dataFieldMaps.put(updateTime.fieldName(), updateTime);
        super.dataFieldMaps.put(dataStatus.fieldName(), dataStatus);
        super.dataFieldMaps.put(deleteTime.fieldName(), deleteTime);
        
        // updateFields comes from Utils.getFields, given every field plus the primary field, and
        // the same list feeds all three update statements below.
        List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{this.primaryField()});
        // The three base statements are built with no where clause.
        super.baseSelect = new SelectStatement(this).select(dataFields).build();
        super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
        super.baseDelete = new DeleteStatement(this).build();
        
        // The count statement selects userId.count(null) rather than the full field list.
        super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{userId.count(null)}).build();
        super.insertSqlStatement = new InsertStatement(this).build();
        // The keyed statements pair userId.eq() for one row with userId.in() for a set of IDs. No
        // values are bound here, because eq() and in() are called without arguments.
        super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(userId.eq()).build();
        super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(userId.in()).build();
        super.deleteSqlStatement = new DeleteStatement(this).where(userId.eq()).build();
        super.deleteByIdsSqlStatement = new DeleteStatement(this).where(userId.in()).build();
        super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(userId.eq()).build();
        super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(userId.in()).build();
    }
    private static SysUserInfoDataObject instance;
    /**
     * Creates the instance lazily on first call. synchronized keeps two threads from both seeing
     * null and each running the constructor, which would build every statement twice and hand out
     * different objects.
     */
    public static synchronized SysUserInfoDataObject getInstance(){
        if(instance == null){
            instance = new SysUserInfoDataObject();
        }
        return instance;
    }
    // 用户ID
    public IDataField<Long> userId;
    // 用户名称
    public IDataField<String> userName;
    // 登录密码
    public IDataField<String> loginPwd;
    // 登录名称
    public IDataField<String> loginName;
    // 备注
    public IDataField<String> remark;
    // 状态
    public IDataField<Integer> status;
    // 角色ID
    public IDataField<String> roleIds;
    // 是否管理员
    public IDataField<Integer> isAdmin;
    // 创建时间
    public IDataField<Long> createTime;
    // 修改时间
    public IDataField<Long> updateTime;
    // 数据状态
    public IDataField<Integer> dataStatus;
    // 删除时间
    public IDataField<Long> deleteTime;
    /**
     * Returns the same object as the userId field, so code that goes through the primary field and
     * code that names userId use one field.
     */
    public IDataField<Long> primaryField() {
        return userId;
    }
    public Class<SysUserInfo> getMetaObjectClass() {
        return SysUserInfo.class;
    }
    /**
     * Returns a new, empty SysUserInfo typed as Object.
     */
    public Object newDataEntity() {
        return new SysUserInfo();
    }
    @Override
    public List<IDataField> getDynamicDataFields(SysUserInfo sysUserInfo){
        List<IDataField> dataFields = new ArrayList<IDataField>();
        if(sysUserInfo.getUserId() != null){
            dataFields.add(userId);
        }
        if(sysUserInfo.getUserName() != null){
            dataFields.add(userName);
        }
        if(sysUserInfo.getLoginPwd() != null){
            dataFields.add(loginPwd);
        }
        if(sysUserInfo.getLoginName() != null){
            dataFields.add(loginName);
        }
        if(sysUserInfo.getRemark() != null){
            dataFields.add(remark);
        }
        if(sysUserInfo.getStatus() != null){
            dataFields.add(status);
        }
        if(sysUserInfo.getRoleIds() != null){
            dataFields.add(roleIds);
        }
        if(sysUserInfo.getIsAdmin() != null){
            dataFields.add(isAdmin);
        }
        if(sysUserInfo.getCreateTime() != null){
            dataFields.add(createTime);
        }
        if(sysUserInfo.getUpdateTime() != null){
            dataFields.add(updateTime);
        }
        if(sysUserInfo.getDataStatus() != null){
            dataFields.add(dataStatus);
        }
        if(sysUserInfo.getDeleteTime() != null){
            dataFields.add(deleteTime);
        }
        return dataFields;
    }
    @Override
    public IExpression getDynamicFilter(SysUserInfo sysUserInfo){
        // A null entity means no filter, and so does an entity whose properties are all null: both
        // return null, so callers must accept null.
        if(sysUserInfo == null){
            return null;
        }
        // Adds one eq condition per non-null property, in field order.
        List<IExpression> expressions = new ArrayList<IExpression>();
        if(sysUserInfo.getUserId() != null){
            expressions.add(userId.eq(sysUserInfo.getUserId()));
        }
        if(sysUserInfo.getUserName() != null){
            expressions.add(userName.eq(sysUserInfo.getUserName()));
        }
        if(sysUserInfo.getLoginPwd() != null){
            expressions.add(loginPwd.eq(sysUserInfo.getLoginPwd()));
        }
        if(sysUserInfo.getLoginName() != null){
            expressions.add(loginName.eq(sysUserInfo.getLoginName()));
        }
        if(sysUserInfo.getRemark() != null){
            expressions.add(remark.eq(sysUserInfo.getRemark()));
        }
        if(sysUserInfo.getStatus() != null){
            expressions.add(status.eq(sysUserInfo.getStatus()));
        }
        if(sysUserInfo.getRoleIds() != null){
            expressions.add(roleIds.eq(sysUserInfo.getRoleIds()));
        }
        if(sysUserInfo.getIsAdmin() != null){
            expressions.add(isAdmin.eq(sysUserInfo.getIsAdmin()));
        }
        if(sysUserInfo.getCreateTime() != null){
            expressions.add(createTime.eq(sysUserInfo.getCreateTime()));
        }
        if(sysUserInfo.getUpdateTime() != null){
            expressions.add(updateTime.eq(sysUserInfo.getUpdateTime()));
        }
        if(sysUserInfo.getDataStatus() != null){
            expressions.add(dataStatus.eq(sysUserInfo.getDataStatus()));
        }
        if(sysUserInfo.getDeleteTime() != null){
            expressions.add(deleteTime.eq(sysUserInfo.getDeleteTime()));
        }
        // With userName "a" and status 1 set, the list holds userName.eq("a") and then
        // status.eq(1). The loop calls and() on the first expression with the second, and that
        // first expression is returned. A single condition is returned unchanged.
        if(expressions.size() > 0){
            IExpression filterExpression = expressions.get(0);
            for(int i=1;i<expressions.size();i++){
                filterExpression.and(expressions.get(i));
            }
            return filterExpression;
        }
        return null;
    }
    /**
     * Keys entities by user ID and skips those without one. Under HashMap rules a later entity
     * with the same ID replaces the earlier one, so the map can be smaller than the list. The list
     * and its elements must be non-null.
     */
    public Map<Long, SysUserInfo> toIdMap(List<SysUserInfo> entitys){
        Map<Long, SysUserInfo> idMaps = new HashMap<Long, SysUserInfo>();
        for(SysUserInfo entity : entitys){
            if(entity.getUserId() != null){
                idMaps.put(entity.getUserId(),entity);
            }
        }
        return idMaps;
    }
    
    @Override
    public Object getPrimaryKeyValue(SysUserInfo sysUserInfo) {
        return sysUserInfo.getUserId();
    }
    @Override
    public void setPrimaryKeyValue(SysUserInfo sysUserInfo, Object value) {
        // The value must be a Long or null. An Integer, for example, throws ClassCastException.
        sysUserInfo.setUserId((Long)value);
    }
    @Override
    public SysUserInfo mapToObject(Map<String,Object> map) {
        // tempValue is reused for each column in turn.
        Object tempValue = null;
        SysUserInfo sysUserInfo = new SysUserInfo();
        tempValue = map.get(userId.fieldName());
        if(tempValue != null){
            sysUserInfo.setUserId((Long)tempValue);
        }
        tempValue = map.get(userName.fieldName());
        if(tempValue != null){
            sysUserInfo.setUserName((String)tempValue);
        }
        tempValue = map.get(loginPwd.fieldName());
        if(tempValue != null){
            sysUserInfo.setLoginPwd((String)tempValue);
        }
        tempValue = map.get(loginName.fieldName());
        if(tempValue != null){
            sysUserInfo.setLoginName((String)tempValue);
        }
        tempValue = map.get(remark.fieldName());
        if(tempValue != null){
            sysUserInfo.setRemark((String)tempValue);
        }
        tempValue = map.get(status.fieldName());
        if(tempValue != null){
            sysUserInfo.setStatus((Integer)tempValue);
        }
        tempValue = map.get(roleIds.fieldName());
        if(tempValue != null){
            sysUserInfo.setRoleIds((String)tempValue);
        }
        tempValue = map.get(isAdmin.fieldName());
        if(tempValue != null){
            sysUserInfo.setIsAdmin((Integer)tempValue);
        }
        tempValue = map.get(createTime.fieldName());
        if(tempValue != null){
            sysUserInfo.setCreateTime((Long)tempValue);
        }
        tempValue = map.get(updateTime.fieldName());
        if(tempValue != null){
            sysUserInfo.setUpdateTime((Long)tempValue);
        }
        tempValue = map.get(dataStatus.fieldName());
        if(tempValue != null){
            sysUserInfo.setDataStatus((Integer)tempValue);
        }
        tempValue = map.get(deleteTime.fieldName());
        if(tempValue != null){
            sysUserInfo.setDeleteTime((Long)tempValue);
        }
        return sysUserInfo;
    }
}
