/* Stand-in for the maker's code generators (com.data.access, not served anywhere): writes one source for a table. */
package com.data.access.generator;

import com.data.access.domain.Column;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface IGenerator {
	/** writes the source of one table under outputDir; the file written */
	File generate(File outputDir, String basePackage, String className, String tableName, List<Column> columns) throws IOException;
}
