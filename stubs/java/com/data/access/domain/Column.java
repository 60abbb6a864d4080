/* Stand-in for the maker's com.data.access framework (not served anywhere): a column read from JDBC metadata. */
package com.data.access.domain;

public class Column {
	private String name;
	private String typeName;
	private String remark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
