/* Stand-in for the maker's com.data.access framework (not served anywhere): shared constants. */
package com.data.access.common;

public class CommonConst {
	public static final String newLine = System.getProperty("line.separator", "\n");
}
