/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): an error answered to the caller with its code and message. */
package com.netty.web.server.exception;

public class BizException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private final int code;

	public BizException(int code, String msg) {
		super(msg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static void throwException(int code, String msg) {
		throw new BizException(code, msg);
	}
}
