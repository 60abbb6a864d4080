/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): a request's parameters (query, form, multipart), uploaded files and data. */
package com.netty.web.server.core;

import com.netty.web.server.inter.IFile;
import com.netty.web.server.inter.IRequest;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request implements IRequest {
	private final String path;
	private final Map<String, List<String>> parameters = new LinkedHashMap<>();
	private final List<IFile> files = new ArrayList<>();
	private final Map<String, Object> data = new HashMap<>();

	public Request(String path) {
		this.path = path;
	}

	@Override
	public String getPath() {
		return path;
	}

	public void addParameter(String name, String value) {
		parameters.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
	}

	/** adds the parameters of a query string or urlencoded form */
	public void addUrlEncoded(String text) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			addParameter(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** adds the text fields and files of a multipart/form-data body */
	public void addMultipart(byte[] body, String boundary) throws IOException {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, partStart);
			if (next < 0 || partStart > body.length) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
			String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
			int contentStart = headerEnd + 4;
			int contentEnd = next - 2;
			String name = headerValue(headers, "name");
			String fileName = headerValue(headers, "filename");
			if (fileName != null) {
				File temp = File.createTempFile("upload", ".tmp");
				Files.write(temp.toPath(), java.util.Arrays.copyOfRange(body, contentStart, contentEnd));
				files.add(new UploadFile(fileName, temp));
			} else if (name != null) {
				addParameter(name, new String(body, contentStart, contentEnd - contentStart, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	static String headerValue(String headers, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	@Override
	public Map<String, List<String>> getParameterMap() {
		return parameters;
	}

	@Override
	public String getParameter(String name) {
		List<String> values = parameters.get(name);
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	@Override
	public List<IFile> getFiles() {
		return files;
	}

	@Override
	public Object getData(String key) {
		return data.get(key);
	}

	@Override
	public void setData(String key, Object value) {
		data.put(key, value);
	}

	static class UploadFile implements IFile {
		private final String fileName;
		private final File file;

		UploadFile(String fileName, File file) {
			this.fileName = fileName;
			this.file = file;
		}

		@Override
		public String getFileName() {
			return fileName;
		}

		@Override
		public boolean renameTo(File target) {
			try {
				Files.move(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
	}
}
