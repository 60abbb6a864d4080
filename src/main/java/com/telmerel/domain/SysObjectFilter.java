/*
 * Holds one filter entry that ties an object id to a field name and a filter value, each annotated
 * with a length of 120.
 */
package com.telmerel.domain;

import com.netty.web.server.annotaction.FeildAttribute;

import java.io.Serializable;

/**
 * <p>summary: 对象数据过滤</p>
 **/

public class SysObjectFilter implements Serializable {

	private static final long serialVersionUID = -1351635228L;

	/**
	 * filterId carries no FeildAttribute, so only objectId, fieldName and filterValue are
	 * annotated, with orders 2 to 4 and nothing at order 1.
	 */
	private Long filterId;
	/** 对象 */
	@FeildAttribute(displayName = "对象", isNull = true, length = 19, decimalLength = 0, order = 2)
	private Long objectId;
	/** 过滤字段 */
	@FeildAttribute(displayName = "过滤字段", isNull = true, length = 120, decimalLength = 0, order = 3)
	private String fieldName;
	/** 过滤对象 */
	@FeildAttribute(displayName = "过滤对象", isNull = true, length = 120, decimalLength = 0, order = 4)
	private String filterValue;

	public void setFilterId(Long filterId) {
		this.filterId = filterId;
	}

	public Long getFilterId() {
		return this.filterId;
	}

	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}

	public Long getObjectId() {
		return this.objectId;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return this.fieldName;
	}

	/**
	 * Stored as given; neither this setter nor setFieldName checks the 120-character length.
	 */
	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	public String getFilterValue() {
		return this.filterValue;
	}
}
