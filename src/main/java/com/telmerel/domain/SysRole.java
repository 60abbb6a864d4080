/*
 * Serializable record of a user role tied to a project through projectId. It holds the role's name
 * and creation time, with FeildAttribute metadata numbering the four fields in declaration order.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 用户角色数据对象</p>
 **/

public class SysRole implements Serializable {

	/**
	 * Serialization id; altering it breaks reading of instances serialized under the current
	 * value.
	 */
	private static final long serialVersionUID = 1478201365L;

	/** 角色ID */
	@FeildAttribute(displayName = "角色ID", isNull = true, length = 19, decimalLength = 0, order = 1)
	private Long roleId;
	/** 项目ID */
	@FeildAttribute(displayName = "项目ID", isNull = true, length = 19, decimalLength = 0, order = 2)
	private Long projectId;
	/** 角色名称 */
	@FeildAttribute(displayName = "角色名称", isNull = true, length = 100, decimalLength = 0, order = 3)
	private String roleName;
	/** 创建时间 */
	@FeildAttribute(displayName = "创建时间", isNull = true, length = 19, decimalLength = 0, order = 4)
	private Long createTime;

	/**
	 * Ids and times are boxed Longs, so a new instance holds null in every field until its setters
	 * are called.
	 */
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Long getCreateTime() {
		return createTime;
	}
}
