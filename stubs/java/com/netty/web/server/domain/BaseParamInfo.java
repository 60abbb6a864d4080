/* Stand-in for the maker's com.netty.web.server framework (not served anywhere): the description of a method parameter or entity field, and its binding from a request.
   This base binds the request and response themselves; the subclasses bind values. */
package com.netty.web.server.domain;

import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseParamInfo {
	public static final String NO_DEFAULT = "<-?->";
	protected ParamType type;
	private String aliasName;
	private String displayName;
	private String join = ",";
	private boolean isNull = true;
	private String nullErrorMsg;
	private String defaultValue = NO_DEFAULT;
	private DefaultValidate validate;

	public BaseParamInfo(ParamType type) {
		this.type = type;
	}

	public ParamType getType() {
		return type;
	}

	/** the name is bound through the alias; nothing reads it back */
	public void setParamName(String paramName) {
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getJoin() {
		return join;
	}

	public void setJoin(String join) {
		this.join = join;
	}

	public boolean isNull() {
		return isNull;
	}

	public void setNull(boolean isNull) {
		this.isNull = isNull;
	}

	public void setNullErrorMsg(String nullErrorMsg) {
		this.nullErrorMsg = nullErrorMsg;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setValidate(DefaultValidate validate) {
		this.validate = validate;
	}

	/** the request's texts of this parameter, else its default; a required one that has neither is refused */
	protected List<String> texts(IRequest request) {
		List<String> values = request.getParameterMap().get(aliasName);
		if (values == null || values.isEmpty()) {
			values = NO_DEFAULT.equals(defaultValue) ? Collections.emptyList() : Collections.singletonList(defaultValue);
		}
		if (values.isEmpty() && !isNull) {
			throw new BizException(-1, nullErrorMsg == null ? (displayName == null ? aliasName : displayName) + "不可以为空值" : nullErrorMsg);
		}
		if (validate != null) {
			for (String value : values) {
				validate.check(value);
			}
		}
		return new ArrayList<>(values);
	}

	/** the value of this parameter for a call */
	public Object bind(IRequest request, IResponse response) {
		if (type.getType().isInstance(request)) return request;
		if (type.getType().isInstance(response)) return response;
		return null;
	}
}
