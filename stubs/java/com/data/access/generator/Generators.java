/*
 * Stand-in for the maker's code generators (com.data.access, not served anywhere). The maker's templates
 * are not rebuilt: each generator writes, for a table, one plain Java source in its sub-package that names
 * the table's class, the table and its columns.
 */
package com.data.access.generator;

import com.data.access.common.Utils;
import com.data.access.domain.Column;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

public class Generators {
	public static final IGenerator dataObjectGenerator = source("data", "DataObject");
	public static final IGenerator dbContextGenerator = source("data", "Context");
	public static final IGenerator webEntityGenerator = source("domain", "");

	/** a generator of class ClassName+suffix in basePackage.subPackage */
	public static IGenerator source(String subPackage, String suffix) {
		return (outputDir, basePackage, className, tableName, columns) -> {
			String packageName = basePackage + "." + subPackage;
			File dir = new File(outputDir, packageName.replace('.', File.separatorChar));
			dir.mkdirs();
			StringBuilder sb = new StringBuilder();
			sb.append("package ").append(packageName).append(";\n\n");
			sb.append("/** ").append(className).append(": table ").append(tableName).append(" */\n");
			sb.append("public class ").append(className).append(suffix).append(" {\n");
			sb.append("\tpublic static final String tableName = \"").append(tableName).append("\";\n");
			sb.append("\tpublic static final String[] columns = {");
			for (int i = 0; i < columns.size(); i++) {
				sb.append(i == 0 ? "" : ", ").append('"').append(columns.get(i).getName()).append('"');
			}
			sb.append("};\n");
			for (Column column : columns) {
				sb.append("\t/** ").append(column.getTypeName()).append(" */\n\tpublic String ")
						.append(Utils.getFieldNameByColumnName(column.getName())).append(";\n");
			}
			sb.append("}\n");
			File file = new File(dir, className + suffix + ".java");
			Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
			return file;
		};
	}
}
