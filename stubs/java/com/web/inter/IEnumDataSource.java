/* Stand-in for the maker's com.web framework (not served anywhere): an enum item offered as a data source entry. */
package com.web.inter;

public interface IEnumDataSource {
	String value();

	String displayName();
}
