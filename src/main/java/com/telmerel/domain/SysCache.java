/*
 * Serializable record of one cached key-value pair with creation and update timestamps. Each field
 * carries a FeildAttribute giving its display name, length and position.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 缓存数据对象</p>
 **/

public class SysCache implements Serializable {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the current value
	 * unreadable.
	 */
	private static final long serialVersionUID = 1203846121L;

	/** 缓存键 */
	@FeildAttribute(displayName = "缓存键", isNull = true, length = 128, decimalLength = 0, order = 1)
	private String dataKey;
	/** 缓存值 */
	@FeildAttribute(displayName = "缓存值", isNull = true, length = 512, decimalLength = 0, order = 2)
	private String dataValue;
	/** 创建时间 */
	@FeildAttribute(displayName = "创建时间", isNull = true, length = 19, decimalLength = 0, order = 3)
	private Long createTime;
	/** 更新时间 */
	@FeildAttribute(displayName = "更新时间", isNull = true, length = 19, decimalLength = 0, order = 4)
	private Long updateTime;

	/**
	 * The annotations declare lengths 128 for the key and 512 for the value, but the setters store
	 * any string as given.
	 */
	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	public String getDataKey() {
		return dataKey;
	}

	public void setDataValue(String dataValue) {
		this.dataValue = dataValue;
	}

	public String getDataValue() {
		return dataValue;
	}

	/**
	 * The timestamps are boxed Longs, so null means unset rather than zero.
	 */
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
}
