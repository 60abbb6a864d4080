/* Stand-in for the maker's com.web framework (not served anywhere): add, update, delete and list for a controller's entity, found through
   EntityContainer by the controller's name (SysProjectController: SysProject), with the subclass's hooks. */
package com.web.common.controller;

import com.base.id.generator.IDGenerator;
import com.data.access.core.BaseDao;
import com.data.access.core.DataObject;
import com.data.access.core.EntityContainer;
import com.data.access.domain.DataPage;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.domain.EntityParamInfo;
import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class WebController {

	protected void addBefore(IRequest request, Object entity) {
	}

	protected void updateBefore(IRequest request, Object entity) {
	}

	protected void deleteBefore(IRequest request, Object id) {
	}

	protected BaseDao dao() {
		BaseDao dao = EntityContainer.getDao(getClass().getSimpleName().replaceAll("Controller$", ""));
		if (dao == null) {
			throw new BizException(-1, "无效的实体:" + getClass().getSimpleName());
		}
		return dao;
	}

	@RequestMapping(value = "add", displayName = "新增")
	public int add(IRequest request) {
		return add(dao(), request, this);
	}

	@RequestMapping(value = "update", displayName = "修改")
	public int update(IRequest request) {
		return update(dao(), request, this);
	}

	@RequestMapping(value = "delete", displayName = "删除")
	public int delete(IRequest request) {
		return delete(dao(), request, this);
	}

	@RequestMapping(value = "list", displayName = "列表")
	public DataPage list(IRequest request) {
		return list(dao(), request, null);
	}

	static Object entity(BaseDao dao, IRequest request) {
		return EntityParamInfo.fill(dao.getDataObject().getMetaObjectClass(), request);
	}

	static int add(BaseDao dao, IRequest request, WebController hooks) {
		DataObject dataObject = dao.getDataObject();
		Object entity = entity(dao, request);
		hooks.addBefore(request, entity);
		if (dataObject.getPrimaryKeyValue(entity) == null && dataObject.primaryField().type().getJavaType() == Long.class) {
			dataObject.setPrimaryKeyValue(entity, IDGenerator.newId(dataObject.tableName()));
		}
		return dao.insertSelective(entity);
	}

	static int update(BaseDao dao, IRequest request, WebController hooks) {
		Object entity = entity(dao, request);
		if (dao.getDataObject().getPrimaryKeyValue(entity) == null) {
			throw new BizException(-1, dao.getDataObject().primaryField().fieldName() + "不可以为空值");
		}
		hooks.updateBefore(request, entity);
		return dao.updateSelectiveById(entity);
	}

	static int delete(BaseDao dao, IRequest request, WebController hooks) {
		IDataField primaryField = dao.getDataObject().primaryField();
		Object id = primaryField.type().toJavaValue(request.getParameter(primaryField.fieldName()));
		if (id == null) {
			throw new BizException(-1, primaryField.fieldName() + "不可以为空值");
		}
		hooks.deleteBefore(request, id);
		return dao.deleteById(id);
	}

	/** the rows whose fields equal the request's values, and that match extra */
	static DataPage list(BaseDao dao, IRequest request, IExpression extra) {
		IExpression filter = dao.getDataObject().getDynamicFilter(entity(dao, request));
		if (extra != null) {
			filter = filter == null ? extra : filter.and(extra);
		}
		List rows = dao.selectList(filter);
		DataPage page = new DataPage();
		page.setCount(rows.size());
		page.setDataList(rows);
		return page;
	}
}
