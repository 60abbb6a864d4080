/*
 * Command result holding the whole output as one string, plus a type code and error text.
 */
package com.telmerel.model;

/**
 * 命令执行结果：type 1成功 0失败
 */
public class CmdTextResult {
	private int type;
	private String text;
	/**
	 * The error text stays null unless it is set.
	 */
	private String error;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
