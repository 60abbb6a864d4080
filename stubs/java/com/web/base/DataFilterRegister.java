/* Stand-in for the maker's com.web framework (not served anywhere): the filter of a stored filter value: the field must equal that value. */
package com.web.base;

import com.web.inter.IDataFilter;

public class DataFilterRegister {

	@SuppressWarnings("unchecked")
	public static IDataFilter getFilter(String filterValue) {
		return (field, request) -> field.eqValue(field.type().toJavaValue(filterValue));
	}
}
