/* Stand-in for the maker's com.data.access framework (not served anywhere): a plain JDBC connection. */
package com.data.access.common;

import java.sql.Connection;
import java.sql.DriverManager;

public class DBUtil {

	public static Connection getConnection(String driverClass, String url, String user, String password) {
		try {
			Class.forName(driverClass);
			return DriverManager.getConnection(url, user, password);
		} catch (Exception e) {
			throw new RuntimeException("connect " + url + " : " + e.getMessage(), e);
		}
	}
}
