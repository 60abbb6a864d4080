/*
 * Holds one system parameter of a project: a display name, an optional key, a value of up to 1000
 * characters and a delete marker. projectId, paramName and paramValue are the fields annotated
 * isNull = false, though their setters store null without checking.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 系统参数表对象</p>
 **/

public class SysParameter implements Serializable {

	private static final long serialVersionUID = -2019573892L;

	/**
	 * paramId has no FeildAttribute, so the annotated orders run from 2 to 6 with no entry at 1.
	 */
	private Long paramId;
	/** 项目 */
	@FeildAttribute(displayName = "项目", isNull = false, length = 19, decimalLength = 0, order = 2)
	private Long projectId;
	/** 参数名称 */
	@FeildAttribute(displayName = "参数名称", isNull = false, length = 100, decimalLength = 0, order = 3)
	private String paramName;
	/** 参数键名 */
	@FeildAttribute(displayName = "参数键名", isNull = true, length = 64, decimalLength = 0, order = 4)
	private String paramKey;
	/** 数据值 */
	@FeildAttribute(displayName = "数据值", isNull = false, length = 1000, decimalLength = 0, order = 5)
	private String paramValue;
	/** 是否删除 */
	@FeildAttribute(displayName = "是否删除", isNull = true, length = 3, decimalLength = 0, order = 6)
	private Integer isDelete;

	public void setParamId(Long paramId) {
		this.paramId = paramId;
	}

	public Long getParamId() {
		return this.paramId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}

	public Long getProjectId() {
		return this.projectId;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamName() {
		return this.paramName;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamKey() {
		return this.paramKey;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamValue() {
		return this.paramValue;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	/**
	 * isDelete is a boxed Integer that reads as null until set, so check for null before unboxing
	 * it.
	 */
	public Integer getIsDelete() {
		return this.isDelete;
	}
}
