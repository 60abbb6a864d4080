/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): a parameter of one plain value. */
package com.netty.web.server.domain;

import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;

import java.lang.reflect.Array;
import java.util.List;

public class PrimitiveParamInfo extends BaseParamInfo {

	public PrimitiveParamInfo(ParamType type) {
		super(type);
	}

	@Override
	public Object bind(IRequest request, IResponse response) {
		List<String> texts = texts(request);
		Object value = texts.isEmpty() ? null : type.convert(texts.get(0));
		if (value == null && type.getType().isPrimitive()) {
			return Array.get(Array.newInstance(type.getType(), 1), 0);
		}
		return value;
	}
}
