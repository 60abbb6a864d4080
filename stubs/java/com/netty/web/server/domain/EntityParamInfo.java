/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): a domain entity filled field by field from the request. */
package com.netty.web.server.domain;

import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class EntityParamInfo extends BaseParamInfo {

	public EntityParamInfo(ParamType type) {
		super(type);
	}

	@Override
	public Object bind(IRequest request, IResponse response) {
		return fill(type.getType(), request);
	}

	/** a new entity of the class with the request's values of its fields (its superclasses' too) */
	public static Object fill(Class<?> entityClass, IRequest request) {
		try {
			Object entity = entityClass.getDeclaredConstructor().newInstance();
			for (Class<?> c = entityClass; c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					String text = request.getParameter(field.getName());
					if (text == null || Modifier.isStatic(field.getModifiers())) {
						continue;
					}
					field.setAccessible(true);
					field.set(entity, new ParamType(field.getType()).convert(text));
				}
			}
			return entity;
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new BizException(-1, "参数错误:" + e.getMessage());
		}
	}
}
