/* Stand-in for the maker's com.data.access framework (not served anywhere): a column of a DataObject. */
package com.data.access.inter;

import com.data.access.common.CommonType;

public interface IDataField<V> {
	String fieldName();

	String columnName();

	CommonType type();

	/** this field's value of an entity of its DataObject */
	Object valueOf(Object entity);

	/** column = ?, the value given later */
	IExpression eq();

	IExpression eq(V value);

	IExpression eqValue(V value);

	/** column IN (?), the value given later */
	IExpression in();

	@SuppressWarnings("unchecked")
	IExpression in(V... values);

	@SuppressWarnings("unchecked")
	IExpression inValue(V... values);

	IExpression isNull();

	IExpression isNotNull();

	IDataField<Long> count(String alias);
}
