/*
 * Serializable user account record scoped to a project. It holds an account name and password, a
 * separate user name, creation and update timestamps, and a status code. Every field carries
 * FeildAttribute metadata numbered 1 to 8 in declaration order. All fields are reference types, so
 * a fresh instance holds only nulls until its setters run.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 用户数据对象</p>
 **/

public class SysUser implements Serializable {

	/**
	 * Serialization id; keep it unchanged so instances already serialized under this value stay
	 * readable.
	 */
	private static final long serialVersionUID = 1663023117L;

	/** 用户ID */
	@FeildAttribute(displayName = "用户ID", isNull = true, length = 19, decimalLength = 0, order = 1)
	private Long userId;
	/** 项目ID */
	@FeildAttribute(displayName = "项目ID", isNull = true, length = 19, decimalLength = 0, order = 2)
	private Long projectId;
	/** 账号 */
	@FeildAttribute(displayName = "账号", isNull = true, length = 100, decimalLength = 0, order = 3)
	private String accountName;
	/** 密码 */
	@FeildAttribute(displayName = "密码", isNull = true, length = 32, decimalLength = 0, order = 4)
	private String accountPwd;
	/** 用户名 */
	@FeildAttribute(displayName = "用户名", isNull = true, length = 100, decimalLength = 0, order = 5)
	private String userName;
	/** 创建时间 */
	@FeildAttribute(displayName = "创建时间", isNull = true, length = 19, decimalLength = 0, order = 6)
	private Long createTime;
	/** 更新时间 */
	@FeildAttribute(displayName = "更新时间", isNull = true, length = 19, decimalLength = 0, order = 7)
	private Long updateTime;
	/** 数据状态 */
	@FeildAttribute(displayName = "数据状态", isNull = true, length = 1, decimalLength = 0, order = 8)
	private Integer dataStatus;

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountName() {
		return accountName;
	}

	/**
	 * The setter stores the string exactly as given; nothing in this class transforms or checks
	 * it.
	 */
	public void setAccountPwd(String accountPwd) {
		this.accountPwd = accountPwd;
	}

	public String getAccountPwd() {
		return accountPwd;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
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

	/**
	 * The status is an Integer whose annotation declares length 1, yet the setter accepts any
	 * value, including null.
	 */
	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Integer getDataStatus() {
		return dataStatus;
	}
}
