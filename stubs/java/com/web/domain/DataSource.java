/* Stand-in for the maker's com.web framework (not served anywhere): a named list of entries. */
package com.web.domain;

import java.util.List;

public class DataSource {
	private final String alias;
	private final List<DataItem> items;

	public DataSource(String alias, List<DataItem> items) {
		this.alias = alias;
		this.items = items;
	}

	public String getAlias() {
		return alias;
	}

	public List<DataItem> getItems() {
		return items;
	}
}
