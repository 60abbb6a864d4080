/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): a check run before the methods of the paths it matches.
   Matches are path patterns without the leading "/", "*" standing for any characters. */
package com.netty.web.server.core;

import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;

import java.util.regex.Pattern;

public abstract class BaseRequestFilter {
	protected String[] allowMatchs;
	protected String[] denyMatchs;

	public abstract String name();

	/** false refuses the request with returnError() */
	public abstract boolean process(IRequest request, IResponse response);

	public abstract String returnError();

	static boolean matchesAny(String[] patterns, String path) {
		if (patterns == null) {
			return false;
		}
		for (String pattern : patterns) {
			String regex = ("\\Q" + pattern.replaceFirst("^/", "") + "\\E").replace("*", "\\E.*\\Q");
			if (Pattern.matches(regex, path)) {
				return true;
			}
		}
		return false;
	}

	/** whether this filter runs on a path */
	public boolean isMatch(String path) {
		return matchesAny(allowMatchs, path) && !matchesAny(denyMatchs, path);
	}
}
