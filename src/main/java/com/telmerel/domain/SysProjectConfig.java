/*
 * Holds one configuration entry of a project: an integer config type, a name of up to 50
 * characters, a display name of up to 250 and a value of up to 2500. The annotated fields have
 * orders 2 to 6, and all of them are marked isNull = true.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 系统项目配置内容</p>
 **/

public class SysProjectConfig implements Serializable {

	private static final long serialVersionUID = -649253362L;

	/** 配置明细ID */
	private Long projectConfigId;
	/** 项目 */
	@FeildAttribute(displayName = "项目", isNull = true, length = 19, decimalLength = 0, order = 2)
	private Long projectId;
	/** 配置类型 */
	@FeildAttribute(displayName = "配置类型", isNull = true, length = 3, decimalLength = 0, order = 3)
	private Integer configType;
	/** 名称 */
	@FeildAttribute(displayName = "名称", isNull = true, length = 50, decimalLength = 0, order = 4)
	private String configName;
	/** 显示名称 */
	@FeildAttribute(displayName = "显示名称", isNull = true, length = 250, decimalLength = 0, order = 5)
	private String configDisplayName;
	/** 配置内容 */
	@FeildAttribute(displayName = "配置内容", isNull = true, length = 2500, decimalLength = 0, order = 6)
	private String configValue;

	/**
	 * projectConfigId has a doc comment but no FeildAttribute, so unlike projectId through
	 * configValue it has no annotated order, and order 1 goes unused.
	 */
	public void setProjectConfigId(Long projectConfigId) {
		this.projectConfigId = projectConfigId;
	}

	public Long getProjectConfigId() {
		return this.projectConfigId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	/**
	 * configType is a boxed Integer; reading it into an int while it is unset throws
	 * NullPointerException.
	 */
	public void setConfigType(Integer configType) {
		this.configType = configType;
	}

	public Integer getConfigType() {
		return this.configType;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	public String getConfigName() {
		return this.configName;
	}

	public void setConfigDisplayName(String configDisplayName) {
		this.configDisplayName = configDisplayName;
	}

	public String getConfigDisplayName() {
		return this.configDisplayName;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	public String getConfigValue() {
		return this.configValue;
	}
}
