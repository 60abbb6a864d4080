/*
 * Serializable bean for a user account: identity and login fields, a remark, status flags as
 * Integers, a role id string, and create, update and delete timestamps as Longs. Every field, the
 * id included, carries a FeildAttribute with isNull = true, and the order numbers run from 1 to 12
 * in declaration order. The accessors are plain getter/setter pairs that store and return the
 * boxed values as given, so any field may be null.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * 用戶信息实体
 */
public class SysUserInfo implements Serializable {
    /**
     * Fixed serialization id; keep it unchanged so that previously serialized users can still be
     * read.
     */
    private static final long serialVersionUID = 1267569894L;

    /**
     * Unlike the other entities, the id here is annotated, and it takes order 1.
     */
    @FeildAttribute(displayName = "用户ID", isNull = true, length = 19, decimalLength = 0, order = 1)
    private Long userId;

    @FeildAttribute(displayName = "用户名", isNull = true, length = 256, decimalLength = 0, order = 2)
    private String userName;

    @FeildAttribute(displayName = "密码", isNull = true, length = 32, decimalLength = 0, order = 3)
    private String loginPwd;

    @FeildAttribute(displayName = "登录名", isNull = true, length = 256, decimalLength = 0, order = 4)
    private String loginName;

    @FeildAttribute(displayName = "备注", isNull = true, length = 1000, decimalLength = 0, order = 5)
    private String remark;

    /**
     * status, isAdmin and dataStatus are boxed Integers of length 3, so an unset flag reads as
     * null rather than 0.
     */
    @FeildAttribute(displayName = "帐号状态", isNull = true, length = 3, decimalLength = 0, order = 6)
    private Integer status;

    /**
     * roleIds is kept as a single String of up to 300 characters rather than a collection; its
     * format is left to the code that fills it.
     */
    @FeildAttribute(displayName = "角色", isNull = true, length = 300, decimalLength = 0, order = 7)
    private String roleIds;

    @FeildAttribute(displayName = "管理员", isNull = true, length = 3, decimalLength = 0, order = 8)
    private Integer isAdmin;

    /**
     * The three timestamp fields are Longs of length 19, which is the digit count of
     * Long.MAX_VALUE.
     */
    @FeildAttribute(displayName = "创建时间", isNull = true, length = 19, decimalLength = 0, order = 9)
    private Long createTime;

    @FeildAttribute(displayName = "修改时间", isNull = true, length = 19, decimalLength = 0, order = 10)
    private Long updateTime;

    @FeildAttribute(displayName = "数据状态", isNull = true, length = 3, decimalLength = 0, order = 11)
    private Integer dataStatus;

    @FeildAttribute(displayName = "删除时间", isNull = true, length = 19, decimalLength = 0, order = 12)
    private Long deleteTime;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setDataStatus(Integer dataStatus) {
        this.dataStatus = dataStatus;
    }

    public Integer getDataStatus() {
        return dataStatus;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

}
