/* Stand-in for the maker's com.data.access framework (not served anywhere): the data source the DAOs run on. */
package com.data.access.core;

import javax.sql.DataSource;

public class DBSessionFactory {
	private final DataSource dataSource;

	public DBSessionFactory(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public DataSource getDataSource() {
		return dataSource;
	}
}
