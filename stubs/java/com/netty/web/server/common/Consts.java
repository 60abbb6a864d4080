/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): shared constants. */
package com.netty.web.server.common;

public class Consts {
	public static final String newLine = System.getProperty("line.separator", "\n");
}
