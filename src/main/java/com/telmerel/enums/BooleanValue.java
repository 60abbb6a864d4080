/*
 * Enumerates yes and no, each pairing a string value with a display label, both read through the
 * IEnumDataSource accessors.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

public enum BooleanValue implements IEnumDataSource {
	
	/**
	 * The value strings equal what Boolean.toString returns, "true" and "false".
	 */
	yes("true","是"),
	no("false","否");
	private String value;
	private String displayName;
	private BooleanValue(String _value,String _displayName)
	{
		this.value=_value;
		this.displayName=_displayName;
	}

	public String value() {
		return this.value;
	}

	public String displayName() {
		return this.displayName;
	}

}
