/*
 * Command result that keeps its output as separate lines, plus a type code and error text.
 */
package com.telmerel.model;

import java.util.List;

/**
 * 命令执行结果(按行)：type 1成功 0失败
 */
public class CmdTextListResult {
	private int type;
	private List<String> text;
	private String error;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<String> getText() {
		return text;
	}

	/**
	 * The setter stores the given list itself without copying it.
	 */
	public void setText(List<String> text) {
		this.text = text;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
