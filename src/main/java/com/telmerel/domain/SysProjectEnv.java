/*
 * Serializable bean for one environment of a project: an id, the owning project id, internal and
 * display names, a database URL, user name and password, and a creation timestamp. Each field is
 * read and written through a plain getter/setter pair with no validation or defaults. Every field
 * except projectEnvId carries a FeildAttribute giving a display label, a nullability flag, a
 * maximum length, a decimal length and an order number.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * 模块的实体对象
 */
public class SysProjectEnv  implements Serializable {
    /**
     * Fixed serialization id; instances serialized earlier stay readable across recompiles only
     * while this value is left unchanged.
     */
    private static final long serialVersionUID = -611012191L;


    /**
     * Unlike every other field, the id has no FeildAttribute, so the annotated order numbers start
     * at 2 and run to 8 in declaration order.
     */
    private Long projectEnvId;

    /**
     * A length of 19 matches the digit count of Long.MAX_VALUE (9223372036854775807), the widest
     * value a Long can hold; createTime uses the same width.
     */
    @FeildAttribute(displayName = "项目", isNull = false, length = 19, decimalLength = 0, order = 2)
    private Long projectId;


    @FeildAttribute(displayName = "环境名称", isNull = false, length = 50, decimalLength = 0, order = 3)
    private String envName;

    @FeildAttribute(displayName = "显示名称", isNull = false, length = 150, decimalLength = 0, order = 4)
    private String envDisplayName;


    @FeildAttribute(displayName = "基础库数据库连接", isNull = true, length = 400, decimalLength = 0, order = 5)
    private String telmeRelDbUrl;


    @FeildAttribute(displayName = "基础库数据库用户名", isNull = true, length = 100, decimalLength = 0, order = 6)
    private String telmeRelDbUser;


    @FeildAttribute(displayName = "基础库数据库密码", isNull = true, length = 100, decimalLength = 0, order = 7)
    private String telmeRelDbPwd;


    @FeildAttribute(displayName = "创建时间", isNull = true, length = 19, decimalLength = 0, order = 8)
    private Long createTime;

    public void setProjectEnvId(Long projectEnvId) {
        this.projectEnvId = projectEnvId;
    }

    public Long getProjectEnvId() {
        return projectEnvId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvDisplayName(String envDisplayName) {
        this.envDisplayName = envDisplayName;
    }

    public String getEnvDisplayName() {
        return envDisplayName;
    }

    public void setTelmeRelDbUrl(String telmeRelDbUrl) {
        this.telmeRelDbUrl = telmeRelDbUrl;
    }

    public String getTelmeRelDbUrl() {
        return telmeRelDbUrl;
    }

    public void setTelmeRelDbUser(String telmeRelDbUser) {
        this.telmeRelDbUser = telmeRelDbUser;
    }

    public String getTelmeRelDbUser() {
        return telmeRelDbUser;
    }

    public void setTelmeRelDbPwd(String telmeRelDbPwd) {
        this.telmeRelDbPwd = telmeRelDbPwd;
    }

    public String getTelmeRelDbPwd() {
        return telmeRelDbPwd;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

}
