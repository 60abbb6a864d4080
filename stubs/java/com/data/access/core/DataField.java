/* Stand-in for the maker's com.data.access framework (not served anywhere): a column of a DataObject, read and set on its entity. */
package com.data.access.core;

import com.data.access.common.CommonType;
import com.data.access.expression.Expression;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class DataField<T, V> implements IDataField<V> {
	private final String columnName;
	private final String fieldName;
	private final CommonType type;

	public DataField(String columnName, String fieldName, CommonType type, boolean primary, boolean autoIncrement, DataObject<T> dataObject) {
		this.columnName = columnName;
		this.fieldName = fieldName;
		this.type = type;
	}

	public abstract V getValue(T entity);

	public abstract void setValue(T entity, V value);

	@Override
	public String fieldName() {
		return fieldName;
	}

	@Override
	public String columnName() {
		return columnName;
	}

	@Override
	public CommonType type() {
		return type;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object valueOf(Object entity) {
		return getValue((T) entity);
	}

	private IExpression compare(String operator, Object value) {
		return new Expression(columnName + operator + "?", new ArrayList<>(Collections.singletonList(value)), null);
	}

	@Override
	public IExpression eq() {
		return new Expression(columnName + " = ?", new ArrayList<>(), this);
	}

	@Override
	public IExpression eq(V value) {
		return compare(" = ", value);
	}

	@Override
	public IExpression eqValue(V value) {
		return compare(" = ", value);
	}

	@Override
	public IExpression in() {
		return new Expression(columnName + " IN (?)", new ArrayList<>(), this);
	}

	@Override
	@SafeVarargs
	public final IExpression in(V... values) {
		if (values == null || values.length == 0) {
			return new Expression("1 = 0", new ArrayList<>(), null);
		}
		return new Expression(columnName + " IN (" + String.join(",", Collections.nCopies(values.length, "?")) + ")",
				new ArrayList<>(Arrays.asList(values)), null);
	}

	@Override
	@SafeVarargs
	public final IExpression inValue(V... values) {
		return in(values);
	}

	@Override
	public IExpression isNull() {
		return new Expression(columnName + " IS NULL", new ArrayList<>(), null);
	}

	@Override
	public IExpression isNotNull() {
		return new Expression(columnName + " IS NOT NULL", new ArrayList<>(), null);
	}

	@Override
	public IDataField<Long> count(String alias) {
		String countColumn = "COUNT(" + columnName + ")" + (alias == null ? "" : " AS " + alias);
		return new DataField<T, Long>(countColumn, alias == null ? "count" : alias, CommonType.BIGINT, false, false, null) {
			@Override
			public Long getValue(T entity) {
				return null;
			}

			@Override
			public void setValue(T entity, Long value) {
			}
		};
	}
}
