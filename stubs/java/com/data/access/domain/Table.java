/* Stand-in for the maker's com.data.access framework (not served anywhere): a table read from JDBC metadata. */
package com.data.access.domain;

public class Table {
	private String tableName;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
