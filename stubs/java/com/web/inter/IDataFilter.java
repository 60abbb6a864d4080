/* Stand-in for the maker's com.web framework (not served anywhere): a condition that an object definition puts on one of its fields when it lists. */
package com.web.inter;

import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.netty.web.server.inter.IRequest;

public interface IDataFilter {
	@SuppressWarnings("rawtypes")
	IExpression getExpression(IDataField field, IRequest request);
}
