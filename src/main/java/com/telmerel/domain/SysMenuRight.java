/*
 * Holds one menu permission row that links a project, a user, a role and a menu by their Long ids,
 * plus a creation time and a data status, annotated with FeildAttribute at orders 1 to 7. All
 * seven fields are marked isNull = true, and the accessors only store and return values, so
 * whether a row names a user, a role or both is decided by the code that fills it.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 菜单权限数据对象</p>
 **/

public class SysMenuRight implements Serializable {

	private static final long serialVersionUID = -1218163760L;

	/** 权限ID */
	@FeildAttribute(displayName = "权限ID", isNull = true, length = 19, decimalLength = 0, order = 1)
	private Long id;
	/** 项目 */
	@FeildAttribute(displayName = "项目", isNull = true, length = 19, decimalLength = 0, order = 2)
	private Long projectId;
	/** 用户 */
	@FeildAttribute(displayName = "用户", isNull = true, length = 19, decimalLength = 0, order = 3)
	private Long userId;
	/** 角色 */
	@FeildAttribute(displayName = "角色", isNull = true, length = 19, decimalLength = 0, order = 4)
	private Long roleId;
	/** 菜单 */
	@FeildAttribute(displayName = "菜单", isNull = true, length = 19, decimalLength = 0, order = 5)
	private Long menuId;
	/** 创建时间 */
	@FeildAttribute(displayName = "创建时间", isNull = true, length = 19, decimalLength = 0, order = 6)
	private Long createTime;
	/** 数据状态 */
	@FeildAttribute(displayName = "数据状态", isNull = true, length = 3, decimalLength = 0, order = 7)
	private Integer dataStatus;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return this.id;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	/**
	 * userId and roleId are independent fields; setting one leaves the other unchanged.
	 */
	public Long getUserId() {
		return this.userId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public Long getRoleId() {
		return this.roleId;
	}

	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}

	public Long getMenuId() {
		return this.menuId;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	/**
	 * createTime is a raw Long whose unit this class does not fix; it reads null until set, so
	 * unboxing to long needs a null check first.
	 */
	public Long getCreateTime() {
		return this.createTime;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Integer getDataStatus() {
		return this.dataStatus;
	}
}
