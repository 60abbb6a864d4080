/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): JSON, names, and the parameter descriptions that the server binds with and ApiManager publishes. */
package com.netty.web.server.common;

import com.alibaba.fastjson.JSON;
import com.data.access.core.BaseDao;
import com.data.access.core.EntityContainer;
import com.netty.web.server.annotaction.FeildAttribute;
import com.netty.web.server.annotaction.RequestParam;
import com.netty.web.server.domain.ArrayParamInfo;
import com.netty.web.server.domain.BaseParamInfo;
import com.netty.web.server.domain.DefaultValidate;
import com.netty.web.server.domain.EntityParamInfo;
import com.netty.web.server.domain.ParamType;
import com.netty.web.server.domain.PrimitiveParamInfo;
import com.netty.web.server.inter.IFile;
import com.netty.web.server.inter.IMutilValue;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utils {

	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0;
	}

	public static String firstLower(String value) {
		return isEmpty(value) ? value : value.substring(0, 1).toLowerCase() + value.substring(1);
	}

	public static String toJson(Object value) {
		return JSON.toJSONString(value);
	}

	public static String join(List<String> items, String separator) {
		return String.join(separator, items);
	}

	public static String[] getMethodParamNames(Method method) {
		java.lang.reflect.Parameter[] parameters = method.getParameters();
		String[] names = new String[parameters.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = parameters[i].getName();
		}
		return names;
	}

	/** the primary key field of an entity type, from its registered DataObject */
	@SuppressWarnings("rawtypes")
	public static String getEntityPrimaryKeyName(ParamType type) {
		BaseDao dao = EntityContainer.getDao(type.getType().getName());
		return dao == null ? null : dao.getDataObject().primaryField().fieldName();
	}

	public static BaseParamInfo getParamInfo(Type type, String paramName) {
		BaseParamInfo info = getParamInfo(type, new HashSet<>());
		info.setAliasName(paramName);
		return info;
	}

	static boolean isPlain(Class<?> c) {
		return c.isPrimitive() || c.isEnum() || c == String.class || Number.class.isAssignableFrom(c)
				|| c == Boolean.class || c == Character.class;
	}

	static BaseParamInfo getParamInfo(Type type, Set<Class<?>> building) {
		if (type instanceof ParameterizedType) {
			Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
			Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
			if (Collection.class.isAssignableFrom(raw)) {
				return new ArrayParamInfo(getParamInfo(item, building).getType(), raw);
			}
			type = raw;
		}
		Class<?> c = type instanceof Class ? (Class<?>) type : Object.class;
		if (c.isArray()) {
			return new ArrayParamInfo(getParamInfo(c.getComponentType(), building).getType(), c);
		}
		if (isPlain(c)) {
			return new PrimitiveParamInfo(new ParamType(c));
		}
		if (c == Object.class || c == void.class || Map.class.isAssignableFrom(c) || c.isInterface()
				|| IRequest.class.isAssignableFrom(c) || IResponse.class.isAssignableFrom(c) || IFile.class.isAssignableFrom(c)) {
			return new BaseParamInfo(new ParamType(c));
		}
		if (building.contains(c)) {
			// an entity that refers to itself
			return new BaseParamInfo(null);
		}
		building.add(c);
		ParamType paramType = new ParamType(c);
		List<BaseParamInfo> fields = new ArrayList<>();
		for (Field field : c.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			BaseParamInfo fieldInfo = getParamInfo(field.getGenericType(), building);
			FeildAttribute attribute = field.getAnnotation(FeildAttribute.class);
			fieldInfo.setAliasName(field.getName());
			fieldInfo.setDisplayName(attribute == null || isEmpty(attribute.displayName()) ? field.getName() : attribute.displayName());
			fieldInfo.setNull(attribute == null || attribute.isNull());
			fields.add(fieldInfo);
		}
		building.remove(c);
		paramType.setFieldParamInfos(fields.toArray(new BaseParamInfo[0]));
		return new EntityParamInfo(paramType);
	}

	/** the descriptions of a method's parameters with their @RequestParam settings, as the server binds them */
	public static BaseParamInfo[] getMethodParamInfos(Method method) {
		Type[] types = method.getGenericParameterTypes();
		String[] names = getMethodParamNames(method);
		BaseParamInfo[] params = new BaseParamInfo[types.length];
		for (int i = 0; i < types.length; i++) {
			params[i] = getParamInfo(types[i], names[i]);
			params[i].setDisplayName(names[i]);
			RequestParam reqParam = method.getParameters()[i].getAnnotation(RequestParam.class);
			if (reqParam == null) {
				continue;
			}
			if (!isEmpty(reqParam.value())) {
				params[i].setAliasName(reqParam.value().trim());
			}
			if (!isEmpty(reqParam.displayName())) {
				params[i].setDisplayName(reqParam.displayName());
			}
			params[i].setJoin(reqParam.join());
			params[i].setNull(!reqParam.required());
			if (reqParam.required()) {
				params[i].setNullErrorMsg(isEmpty(reqParam.nullErrorMsg()) ? params[i].getDisplayName() + "不可以为空值"
						: String.format(reqParam.nullErrorMsg(), params[i].getDisplayName()));
			} else if (params[i] instanceof IMutilValue) {
				((IMutilValue) params[i]).setDefaultValue(reqParam.defaultValue().split(params[i].getJoin()));
			} else {
				params[i].setDefaultValue(reqParam.defaultValue());
			}
			if (reqParam.validator().length > 0) {
				params[i].setValidate(new DefaultValidate(params[i], reqParam.validator()));
			}
		}
		return params;
	}
}
