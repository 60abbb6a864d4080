/* Stand-in for the maker's com.data.access framework (not served anywhere): statements of a few fields. */
package com.data.access.core;

import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.SelectStatement;
import com.data.access.statement.UpdateStatement;

@SuppressWarnings("rawtypes")
public class StatementFactory {

	public static SelectStatement select(DataObject dataObject, IExpression where, IDataField[] selectFields) {
		return new SelectStatement(dataObject).select(selectFields).where(where);
	}

	public static UpdateStatement update(DataObject dataObject, IExpression where, IDataField[] setFields) {
		return new UpdateStatement(dataObject).set(setFields).where(where);
	}
}
