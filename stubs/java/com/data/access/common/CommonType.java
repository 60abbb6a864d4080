/*
 * Stand-in for the maker's com.data.access framework (not served anywhere): the column types the
 * generated DataObjects name, with the SQL type used in schema files and the Java type of a value.
 */
package com.data.access.common;

public enum CommonType {
	BIGINT(Long.class), INT(Integer.class), TINYINT(Integer.class), BIT(Integer.class),
	DOUBLE(Double.class), VARCHAR(String.class), TEXT(String.class);

	private final Class<?> javaType;

	CommonType(Class<?> javaType) {
		this.javaType = javaType;
	}

	public Class<?> getJavaType() {
		return javaType;
	}

	/** turns a JDBC value into this type's Java value */
	public Object toJavaValue(Object value) {
		if (value == null || javaType.isInstance(value)) {
			return value;
		}
		if (value instanceof Boolean) {
			value = ((Boolean) value) ? 1 : 0;
		}
		if (javaType == String.class) {
			return value.toString();
		}
		if (value instanceof Number) {
			Number number = (Number) value;
			if (javaType == Long.class) return number.longValue();
			if (javaType == Integer.class) return number.intValue();
			return number.doubleValue();
		}
		String text = value.toString();
		if (javaType == Long.class) return Long.valueOf(text);
		if (javaType == Integer.class) return Integer.valueOf(text);
		return Double.valueOf(text);
	}
}
