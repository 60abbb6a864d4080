/* Stand-in for the maker's com.web framework (not served anywhere): where a field's choices come from: an enum data source or another object's rows. */
package com.web.enums;

public enum ObjectType {
	enumObject(0), dataListObject(1);

	private final int value;

	ObjectType(int value) {
		this.value = value;
	}

	public int getIntValue() {
		return value;
	}
}
