/* Stand-in for the maker's com.web framework (not served anywhere): a named list of entries. Nothing in this program reads the entries back, so it keeps none. */
package com.web.domain;

import java.util.List;

public class DataSource {

	public DataSource(String alias, List<DataItem> items) {
	}
}
