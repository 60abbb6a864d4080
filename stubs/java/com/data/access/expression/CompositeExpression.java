/* Stand-in for the maker's com.data.access framework (not served anywhere): a condition in brackets. */
package com.data.access.expression;

import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;

import java.util.ArrayList;
import java.util.List;

public class CompositeExpression extends Expression {
	private final IExpression inner;

	public CompositeExpression(IExpression inner) {
		super(null, new ArrayList<>(), null);
		this.inner = inner;
	}

	@Override
	protected String ownSql(List<Object> params) {
		return "(" + inner.toSql(params) + ")";
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void collectPlaceholders(List<IDataField> fields) {
		inner.collectPlaceholders(fields);
		super.collectPlaceholders(fields);
	}
}
