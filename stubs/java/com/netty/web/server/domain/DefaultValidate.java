/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): checks a parameter's value against regular expressions. */
package com.netty.web.server.domain;

import com.netty.web.server.exception.BizException;

public class DefaultValidate {
	private final BaseParamInfo paramInfo;
	private final String[] patterns;

	public DefaultValidate(BaseParamInfo paramInfo, String[] patterns) {
		this.paramInfo = paramInfo;
		this.patterns = patterns;
	}

	public void check(String value) {
		for (String pattern : patterns) {
			if (value == null || !value.matches(pattern)) {
				throw new BizException(-1, paramInfo.getDisplayName() + "格式不正确");
			}
		}
	}
}
