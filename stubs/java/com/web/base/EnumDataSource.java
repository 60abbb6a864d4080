/* Stand-in for the maker's com.web framework (not served anywhere): the enum data sources by alias. */
package com.web.base;

import com.web.domain.DataItem;
import com.web.domain.DataSource;
import com.web.inter.IEnumDataSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EnumDataSource {
	private static final Map<String, DataSource> dataSourceMap = new LinkedHashMap<>();

	public static void addDataSource(String alias, List<DataItem> items) {
		dataSourceMap.put(alias, new DataSource(alias, items));
	}

	public static void addDataSource(String alias, IEnumDataSource[] values) {
		List<DataItem> items = new ArrayList<>();
		for (IEnumDataSource value : values) {
			items.add(new DataItem(value.value(), value.displayName()));
		}
		addDataSource(alias, items);
	}

	public static Map<String, DataSource> getAllEnumDataSourceMaps() {
		return dataSourceMap;
	}
}
