/*
 * Streams a .tar.gz archive entry by entry into a target directory, creating directories as needed
 * and refusing any entry that resolves outside it.
 */
package com.telmerel.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

/**
 * 压缩文件工具类
 */
public class FileCompressUtils {
	/**
	 * 解压发布包(.tar.gz)到目标目录
	 */
	public static void unzipTarFile(String archiveFile, String targetDir) throws IOException {
		TarArchiveInputStream in = new TarArchiveInputStream(new GzipCompressorInputStream(new BufferedInputStream(new FileInputStream(archiveFile))));
		try {
			TarArchiveEntry entry;
			while ((entry = in.getNextEntry()) != null) {
				File file = new File(targetDir, entry.getName());
				// Compares canonical paths with a trailing separator. For targetDir /opt/app,
				// entry ../app2/x resolves to /opt/app2/x, which a bare startsWith("/opt/app")
				// would accept but this check rejects.
				if (!file.getCanonicalPath().startsWith(new File(targetDir).getCanonicalPath() + File.separator)) {
					throw new IOException("发布包条目不在解压目录内:" + entry.getName());
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Needed for files whose directory entry is absent or comes later in the archive.
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					// Copies only the current entry, since the tar stream signals end of data at
					// each entry's end; an existing file is overwritten.
					in.transferTo(out);
				} finally {
					out.close();
				}
			}
		} finally {
			in.close();
		}
	}
}
