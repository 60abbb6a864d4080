/*
 * Mutable bean describing one parameter of a published interface: its name, label, type name,
 * default value, and whether it is required or an array.
 */
package com.telmerel.client;

/**
 * 发布的接口参数信息
 */
public class ParamInfo {
	private String name;
	private String displayName;
	/**
	 * The primitive flags start as false, so a parameter whose flags are never set reads as
	 * optional and not an array.
	 */
	private boolean required;
	private String typeName;
	/**
	 * The default value is kept as text whatever typeName says.
	 */
	private String defaultValue;
	private boolean array;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isArray() {
		return array;
	}

	public void setArray(boolean array) {
		this.array = array;
	}
}
