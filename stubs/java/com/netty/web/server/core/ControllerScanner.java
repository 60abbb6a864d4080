/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): the classes of a package, from class folders and jars on the class path. */
package com.netty.web.server.core;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ControllerScanner {

	public static Set<Class<?>> getClasses(String packageName) throws Exception {
		Set<Class<?>> classes = new LinkedHashSet<>();
		String path = packageName.trim().replace('.', '/');
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		Enumeration<URL> urls = loader.getResources(path);
		while (urls.hasMoreElements()) {
			URL url = urls.nextElement();
			if ("jar".equals(url.getProtocol())) {
				try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
					Enumeration<JarEntry> entries = jar.entries();
					while (entries.hasMoreElements()) {
						String name = entries.nextElement().getName();
						if (name.startsWith(path + "/") && name.endsWith(".class") && !name.contains("$")) {
							classes.add(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
						}
					}
				}
			} else {
				addFolder(loader, new File(URLDecoder.decode(url.getFile(), StandardCharsets.UTF_8.name())), packageName.trim(), classes);
			}
		}
		return classes;
	}

	static void addFolder(ClassLoader loader, File dir, String packageName, Set<Class<?>> classes) throws ClassNotFoundException {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				addFolder(loader, file, packageName + "." + file.getName(), classes);
			} else if (file.getName().endsWith(".class") && !file.getName().contains("$")) {
				classes.add(loader.loadClass(packageName + "." + file.getName().replace(".class", "")));
			}
		}
	}
}
