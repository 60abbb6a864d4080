/* Stand-in for the maker's com.data.access framework (not served anywhere): what all statements share. */
package com.data.access.statement;

import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseStatement<S extends BaseStatement<S>> {
	protected final DataObject dataObject;
	protected List<IDataField> fields;
	protected IExpression where;

	protected BaseStatement(DataObject dataObject) {
		this.dataObject = dataObject;
		this.fields = new ArrayList<>(Arrays.asList(dataObject.dataFields()));
	}

	public S where(IExpression where) {
		this.where = where;
		return (S) this;
	}

	protected static String columns(List<IDataField> fields, String suffix) {
		StringBuilder sb = new StringBuilder();
		for (IDataField field : fields) {
			sb.append(sb.length() == 0 ? "" : ", ").append(field.columnName()).append(suffix);
		}
		return sb.toString();
	}

	/** appends the WHERE part; the condition's values go to params, its placeholder fields to entityFields */
	protected String whereSql(List<Object> params, List<IDataField> entityFields) {
		if (where == null) {
			return "";
		}
		where.collectPlaceholders(entityFields);
		return " WHERE " + where.toSql(params);
	}

	public abstract SqlStatement build();
}
