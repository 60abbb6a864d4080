/* Stand-in for the maker's com.web framework (not served anywhere): one entry of a data source. Nothing in this program reads an entry back, so it keeps nothing. */
package com.web.domain;

public class DataItem {

	public DataItem(String value, String name) {
	}
}
