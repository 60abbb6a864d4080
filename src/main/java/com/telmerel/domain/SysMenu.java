/*
 * Holds one menu row as eleven boxed fields, each annotated with FeildAttribute giving a display
 * name, an isNull flag, a length and an order from 1 to 11, so any reader of the annotation can
 * walk the fields in a fixed sequence. The class has no behaviour of its own: every setter stores
 * its argument as given and every getter returns the stored reference, so any check against the
 * annotated lengths or flags has to happen in the code that reads the annotations.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 功能菜单 领域对象</p>
 **/

public class SysMenu implements Serializable {

	/**
	 * A fixed serialVersionUID keeps instances written by Java serialization readable after
	 * compatible changes such as added fields, while changing this number makes previously
	 * serialized objects fail to load.
	 */
	private static final long serialVersionUID = -73879124L;

	/** 菜单Id */
	@FeildAttribute(displayName = "菜单Id", isNull = true, length = 19, decimalLength = 0, order = 1)
	private Long menuId;
	/** 项目ID */
	@FeildAttribute(displayName = "项目ID", isNull = true, length = 19, decimalLength = 0, order = 2)
	private Long projectId;
	/** 父组菜单 */
	@FeildAttribute(displayName = "父组菜单", isNull = true, length = 19, decimalLength = 0, order = 3)
	private Long parentId;
	/** 菜单名称 */
	@FeildAttribute(displayName = "菜单名称", isNull = false, length = 50, decimalLength = 0, order = 4)
	private String name;
	/** 菜单数据值 */
	@FeildAttribute(displayName = "菜单数据值", isNull = true, length = 100, decimalLength = 0, order = 5)
	private String value;
	/** 对像别名 */
	@FeildAttribute(displayName = "对像别名", isNull = true, length = 100, decimalLength = 0, order = 6)
	private String objectAlias;
	/** 图标 */
	@FeildAttribute(displayName = "图标", isNull = true, length = 500, decimalLength = 0, order = 7)
	private String icon;
	/** 桌面菜单 */
	@FeildAttribute(displayName = "桌面菜单", isNull = true, length = 3, decimalLength = 0, order = 8)
	private Integer desktop;
	/** 动作脚本 */
	@FeildAttribute(displayName = "动作脚本", isNull = true, length = 500, decimalLength = 0, order = 9)
	private String actionScript;
	/** 依赖资源 */
	@FeildAttribute(displayName = "依赖资源", isNull = true, length = 1000, decimalLength = 0, order = 10)
	private String dependObject;
	/** 数据状态 */
	@FeildAttribute(displayName = "数据状态", isNull = true, length = 3, decimalLength = 0, order = 11)
	private Integer dataStatus;

	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}

	public Long getMenuId() {
		return this.menuId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getParentId() {
		return this.parentId;
	}

	/**
	 * name is the only field here annotated with isNull = false, but this setter does not enforce
	 * that flag or the length of 50; it stores null or a string of any length.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	public void setObjectAlias(String objectAlias) {
		this.objectAlias = objectAlias;
	}

	public String getObjectAlias() {
		return this.objectAlias;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return this.icon;
	}

	public void setDesktop(Integer desktop) {
		this.desktop = desktop;
	}

	/**
	 * desktop and dataStatus are boxed Integers, so this getter returns null until a value is set,
	 * and assigning the result to an int then throws NullPointerException.
	 */
	public Integer getDesktop() {
		return this.desktop;
	}

	public void setActionScript(String actionScript) {
		this.actionScript = actionScript;
	}

	public String getActionScript() {
		return this.actionScript;
	}

	public void setDependObject(String dependObject) {
		this.dependObject = dependObject;
	}

	public String getDependObject() {
		return this.dependObject;
	}

	public void setDataStatus(Integer dataStatus) {
		this.dataStatus = dataStatus;
	}

	public Integer getDataStatus() {
		return this.dataStatus;
	}
}
