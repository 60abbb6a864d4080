/* Stand-in for the maker's com.data.access framework (not served anywhere): the DAO of each entity class. */
package com.data.access.core;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class EntityContainer {
	private static final Map<String, BaseDao> daos = new HashMap<>();

	public static void register(Class<?> entityClass, BaseDao dao) {
		daos.put(entityClass.getName(), dao);
	}

	/** the DAO of an entity's full class name, or of its simple name */
	public static BaseDao getDao(String className) {
		BaseDao dao = daos.get(className);
		if (dao == null) {
			for (Map.Entry<String, BaseDao> entry : daos.entrySet()) {
				if (entry.getKey().endsWith("." + className)) {
					return entry.getValue();
				}
			}
		}
		return dao;
	}
}
