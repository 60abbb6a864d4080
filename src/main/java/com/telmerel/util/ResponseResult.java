/*
 * Holds a status code and response text, both set only through the constructor and read through
 * getters.
 */
package com.telmerel.util;

/**
 * 请求结果
 */
public class ResponseResult {
	private int statusCode;
	private String responseText;

	public ResponseResult(int statusCode, String responseText) {
		this.statusCode = statusCode;
		this.responseText = responseText;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getResponseText() {
		return responseText;
	}
}
