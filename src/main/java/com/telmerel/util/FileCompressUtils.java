package com.telmerel.util;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

/**
 * 压缩文件工具类
 */
public class FileCompressUtils {
	/**
	 * 解压发布包(.tar.gz)到目标目录
	 */
	public static void unzipOarFile(String archiveFile, String targetDir) throws IOException {
		File target = new File(targetDir).getCanonicalFile();
		try (DataInputStream in = new DataInputStream(new GZIPInputStream(new BufferedInputStream(new FileInputStream(archiveFile))))) {
			byte[] header = new byte[512];
			String longName = null;
			for (;;) {
				try {
					in.readFully(header);
				} catch (EOFException e) {
					return;
				}
				String name = text(header, 0, 100);
				if (name.isEmpty()) {
					return;
				}
				String prefix = text(header, 345, 155);
				if (!prefix.isEmpty()) {
					name = prefix + "/" + name;
				}
				long size = Long.parseLong("0" + text(header, 124, 12).trim(), 8);
				char type = (char) header[156];
				byte[] data = new byte[(int) size];
				in.readFully(data);
				in.skipBytes((int) ((512 - size % 512) % 512));
				if (type == 'L') {
					longName = text(data, 0, data.length);
					continue;
				}
				if (longName != null) {
					name = longName;
					longName = null;
				}
				File file = new File(target, name).getCanonicalFile();
				if (!file.toPath().startsWith(target.toPath())) {
					throw new IOException("非法的文件路径:" + name);
				}
				if (type == '5') {
					file.mkdirs();
				} else if (type == '0' || type == 0) {
					file.getParentFile().mkdirs();
					Files.write(file.toPath(), data);
					file.setExecutable((Integer.parseInt("0" + text(header, 100, 8).trim(), 8) & 0100) != 0);
				}
			}
		}
	}

	static String text(byte[] bytes, int offset, int length) {
		int end = offset;
		while (end < offset + length && bytes[end] != 0) {
			end++;
		}
		return new String(bytes, offset, end - offset, StandardCharsets.UTF_8);
	}

}
