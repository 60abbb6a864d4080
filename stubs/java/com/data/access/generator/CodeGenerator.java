/*
 * Stand-in for the maker's code generator (com.data.access, not served anywhere). Reads the tables of the
 * database named in a properties file (a path, or a class path resource) and runs each generator on each
 * table. Keys: driver, url, user, password, basePackage, beginIndex (name parts of a table left out of its
 * class name, 0 by default), output (folder the sources go to; $ProjectDir is the working folder's src/main/java).
 */
package com.data.access.generator;

import com.data.access.common.DBMetaUtil;
import com.data.access.common.DBUtil;
import com.data.access.common.Utils;
import com.data.access.domain.Table;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Properties;

public class CodeGenerator {
	private final String confFile;
	private final IGenerator[] generators;

	public CodeGenerator(String confFile, IGenerator[] generators) {
		this.confFile = confFile;
		this.generators = generators;
	}

	public void run() {
		Properties conf = new Properties();
		try (InputStream in = new File(confFile).isFile() ? new FileInputStream(confFile)
				: Thread.currentThread().getContextClassLoader().getResourceAsStream(confFile)) {
			if (in == null) {
				System.err.println("配置文件【" + confFile + "】不存在！");
				return;
			}
			conf.load(in);
			File outputDir = new File(Utils.buildPackageOutputDir(conf.getProperty("output", "$ProjectDir"), ""));
			int beginIndex = Integer.parseInt(conf.getProperty("beginIndex", "0"));
			int count = 0;
			try (Connection conn = DBUtil.getConnection(conf.getProperty("driver"), conf.getProperty("url"),
					conf.getProperty("user"), conf.getProperty("password"))) {
				for (Table table : DBMetaUtil.getAllTables(conn)) {
					String className = Utils.getClassByTableName(table.getTableName(), beginIndex);
					for (IGenerator generator : generators) {
						generator.generate(outputDir, conf.getProperty("basePackage"), className, table.getTableName(),
								DBMetaUtil.getTableColumns(conn, table.getTableName()));
						count++;
					}
				}
			}
			System.out.println("代码生成成功:" + count + "个文件,目录" + outputDir.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("代码生成失败！");
		}
	}
}
