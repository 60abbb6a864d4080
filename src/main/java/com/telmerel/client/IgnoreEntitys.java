/*
 * Keeps one static list of field names shared by all callers. The static block seeds three names,
 * add appends more, and exists tests membership.
 */
package com.telmerel.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IgnoreEntitys {
	static List<String> ignoreFieldNames = new ArrayList<String>();
	
	static{
		ignoreFieldNames.add("createTime");
		ignoreFieldNames.add("updateTime");
		ignoreFieldNames.add("dataStatus");
	}
	
	public static void add(String ... fieldNames){
		// Duplicates are kept, because exists only tests membership and a repeated name changes
		// nothing.
		ignoreFieldNames.addAll(Arrays.asList(fieldNames));
	}
	
	public static boolean exists(String fieldName){
		return ignoreFieldNames.contains(fieldName);
	}
}
