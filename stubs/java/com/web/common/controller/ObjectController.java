/* Stand-in for the maker's com.web framework (not served anywhere): add, update, delete and list by objectAlias for the object definitions that
   have no controller of their own, served at object/. Listing a dynamic object loads its data source;
   listing a stored one applies the definition's filters and user-id macro. */
package com.web.common.controller;

import com.data.access.core.BaseDao;
import com.data.access.domain.DataPage;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;
import com.web.base.ObjectDefines;
import com.web.domain.ObjectDefine;
import com.web.inter.IDataFilter;

import java.util.Map;

@Controller
@RequestMapping(value = "object", displayName = "对象")
@SuppressWarnings({"rawtypes", "unchecked"})
public class ObjectController {
	private final WebController hooks = new WebController();

	static ObjectDefine define(String objectAlias) {
		ObjectDefine objectDefine = ObjectDefines.getObjectDefine(objectAlias);
		if (objectDefine == null) {
			throw new BizException(-1, "对象【" + objectAlias + "】不存在");
		}
		return objectDefine;
	}

	static BaseDao dao(ObjectDefine objectDefine) {
		BaseDao dao = objectDefine.getObjectDao();
		if (dao == null) {
			throw new BizException(-1, "对象【" + objectDefine.getObjectId() + "】不可以修改");
		}
		return dao;
	}

	@RequestMapping(value = "add", displayName = "新增")
	public int add(String objectAlias, IRequest request) {
		return WebController.add(dao(define(objectAlias)), request, hooks);
	}

	@RequestMapping(value = "update", displayName = "修改")
	public int update(String objectAlias, IRequest request) {
		return WebController.update(dao(define(objectAlias)), request, hooks);
	}

	@RequestMapping(value = "delete", displayName = "删除")
	public int delete(String objectAlias, IRequest request) {
		return WebController.delete(dao(define(objectAlias)), request, hooks);
	}

	@RequestMapping(value = "list", displayName = "列表")
	public DataPage<?> list(String objectAlias, IRequest request) {
		ObjectDefine objectDefine = define(objectAlias);
		if (objectDefine.getDynamicObject() != null) {
			return objectDefine.getDynamicObject().loadDataSource(request.getParameterMap());
		}
		IExpression extra = null;
		for (Map.Entry<IDataField, IDataFilter> entry : objectDefine.getFilters().entrySet()) {
			IExpression expression = entry.getValue().getExpression(entry.getKey(), request);
			extra = extra == null ? expression : extra.and(expression);
		}
		if (objectDefine.getUserIdField() != null && objectDefine.getUserIdFieldMacro() != null) {
			IExpression expression = objectDefine.getUserIdField().eqValue(objectDefine.getUserIdFieldMacro().getValue(request));
			extra = extra == null ? expression : extra.and(expression);
		}
		return WebController.list(dao(objectDefine), request, extra);
	}
}
