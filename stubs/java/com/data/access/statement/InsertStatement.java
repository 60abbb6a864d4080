/* Stand-in for the maker's com.data.access framework (not served anywhere): INSERT of the given fields (all by default). */
package com.data.access.statement;

import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("rawtypes")
public class InsertStatement extends BaseStatement<InsertStatement> {

	public InsertStatement(DataObject dataObject) {
		super(dataObject);
	}

	public InsertStatement fields(List<IDataField> insertFields) {
		this.fields = new ArrayList<>(insertFields);
		return this;
	}

	@Override
	public SqlStatement build() {
		String sql = "INSERT INTO " + dataObject.tableName() + " (" + columns(fields, "") + ") VALUES ("
				+ String.join(", ", Collections.nCopies(fields.size(), "?")) + ")";
		return new SqlStatement(sql, new ArrayList<>(), new ArrayList<>(fields));
	}
}
