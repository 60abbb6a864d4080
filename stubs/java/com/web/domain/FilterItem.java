/* Stand-in for the maker's com.web framework (not served anywhere): one condition of a list request's "filter" JSON: a field and its values. */
package com.web.domain;

public class FilterItem {
	private String dataKey;
	private String[] value;

	public String getDataKey() {
		return dataKey;
	}

	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	public String[] getValue() {
		return value;
	}

	public void setValue(String[] value) {
		this.value = value;
	}
}
