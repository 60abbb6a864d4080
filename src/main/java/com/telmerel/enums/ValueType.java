/*
 * Four parameter value types, each with a number, a label and an ext string naming the type; for
 * example, Long has 4 and ext "Long".
 */
package com.telmerel.enums;

import com.web.inter.IEnumDataSource;

/**
 *参数值类型
 */
public enum  ValueType implements IEnumDataSource {
	
	/**
	 * These constant names are fields, so in type positions such as the getItemByValue parameter,
	 * Integer and String still mean the java.lang types.
	 */
	Integer(1, "整形","Integer"),
	Dobule(2, "小数型","Dobule"),
	Long(4, "长整型","Long"),
	String(3, "字符串","String"),
	;
	
	private int value;
	private String displayName;
	private String ext;
	public int intValue(){return value;}
	public String getExt() {
		return ext;
	}

	private ValueType(int _value,String _displayName,String _ext)
	{
		this.value=_value;
		this.displayName=_displayName;
		this.ext=_ext;
	}


	public String value() {
		return this.value+"";
	}

	public String displayName() {
		return this.displayName;
	}
	/**
	 * Linear scan by number: 3 gives String and an unknown number gives null. A null argument
	 * throws NullPointerException when it is unboxed for the == test.
	 */
	public static ValueType getItemByValue(Integer value){
		ValueType[] values=ValueType.values();
		for(ValueType type:values){
			if(type.intValue()==value){
				return type;
			}
		}
		return null;
	}


}
