/* Stand-in for the maker's com.data.access framework (not served anywhere): SELECT. */
package com.data.access.statement;

import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("rawtypes")
public class SelectStatement extends BaseStatement<SelectStatement> {

	public SelectStatement(DataObject dataObject) {
		super(dataObject);
	}

	public SelectStatement select(IDataField... selectFields) {
		this.fields = new ArrayList<>(Arrays.asList(selectFields));
		return this;
	}

	@Override
	public SqlStatement build() {
		List<Object> params = new ArrayList<>();
		List<IDataField> entityFields = new ArrayList<>();
		String sql = "SELECT " + columns(fields, "") + " FROM " + dataObject.tableName() + whereSql(params, entityFields);
		return new SqlStatement(sql, params, entityFields);
	}
}
