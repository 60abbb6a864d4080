/* Stand-in for the maker's com.data.access framework (not served anywhere): a condition with the ones joined onto it. */
package com.data.access.expression;

import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;

import java.util.ArrayList;
import java.util.List;

public class Expression implements IExpression {
	private final String sql;
	private final List<Object> values;
	@SuppressWarnings("rawtypes")
	private final IDataField placeholder;
	private final List<String> joins = new ArrayList<>();
	private final List<IExpression> joined = new ArrayList<>();

	@SuppressWarnings("rawtypes")
	public Expression(String sql, List<Object> values, IDataField placeholder) {
		this.sql = sql;
		this.values = values;
		this.placeholder = placeholder;
	}

	@Override
	public IExpression and(IExpression expression) {
		joins.add(" AND ");
		joined.add(expression);
		return this;
	}

	@Override
	public IExpression or(IExpression expression) {
		joins.add(" OR ");
		joined.add(expression);
		return this;
	}

	/** the SQL of this condition alone */
	protected String ownSql(List<Object> params) {
		params.addAll(values);
		return sql;
	}

	@Override
	public String toSql(List<Object> params) {
		StringBuilder sb = new StringBuilder(ownSql(params));
		for (int i = 0; i < joined.size(); i++) {
			sb.append(joins.get(i)).append(joined.get(i).toSql(params));
		}
		return sb.toString();
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void collectPlaceholders(List<IDataField> fields) {
		if (placeholder != null) {
			fields.add(placeholder);
		}
		for (IExpression expression : joined) {
			expression.collectPlaceholders(fields);
		}
	}
}
