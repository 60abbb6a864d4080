/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): the Java type of a parameter and, for an entity, its fields. */
package com.netty.web.server.domain;

public class ParamType {
	private final Class<?> type;
	private BaseParamInfo[] fieldParamInfos = new BaseParamInfo[0];

	public ParamType(Class<?> type) {
		this.type = type;
	}

	public Class<?> getType() {
		return type;
	}

	/** the fields declared by an entity class (not its superclass's); empty for other types */
	public BaseParamInfo[] getFieldParamInfos() {
		return fieldParamInfos;
	}

	public void setFieldParamInfos(BaseParamInfo[] fieldParamInfos) {
		this.fieldParamInfos = fieldParamInfos;
	}

	/** a request's text turned into this type */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object convert(String value) {
		if (type == String.class || type == Object.class) return value;
		if (value == null || value.trim().isEmpty()) return null;
		value = value.trim();
		if (type == Long.class || type == long.class) return Long.valueOf(value);
		if (type == Integer.class || type == int.class) return Integer.valueOf(value);
		if (type == Short.class || type == short.class) return Short.valueOf(value);
		if (type == Byte.class || type == byte.class) return Byte.valueOf(value);
		if (type == Double.class || type == double.class) return Double.valueOf(value);
		if (type == Float.class || type == float.class) return Float.valueOf(value);
		if (type == Boolean.class || type == boolean.class) return "true".equalsIgnoreCase(value) || "1".equals(value);
		if (type == Character.class || type == char.class) return value.charAt(0);
		if (type == java.math.BigDecimal.class) return new java.math.BigDecimal(value);
		if (type.isEnum()) return Enum.valueOf((Class) type, value);
		return value;
	}
}
