/* Stand-in for the maker's com.web framework (not served anywhere): one entry of a data source. */
package com.web.domain;

public class DataItem {
	private String value;
	private String name;

	public DataItem(String value, String name) {
		this.value = value;
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
