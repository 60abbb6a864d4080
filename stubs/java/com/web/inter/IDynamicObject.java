/* Stand-in for the maker's com.web framework (not served anywhere): an object definition whose rows are worked out by code rather than read from a table. */
package com.web.inter;

import com.data.access.domain.DataPage;

import java.util.List;
import java.util.Map;

public interface IDynamicObject {
	String objectAlias();

	String objectName();

	String classFullName();

	/** the rows for a request's parameters */
	DataPage<?> loadDataSource(Map<String, List<String>> params);

	String displayFieldName();

	String primaryFieldName();
}
