/*
 * Static helper for copying one file over another.
 */
package com.telmerel.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件工具类
 */
public class FileUtils {
	/**
	 * Overwrites an existing target file, and any failure propagates as an IOException.
	 */
	public static void copyFile(File source, File target) throws IOException {
		Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
