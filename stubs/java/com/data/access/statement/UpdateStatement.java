/* Stand-in for the maker's com.data.access framework (not served anywhere): UPDATE. */
package com.data.access.statement;

import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("rawtypes")
public class UpdateStatement extends BaseStatement<UpdateStatement> {

	public UpdateStatement(DataObject dataObject) {
		super(dataObject);
	}

	public UpdateStatement set(List<IDataField> setFields) {
		this.fields = new ArrayList<>(setFields);
		return this;
	}

	public UpdateStatement set(IDataField[] setFields) {
		return set(Arrays.asList(setFields));
	}

	@Override
	public SqlStatement build() {
		List<Object> params = new ArrayList<>();
		List<IDataField> entityFields = new ArrayList<>(fields);
		String sql = "UPDATE " + dataObject.tableName() + " SET " + columns(fields, " = ?") + whereSql(params, entityFields);
		return new SqlStatement(sql, params, entityFields);
	}
}
