/*
 * Holds static settings shared across the program: three fixed key strings, a menu-loading flag
 * that defaults to true, and a mutable project list.
 */
package com.telmerel.base;

import java.util.List;

public class DevelConfig {
	public static final String enum_tableObject ="tableObject";
	public static final String enum_tableObjectField ="tableObjectField";
	public static final String enum_editorAttritue ="editorAttritue";
	public static boolean allowLoadSysMenu = true;

	//当前可开发事项集合
	public static List<String> CurrentProjects;
	
}
