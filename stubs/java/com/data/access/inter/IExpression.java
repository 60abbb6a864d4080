/* Stand-in for the maker's com.data.access framework (not served anywhere): a WHERE condition. */
package com.data.access.inter;

import java.util.List;

public interface IExpression {
	/** joins the condition onto this one with AND and returns this one */
	IExpression and(IExpression expression);

	/** joins the condition onto this one with OR and returns this one */
	IExpression or(IExpression expression);

	/** writes the SQL of the condition, adding the values it holds to params */
	String toSql(List<Object> params);

	/** the fields whose value a later call fills in (eq() with no value), in order */
	@SuppressWarnings("rawtypes")
	void collectPlaceholders(List<IDataField> fields);
}
