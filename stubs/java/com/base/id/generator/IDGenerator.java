/* Stand-in for the maker's com.base library (not served anywhere): unique, increasing long ids. */
package com.base.id.generator;

public class IDGenerator {
	private static long lastId;

	public static synchronized long newId() {
		lastId = Math.max(lastId + 1, System.currentTimeMillis() * 1000);
		return lastId;
	}

	/** an id for the named table; ids are unique over all tables */
	public static long newId(String name) {
		return newId();
	}
}
