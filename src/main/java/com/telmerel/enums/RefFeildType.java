/*
 * Four field reference kinds: general at -1, enum data at 0, and two foreign-key kinds at 1 and 2.
 * value() returns the number as decimal text.
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

public enum  RefFeildType implements IEnumDataSource {

	general(-1, "常规数据类型"),
	enumKey(0, "枚举数据"),
    //外键
    generalForeignKey(1,"常规对象类型"),
    treeForeignKey(2,"树对象类型"),

	;
	
	private int value;
	private String displayName;
	RefFeildType(int _value,String _displayName)
	{
		this.value=_value;
		this.displayName=_displayName;
	}

	@Override
	public String value() {
		return this.value+"";
	}

	@Override
	public String displayName() {
		return this.displayName;
	}

}
