/*
 * Maps SysApiDocument objects to the sys_api_document table for the data-access framework's
 * DataObject base class. The private constructor builds one DataField per property, each reading
 * and writing that property through the entity's getter and setter. It then registers the fields
 * in dataFields and dataFieldMaps and builds every select, update, delete, count and insert
 * statement once. getInstance hands out the single instance, so all callers share those fields and
 * statements. The remaining methods turn an entity into the list of its set fields or an equality
 * filter, key entities by documentId, and rebuild an entity from a name-to-value map.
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
import com.telmerel.domain.SysApiDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysApiDocumentDataObject extends DataObject<SysApiDocument>{
	private static SysApiDocumentDataObject instance;
	/**
	 * Public field objects; the constructor also uses them to build the keyed statements, so each
	 * must be assigned before those statements are built.
	 */
	public IDataField<Long> documentId;
	public IDataField<Long> projectId;
	public IDataField<String> documentName;
	public IDataField<String> documentContent;
	public IDataField<Long> createTime;
	public IDataField<Long> updateTime;
	public IDataField<Long> userId;
	public IDataField<Integer> dataStatus;
	private SysApiDocumentDataObject() {
		super.tableName = "sys_api_document";
		// documentId is the only field built with true as the fourth argument, and it is also what
		// primaryField returns.
		documentId = new DataField<SysApiDocument, Long>("document_id", "documentId",CommonType.BIGINT, true, false, this) {
			@Override
			public Long getValue(SysApiDocument obj) {
				return obj.getDocumentId();
			}
			@Override
			public void setValue(SysApiDocument obj, Long value) {
				obj.setDocumentId(value);
			}
		};
		projectId = new DataField<SysApiDocument, Long>("project_id", "projectId",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysApiDocument obj) {
				return obj.getProjectId();
			}
			@Override
			public void setValue(SysApiDocument obj, Long value) {
				obj.setProjectId(value);
			}
		};
		documentName = new DataField<SysApiDocument, String>("document_name", "documentName",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysApiDocument obj) {
				return obj.getDocumentName();
			}
			@Override
			public void setValue(SysApiDocument obj, String value) {
				obj.setDocumentName(value);
			}
		};
		documentContent = new DataField<SysApiDocument, String>("document_content", "documentContent",CommonType.TEXT, false, false, this) {
			@Override
			public String getValue(SysApiDocument obj) {
				return obj.getDocumentContent();
			}
			@Override
			public void setValue(SysApiDocument obj, String value) {
				obj.setDocumentContent(value);
			}
		};
		createTime = new DataField<SysApiDocument, Long>("create_time", "createTime",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysApiDocument obj) {
				return obj.getCreateTime();
			}
			@Override
			public void setValue(SysApiDocument obj, Long value) {
				obj.setCreateTime(value);
			}
		};
		updateTime = new DataField<SysApiDocument, Long>("update_time", "updateTime",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysApiDocument obj) {
				return obj.getUpdateTime();
			}
			@Override
			public void setValue(SysApiDocument obj, Long value) {
				obj.setUpdateTime(value);
			}
		};
		userId = new DataField<SysApiDocument, Long>("user_id", "userId",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysApiDocument obj) {
				return obj.getUserId();
			}
			@Override
			public void setValue(SysApiDocument obj, Long value) {
				obj.setUserId(value);
			}
		};
		dataStatus = new DataField<SysApiDocument, Integer>("data_status", "dataStatus",CommonType.TINYINT, false, false, this) {
			@Override
			public Integer getValue(SysApiDocument obj) {
				return obj.getDataStatus();
			}
			@Override
			public void setValue(SysApiDocument obj, Integer value) {
				obj.setDataStatus(value);
			}
		};
		
		// Array order sets the column order of every statement built from dataFields below; a
		// property left out here is also left out of those select statements.
		super.dataFields = new IDataField[]{documentId, projectId, documentName, documentContent, createTime, updateTime, userId, dataStatus};
		// Keyed by fieldName(), so two fields reporting the same name would leave only the later
		// one in the map.
		super.dataFieldMaps.put(documentId.fieldName(), documentId);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(documentName.fieldName(), documentName);
		super.dataFieldMaps.put(documentContent.fieldName(), documentContent);
		super.dataFieldMaps.put(createTime.fieldName(), createTime);
		super.dataFieldMaps.put(updateTime.fieldName(), updateTime);
		super.dataFieldMaps.put(userId.fieldName(), userId);
		super.dataFieldMaps.put(dataStatus.fieldName(), dataStatus);
		
		// primaryField() reads this.documentId, which is why this runs after the fields are
		// created; called earlier it would pass null. The resulting list is shared by all three
		// update statements.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{this.primaryField()});
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		// The count query selects documentId.count(null) rather than the full column list.
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{this.documentId.count(null)}).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		// The keyed statements reuse the base shapes and add one condition on documentId: eq() for
		// a single key, in() for the ById-list variants.
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.documentId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.documentId.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(this.documentId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(this.documentId.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(this.documentId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(this.documentId.in()).build();
	}
	/**
	 * Synchronized so two threads racing on the first call cannot each build an instance; every
	 * later call returns the same object.
	 */
	public static synchronized SysApiDocumentDataObject getInstance() {
		if(instance == null) instance = new SysApiDocumentDataObject();
		return instance;
	}
	public IDataField<Long> primaryField() {
		return this.documentId;
	}
	public Class<SysApiDocument> getMetaObjectClass() {
		return SysApiDocument.class;
	}
	public Object newDataEntity() {
		return new SysApiDocument();
	}
	/**
	 * Lists only the fields whose property is non-null, in declaration order. For example, an
	 * entity with just projectId=7 and documentName set gives [projectId, documentName], and an
	 * empty entity gives an empty list. A null entity throws NullPointerException at the first
	 * getter.
	 */
	@Override
	public List<IDataField> getDynamicDataFields(SysApiDocument obj) {
		List<IDataField> dataFields = new ArrayList<>();
		if(obj.getDocumentId() != null) dataFields.add(this.documentId);
		if(obj.getProjectId() != null) dataFields.add(this.projectId);
		if(obj.getDocumentName() != null) dataFields.add(this.documentName);
		if(obj.getDocumentContent() != null) dataFields.add(this.documentContent);
		if(obj.getCreateTime() != null) dataFields.add(this.createTime);
		if(obj.getUpdateTime() != null) dataFields.add(this.updateTime);
		if(obj.getUserId() != null) dataFields.add(this.userId);
		if(obj.getDataStatus() != null) dataFields.add(this.dataStatus);
		return dataFields;
	}
	/**
	 * Builds one eq condition per non-null property and chains them by calling and() on the first
	 * with each of the rest. An entity with projectId=7 and dataStatus=1 yields projectId.eq(7)
	 * combined with dataStatus.eq(1). A null entity, or one with every property null, yields null.
	 */
	@Override
	public IExpression getDynamicFilter(SysApiDocument obj) {
		if(obj == null) return null;
		List<IExpression> expressions = new ArrayList<>();
		if(obj.getDocumentId() != null) expressions.add(this.documentId.eq(obj.getDocumentId()));
		if(obj.getProjectId() != null) expressions.add(this.projectId.eq(obj.getProjectId()));
		if(obj.getDocumentName() != null) expressions.add(this.documentName.eq(obj.getDocumentName()));
		if(obj.getDocumentContent() != null) expressions.add(this.documentContent.eq(obj.getDocumentContent()));
		if(obj.getCreateTime() != null) expressions.add(this.createTime.eq(obj.getCreateTime()));
		if(obj.getUpdateTime() != null) expressions.add(this.updateTime.eq(obj.getUpdateTime()));
		if(obj.getUserId() != null) expressions.add(this.userId.eq(obj.getUserId()));
		if(obj.getDataStatus() != null) expressions.add(this.dataStatus.eq(obj.getDataStatus()));
		if(expressions.size() > 0) {
			IExpression filterExpression = expressions.get(0);
			for(int i = 1; i < expressions.size(); i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
	}
	/**
	 * Entities with a null documentId are skipped. For duplicate ids the later entity in the list
	 * replaces the earlier one, because HashMap.put overwrites. A null list or null element throws
	 * NullPointerException.
	 */
	public Map<Long, SysApiDocument> toIdMap(List<SysApiDocument> entitys) {
		Map<Long, SysApiDocument> idMaps = new HashMap<>();
		for(SysApiDocument entity : entitys) {
			if(entity.getDocumentId() != null) {
				idMaps.put(entity.getDocumentId(), entity);
			}
		}
		return idMaps;
	}
	@Override
	public Object getPrimaryKeyValue(SysApiDocument obj) {
		return obj.getDocumentId();
	}
	/**
	 * The cast requires a Long; an Integer key such as 5 throws ClassCastException instead of
	 * being widened.
	 */
	@Override
	public void setPrimaryKeyValue(SysApiDocument obj, Object value) {
		obj.setDocumentId((Long)value);
	}
	/**
	 * Looks up each property under its field's fieldName(); a missing or null entry leaves that
	 * property as new SysApiDocument() set it. Values must already have the exact Java type cast
	 * here, so a Long stored for dataStatus throws ClassCastException.
	 */
	@Override
	public SysApiDocument mapToObject(Map<String, Object> map) {
		SysApiDocument obj = new SysApiDocument();
		Object tempValue = null;
		tempValue = map.get(this.documentId.fieldName());
		if(tempValue != null) obj.setDocumentId((Long)tempValue);
		tempValue = map.get(this.projectId.fieldName());
		if(tempValue != null) obj.setProjectId((Long)tempValue);
		tempValue = map.get(this.documentName.fieldName());
		if(tempValue != null) obj.setDocumentName((String)tempValue);
		tempValue = map.get(this.documentContent.fieldName());
		if(tempValue != null) obj.setDocumentContent((String)tempValue);
		tempValue = map.get(this.createTime.fieldName());
		if(tempValue != null) obj.setCreateTime((Long)tempValue);
		tempValue = map.get(this.updateTime.fieldName());
		if(tempValue != null) obj.setUpdateTime((Long)tempValue);
		tempValue = map.get(this.userId.fieldName());
		if(tempValue != null) obj.setUserId((Long)tempValue);
		tempValue = map.get(this.dataStatus.fieldName());
		if(tempValue != null) obj.setDataStatus((Integer)tempValue);
		return obj;
	}
}
