/* Stand-in for the maker's com.base library (not served anywhere): string helpers. */
package com.base.util;

import java.util.Arrays;
import java.util.List;

public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	public static String joinStr(String separator, List<String> items) {
		return String.join(separator, items);
	}

	public static String joinStr(String separator, String... items) {
		return joinStr(separator, Arrays.asList(items));
	}
}
