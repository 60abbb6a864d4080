/* Stand-in for the maker's com.data.access framework (not served anywhere): the description of a table that a generated DataObject fills in. */
package com.data.access.core;

import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.SqlStatement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class DataObject<T> {
	protected String tableName;
	protected IDataField[] dataFields;
	protected Map<String, IDataField> dataFieldMaps = new HashMap<>();
	protected SqlStatement baseSelect;
	protected SqlStatement baseUpdate;
	protected SqlStatement baseDelete;
	protected SqlStatement countSqlStatement;
	protected SqlStatement insertSqlStatement;
	protected SqlStatement updateSqlStatement;
	protected SqlStatement updateByIdsSqlStatement;
	protected SqlStatement deleteSqlStatement;
	protected SqlStatement deleteByIdsSqlStatement;
	protected SqlStatement selectSqlStatement;
	protected SqlStatement selectByIdsSqlStatement;

	public String tableName() {
		return tableName;
	}

	public IDataField[] dataFields() {
		return dataFields;
	}

	/** the field of a column name, or null */
	public IDataField fieldOfColumn(String columnName) {
		for (IDataField field : dataFields) {
			if (field.columnName().equalsIgnoreCase(columnName)) {
				return field;
			}
		}
		return null;
	}

	public abstract IDataField primaryField();

	public abstract Class<T> getMetaObjectClass();

	public abstract Object newDataEntity();

	public abstract List<IDataField> getDynamicDataFields(T entity);

	public abstract IExpression getDynamicFilter(T entity);

	public abstract Object getPrimaryKeyValue(T entity);

	public abstract void setPrimaryKeyValue(T entity, Object value);

	public abstract T mapToObject(Map<String, Object> map);
}
