/*
 * Renders a JSON-like text outline of a Java return type. toJson special-cases void and Map types
 * and prints just the simple name for types without fields. For other types, toEntityTypeJson
 * recursively writes each field as alias:display name(type), wraps multi-value params in brackets
 * and folds superclass fields into the same block.
 */
package com.telmerel.client;

import com.netty.web.server.common.Utils;
import com.netty.web.server.domain.BaseParamInfo;
import com.netty.web.server.inter.IMutilValue;

import java.io.Serializable;
import java.lang.reflect.Type;

public class ReturnInfo implements Serializable {

	private static final long serialVersionUID = -7343272469355967996L;
	private Type type = null;

	public ReturnInfo(Type type) {
		this.type = type;

	}

	public String toJson() {
		int indent = 0;
		if (type == void.class) {
			return "空值";
		}
		// Any type whose string form contains java.util.Map, parameterised or not, is shown only
		// as "map".
		if (type.toString().indexOf("java.util.Map") > -1) {
			return "map";
		}
		StringBuilder sb = new StringBuilder();
		BaseParamInfo param = Utils.getParamInfo(type, null);
		// If an exception occurs, it is printed and the partial text is returned.
		try{
		if (param.getType().getFieldParamInfos() != null
				&& param.getType().getFieldParamInfos().length > 0) {
			toEntityTypeJson(sb, param, indent, false);
		} else {
			sb.append(param.getType().getType().getSimpleName());
		}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return sb.toString();
	}

	void toEntityTypeJson(StringBuilder sb, BaseParamInfo param,
			int indent, boolean isSuper) {
		// Superclass passes write no braces, so inherited fields land inside the subclass block.
		if (!isSuper) {
			if (param instanceof IMutilValue) {
				sb.append(getIndentString(indent) + "[\\n");
				sb.append(getIndentString(indent + 1) + "{\\n");
			} else {
				sb.append(getIndentString(indent) + "{\\n");
			}
		}

		for (BaseParamInfo fieldParam : param.getType().getFieldParamInfos()) {
			sb.append(getIndentString(indent + 1));
			sb.append(fieldParam.getAliasName());
			sb.append(":");
			// A field with no resolved type is marked as a self-reference instead of being walked.
			if(fieldParam.getType()==null){
				sb.append("【自引用】\\n");
			}else{
			if (fieldParam.getType().getFieldParamInfos() != null
					&& fieldParam.getType().getFieldParamInfos().length > 0) {
				toEntityTypeJson(sb, fieldParam, indent + 1, false);
			} else {
				sb.append(fieldParam.getDisplayName());
				if (fieldParam.getType() != null) {
					sb.append("(" + fieldParam.getType().getType().getSimpleName()+ ")");
				}
				sb.append("\\n");
			}
			}
		}
		if (param.getType().getType().getSuperclass() != Object.class) {
			BaseParamInfo superParamInfo = Utils.getParamInfo(
					param.getType().getType().getSuperclass(), null);
			toEntityTypeJson(sb, superParamInfo, indent, true);
		}

		if (!isSuper) {
			if (param instanceof IMutilValue) {
				sb.append(getIndentString(indent + 1) + "}\\n");
				sb.append(getIndentString(indent) + "]\\n");
			} else {
				sb.append(getIndentString(indent) + "}\\n");
			}
		}

	}

	String getIndentString(int indent) {
		if (indent <= 0) {
			return "";
		}
		// For example, indent 2 gives "%-6s", which pads an empty string to six spaces.
		return String.format("%-" + (indent * 3) + "s", "");
	}

}
