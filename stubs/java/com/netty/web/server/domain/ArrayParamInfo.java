/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): an array or list parameter: the value repeated, or one value split on join. */
package com.netty.web.server.domain;

import com.netty.web.server.inter.IMutilValue;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class ArrayParamInfo extends BaseParamInfo implements IMutilValue {
	private final Class<?> containerType;

	/** type is the item's type; containerType the array or list class */
	public ArrayParamInfo(ParamType type, Class<?> containerType) {
		super(type);
		this.containerType = containerType;
	}

	@Override
	public void setDefaultValue(String[] defaultValues) {
		setDefaultValue(String.join(getJoin(), defaultValues));
	}

	@Override
	public Object bind(IRequest request, IResponse response) {
		List<String> texts = texts(request);
		if (texts.size() == 1 && getJoin() != null && !getJoin().isEmpty()) {
			texts = Arrays.asList(texts.get(0).split(Pattern.quote(getJoin())));
		}
		List<Object> items = new ArrayList<>();
		for (String text : texts) {
			items.add(type.convert(text));
		}
		if (!containerType.isArray()) {
			return texts.isEmpty() && isNull() ? null : items;
		}
		Object array = Array.newInstance(type.getType(), items.size());
		for (int i = 0; i < items.size(); i++) {
			Array.set(array, i, items.get(i));
		}
		return array;
	}
}
