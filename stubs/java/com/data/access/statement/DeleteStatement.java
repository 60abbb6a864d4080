/* Stand-in for the maker's com.data.access framework (not served anywhere): DELETE. */
package com.data.access.statement;

import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class DeleteStatement extends BaseStatement<DeleteStatement> {

	public DeleteStatement(DataObject dataObject) {
		super(dataObject);
	}

	@Override
	public SqlStatement build() {
		List<Object> params = new ArrayList<>();
		List<IDataField> entityFields = new ArrayList<>();
		String sql = "DELETE FROM " + dataObject.tableName() + whereSql(params, entityFields);
		return new SqlStatement(sql, params, entityFields);
	}
}
