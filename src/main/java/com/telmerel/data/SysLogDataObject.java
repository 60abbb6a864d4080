/*
 * Maps SysLog entities to the sys_log table for the DataObject base class. The constructor creates
 * one IDataField per column, each reading and writing one SysLog property, and registers them in
 * dataFields and dataFieldMaps. It then prebuilds the shared select, update, delete, count and
 * insert statements that the base class reuses. One lazily created instance holds all of this. The
 * other methods turn entities into field lists, filters and id maps, and turn result maps back
 * into SysLog objects.
 */
package com.telmerel.data;

import com.data.access.common.CommonType;
import com.data.access.common.Utils;
import com.data.access.core.DataField;
import com.data.access.core.DataObject;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.DeleteStatement;
import com.data.access.statement.InsertStatement;
import com.data.access.statement.SelectStatement;
import com.data.access.statement.UpdateStatement;
import com.telmerel.domain.SysLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysLogDataObject extends DataObject<SysLog> {

	/**
	 * Set only by getInstance(). The constructor is private, so getInstance() is the only way to
	 * get an object of this class.
	 */
	private static SysLogDataObject instance;

	/**
	 * Key field: primaryField() returns it, every by-id statement filters on it, and toIdMap and
	 * the primary-key methods use the matching SysLog property.
	 */
	public IDataField<Long> logId;

	public IDataField<String> logModuleName;

	public IDataField<String> logContent;

	public IDataField<Long> createTime;

	private SysLogDataObject() {
		super.tableName = "sys_log";
		logId = new DataField<SysLog, Long>("log_id", "logId", CommonType.BIGINT, true, false, this) {
			@Override
			public Long getValue(SysLog entity) {
				return entity.getLogId();
			}

			@Override
			public void setValue(SysLog entity, Long value) {
				entity.setLogId(value);
			}
		};
		logModuleName = new DataField<SysLog, String>("log_module_name", "logModuleName", CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysLog entity) {
				return entity.getLogModuleName();
			}

			@Override
			public void setValue(SysLog entity, String value) {
				entity.setLogModuleName(value);
			}
		};
		logContent = new DataField<SysLog, String>("log_content", "logContent", CommonType.TEXT, false, false, this) {
			@Override
			public String getValue(SysLog entity) {
				return entity.getLogContent();
			}

			@Override
			public void setValue(SysLog entity, String value) {
				entity.setLogContent(value);
			}
		};
		createTime = new DataField<SysLog, Long>("create_time", "createTime", CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysLog entity) {
				return entity.getCreateTime();
			}

			@Override
			public void setValue(SysLog entity, Long value) {
				entity.setCreateTime(value);
			}
		};

		// dataFieldMaps is keyed by fieldName(), which is the same key mapToObject uses to read
		// values from result maps.
		super.dataFields = new IDataField[] { logId, logModuleName, logContent, createTime };
		super.dataFieldMaps.put(logId.fieldName(), logId);
		super.dataFieldMaps.put(logModuleName.fieldName(), logModuleName);
		super.dataFieldMaps.put(logContent.fieldName(), logContent);
		super.dataFieldMaps.put(createTime.fieldName(), createTime);
		
		// Must run after dataFields is assigned, because it reads that array together with
		// primaryField(). Every update statement below shares this list.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[] { this.primaryField() });
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();

		// The count query selects only a count over logId, so it yields one value rather than the
		// full column list.
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[] { logId.count(null) }).build();
		super.insertSqlStatement = new InsertStatement(this).build();

		// The by-id forms filter on logId, using eq() for one row and in() for a set of ids.
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.logId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.logId.in()).build();

		super.deleteSqlStatement = new DeleteStatement(this).where(this.logId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(this.logId.in()).build();

		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(this.logId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(this.logId.in()).build();
	}

	/**
	 * Synchronized so that concurrent first calls build the statements once and all callers share
	 * the one instance.
	 */
	public static synchronized SysLogDataObject getInstance() {
		if (SysLogDataObject.instance == null) {
			SysLogDataObject.instance = new SysLogDataObject();
		}
		return SysLogDataObject.instance;
	}

	public IDataField<Long> primaryField() {
		return this.logId;
	}

	@SuppressWarnings("rawtypes")
	public Class<SysLog> getMetaObjectClass() {
		return SysLog.class;
	}

	public Object newDataEntity() {
		return new SysLog();
	}

	@SuppressWarnings("rawtypes")
	public List<IDataField> getDynamicDataFields(SysLog entity) {
		List<IDataField> dataFields = new ArrayList<IDataField>();
		// Only non-null properties are added, in declaration order; for example, a SysLog with
		// only logContent and createTime set yields [logContent, createTime]. A null entity throws
		// NullPointerException here, unlike getDynamicFilter.
		if (entity.getLogId() != null) {
			dataFields.add(this.logId);
		}
		if (entity.getLogModuleName() != null) {
			dataFields.add(this.logModuleName);
		}
		if (entity.getLogContent() != null) {
			dataFields.add(this.logContent);
		}
		if (entity.getCreateTime() != null) {
			dataFields.add(this.createTime);
		}

		return dataFields;
	}

	public IExpression getDynamicFilter(SysLog entity) {
		// Returns null both for a null entity and for an entity whose four properties are all
		// null, so callers must be able to handle having no filter.
		if (entity == null)
			return null;
		List<IExpression> expressions = new ArrayList<IExpression>();
		if (entity.getLogId() != null) {
			expressions.add(this.logId.eq(entity.getLogId()));
		}
		if (entity.getLogModuleName() != null) {
			expressions.add(this.logModuleName.eq(entity.getLogModuleName()));
		}
		if (entity.getLogContent() != null) {
			expressions.add(this.logContent.eq(entity.getLogContent()));
		}
		if (entity.getCreateTime() != null) {
			expressions.add(this.createTime.eq(entity.getCreateTime()));
		}

		// Example: logModuleName "a" and createTime 5 give two eq expressions. The first one, on
		// logModuleName, is returned after and() is called on it with the second.
		if (expressions.size() > 0) {
			IExpression filterExpression = expressions.get(0);
			for (int i = 1; i < expressions.size(); i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
	}

	public Map<Long, SysLog> toIdMap(List<SysLog> entitys) {
		Map<Long, SysLog> idMaps = new HashMap<Long, SysLog>();
		// Entities with a null logId are skipped, and for a repeated logId the later entity
		// replaces the earlier one. A null list or a null element throws NullPointerException.
		for (SysLog entity : entitys) {
			if (entity.getLogId() != null) {
				idMaps.put(entity.getLogId(), entity);
			}
		}
		return idMaps;
	}

	public Object getPrimaryKeyValue(SysLog entity) {
		return entity.getLogId();
	}

	@SuppressWarnings("unchecked")
	public void setPrimaryKeyValue(SysLog entity, Object value) {
		// A null value clears the key; any non-Long value, such as an Integer, throws
		// ClassCastException.
		entity.setLogId((Long) value);
	}

	public SysLog mapToObject(Map<String, Object> map) {
		Object tempValue = null;

		SysLog entity = new SysLog();
		// A missing key or a null value leaves the property as new SysLog() set it. Values must
		// already be Long or String, because a mismatched type such as Integer throws
		// ClassCastException on the cast.
		tempValue = map.get(this.logId.fieldName());
		if (tempValue != null) {
			entity.setLogId((Long) tempValue);
		}

		tempValue = map.get(this.logModuleName.fieldName());
		if (tempValue != null) {
			entity.setLogModuleName((String) tempValue);
		}

		tempValue = map.get(this.logContent.fieldName());
		if (tempValue != null) {
			entity.setLogContent((String) tempValue);
		}

		tempValue = map.get(this.createTime.fieldName());
		if (tempValue != null) {
			entity.setCreateTime((Long) tempValue);
		}

		return entity;
	}
}
