/* Stand-in for the maker's com.data.access framework (not served anywhere): tables and columns of the connection's database from JDBC metadata. */
package com.data.access.common;

import com.data.access.domain.Column;
import com.data.access.domain.Table;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBMetaUtil {

	public static List<Table> getAllTables(Connection conn) {
		try (ResultSet rs = conn.getMetaData().getTables(conn.getCatalog(), null, "%", new String[]{"TABLE"})) {
			List<Table> tables = new ArrayList<>();
			while (rs.next()) {
				Table table = new Table();
				table.setTableName(rs.getString("TABLE_NAME"));
				tables.add(table);
			}
			return tables;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public static List<String> getTableNames(Connection conn) throws SQLException {
		List<String> names = new ArrayList<>();
		for (Table table : getAllTables(conn)) {
			names.add(table.getTableName());
		}
		return names;
	}

	public static List<Column> getTableColumns(Connection conn, String tableName) throws SQLException {
		try (ResultSet rs = conn.getMetaData().getColumns(conn.getCatalog(), null, tableName, "%")) {
			List<Column> columns = new ArrayList<>();
			while (rs.next()) {
				Column column = new Column();
				column.setName(rs.getString("COLUMN_NAME"));
				column.setTypeName(rs.getString("TYPE_NAME"));
				column.setRemark(rs.getString("REMARKS"));
				columns.add(column);
			}
			return columns;
		}
	}
}
