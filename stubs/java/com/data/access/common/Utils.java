/* Stand-in for the maker's com.data.access framework (not served anywhere): name and path helpers. */
package com.data.access.common;

import com.data.access.inter.IDataField;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {

	/** the fields of all that are not among excludes */
	@SuppressWarnings("rawtypes")
	public static List<IDataField> getFields(IDataField[] all, IDataField... excludes) {
		List<IDataField> fields = new ArrayList<>();
		List<IDataField> excludeList = Arrays.asList(excludes);
		for (IDataField field : all) {
			if (!excludeList.contains(field)) {
				fields.add(field);
			}
		}
		return fields;
	}

	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	public static String firstUpper(String value) {
		return isEmpty(value) ? value : value.substring(0, 1).toUpperCase() + value.substring(1);
	}

	public static String firstLower(String value) {
		return isEmpty(value) ? value : value.substring(0, 1).toLowerCase() + value.substring(1);
	}

	/** sys_user_info -> sysUserInfo */
	public static String getFieldNameByColumnName(String columnName) {
		StringBuilder sb = new StringBuilder();
		for (String part : columnName.toLowerCase().split("_")) {
			sb.append(sb.length() == 0 ? part : firstUpper(part));
		}
		return sb.toString();
	}

	/** the class name of a table, leaving out its first beginIndex name parts: (t_sys_user, 1) -> SysUser */
	public static String getClassByTableName(String tableName, int beginIndex) {
		String[] parts = tableName.toLowerCase().split("_");
		StringBuilder sb = new StringBuilder();
		for (int i = Math.min(beginIndex, parts.length - 1); i < parts.length; i++) {
			sb.append(firstUpper(parts[i]));
		}
		return sb.toString();
	}

	/** the source folder of a package; $ProjectDir stands for the working folder */
	public static String buildPackageOutputDir(String output, String packageName) {
		String base = output.replace("$ProjectDir", System.getProperty("user.dir") + File.separator + "src" + File.separator + "main" + File.separator + "java");
		File dir = new File(base, packageName == null ? "" : packageName.replace('.', File.separatorChar));
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
