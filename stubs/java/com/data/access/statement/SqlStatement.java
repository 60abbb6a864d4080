/* Stand-in for the maker's com.data.access framework (not served anywhere): built SQL with its values and the fields that fill it per entity. */
package com.data.access.statement;

import com.data.access.inter.IDataField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class SqlStatement {
	private final String sql;
	private final List<Object> params;
	private final List<IDataField> entityFields;

	public SqlStatement(String sql, List<Object> params, List<IDataField> entityFields) {
		this.sql = sql;
		this.params = params;
		this.entityFields = entityFields;
	}

	public String getSql() {
		return sql;
	}

	public List<Object> getParams() {
		return params;
	}

	/** the values of one entity for the statement's ? marks: the fields set, then the placeholders of the condition */
	public List<Object> paramsOf(Object entity) {
		List<Object> values = new ArrayList<>();
		for (IDataField field : entityFields) {
			values.add(field.valueOf(entity));
		}
		return values;
	}
}
