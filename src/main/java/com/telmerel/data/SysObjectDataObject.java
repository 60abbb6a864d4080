/*
 * Maps SysObject entities onto the sys_object table for the DataObject data-access layer. The
 * private constructor creates one DataField per column, registers them in the inherited array and
 * lookup map, and prebuilds the select, count, insert, update and delete statements, all keyed on
 * objectId. A single lazily created instance comes from getInstance. The remaining methods work
 * per entity: they list the fields whose properties are non-null, build an equality filter from
 * those properties, index entities by objectId, and rebuild an entity from a column map.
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
import com.telmerel.domain.SysObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysObjectDataObject extends DataObject<SysObject> {
	
	/**
	 * Set on the first getInstance call and returned unchanged by every later one.
	 */
	private static SysObjectDataObject instance;
	
	public IDataField<Long> objectId;
	
	public IDataField<Long> projectId;
	
	public IDataField<String> alias;
	
	public IDataField<String> name;
	
	public IDataField<String> typeName;
	
	public IDataField<String> displayFieldId;
	
	public IDataField<Integer> idGenerator;
	
	public IDataField<String> parentFieldId;
	
	public IDataField<String> userIdFiled;
	
	public IDataField<Long> createTime;
	
	public IDataField<Long> updateTime;
	
	private SysObjectDataObject() {
		super.tableName = "sys_object";
		
		// objectId is the only field created with the first boolean true, and primaryField returns
		// it, so every by-key statement below filters on object_id.
		objectId = new DataField<SysObject, Long>("object_id","objectId", CommonType.BIGINT, true, false,this){

			@Override
			public Long getValue(SysObject entity) {
				return entity.getObjectId();
			}

			@Override
			public void setValue(SysObject entity, Long value) {
				entity.setObjectId(value);
			}
			
		};
		
		projectId = new DataField<SysObject, Long>("project_id","projectId", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysObject entity) {
				return entity.getProjectId();
			}

			@Override
			public void setValue(SysObject entity, Long value) {
				entity.setProjectId(value);
			}
			
		};
		
		// The VARCHAR columns here and below are carried as String; their getters and setters pass
		// the entity's String properties straight through.
		alias = new DataField<SysObject, String>("alias","alias", CommonType.VARCHAR, false, false,this){

			@Override
			public String getValue(SysObject entity) {
				return entity.getAlias();
			}

			@Override
			public void setValue(SysObject entity, String value) {
				entity.setAlias(value);
			}
			
		};
		
		name = new DataField<SysObject, String>("name","name", CommonType.VARCHAR, false, false,this){

			@Override
			public String getValue(SysObject entity) {
				return entity.getName();
			}

			@Override
			public void setValue(SysObject entity, String value) {
				entity.setName(value);
			}
			
		};
		
		typeName = new DataField<SysObject, String>("type_name","typeName", CommonType.VARCHAR, false, false,this){

			@Override
			public String getValue(SysObject entity) {
				return entity.getTypeName();
			}

			@Override
			public void setValue(SysObject entity, String value) {
				entity.setTypeName(value);
			}
			
		};
		
		displayFieldId = new DataField<SysObject, String>("display_field_id","displayFieldId", CommonType.VARCHAR, false, false,this){

			@Override
			public String getValue(SysObject entity) {
				return entity.getDisplayFieldId();
			}

			@Override
			public void setValue(SysObject entity, String value) {
				entity.setDisplayFieldId(value);
			}
			
		};
		
		// The TINYINT column id_generator is held as an Integer, unlike the Long and String fields
		// around it.
		idGenerator = new DataField<SysObject, Integer>("id_generator","idGenerator", CommonType.TINYINT, false, false,this){

			@Override
			public Integer getValue(SysObject entity) {
				return entity.getIdGenerator();
			}

			@Override
			public void setValue(SysObject entity, Integer value) {
				entity.setIdGenerator(value);
			}
			
		};
		
		parentFieldId = new DataField<SysObject, String>("parent_field_id","parentFieldId", CommonType.VARCHAR, false, false,this){

			@Override
			public String getValue(SysObject entity) {
				return entity.getParentFieldId();
			}

			@Override
			public void setValue(SysObject entity, String value) {
				entity.setParentFieldId(value);
			}
			
		};
		
		// The column user_id_filed and the property userIdFiled are spelled this way in both the
		// table mapping and the entity accessors, so renaming one side alone would break the
		// mapping.
		userIdFiled = new DataField<SysObject, String>("user_id_filed","userIdFiled", CommonType.VARCHAR, false, false,this){

			@Override
			public String getValue(SysObject entity) {
				return entity.getUserIdFiled();
			}

			@Override
			public void setValue(SysObject entity, String value) {
				entity.setUserIdFiled(value);
			}
			
		};
		
		createTime = new DataField<SysObject, Long>("create_time","createTime", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysObject entity) {
				return entity.getCreateTime();
			}

			@Override
			public void setValue(SysObject entity, Long value) {
				entity.setCreateTime(value);
			}
			
		};
		
		updateTime = new DataField<SysObject, Long>("update_time","updateTime", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysObject entity) {
				return entity.getUpdateTime();
			}

			@Override
			public void setValue(SysObject entity, Long value) {
				entity.setUpdateTime(value);
			}
			
		};
		
		// All eleven fields must exist and be registered before the statements below are built,
		// because the builders are given this object and dataFields; the map lets callers find a
		// field by its fieldName().
		super.dataFields = new IDataField[] { objectId, projectId, alias, name, typeName, displayFieldId, idGenerator, parentFieldId, userIdFiled, createTime, updateTime };
		super.dataFieldMaps.put(objectId.fieldName(), objectId);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(alias.fieldName(), alias);
		super.dataFieldMaps.put(name.fieldName(), name);
		super.dataFieldMaps.put(typeName.fieldName(), typeName);
		super.dataFieldMaps.put(displayFieldId.fieldName(), displayFieldId);
		super.dataFieldMaps.put(idGenerator.fieldName(), idGenerator);
		super.dataFieldMaps.put(parentFieldId.fieldName(), parentFieldId);
		super.dataFieldMaps.put(userIdFiled.fieldName(), userIdFiled);
		super.dataFieldMaps.put(createTime.fieldName(), createTime);
		super.dataFieldMaps.put(updateTime.fieldName(), updateTime);

		// The SET list shared by all three update statements, derived from the full field array
		// with objectId passed as the field to compare against.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[] { primaryField() });
		// Each statement is built once per instance and stored in inherited fields. The base ones
		// have no where clause, while the rest filter on objectId: eq for a single row and in for
		// a list of keys.
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		// The count statement selects a count over objectId, with null passed as the count
		// argument.
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[] { objectId.count(null)  }).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(objectId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(objectId.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(objectId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(objectId.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(objectId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(objectId.in()).build();

	}
			
	/**
	 * Synchronized so that concurrent first calls cannot both see null and construct two
	 * instances; the private constructor leaves this as the only way to obtain one.
	 */
	public static synchronized SysObjectDataObject getInstance(){
		if(instance == null){
			instance = new SysObjectDataObject();
		}
		return instance;
	}

	public IDataField<Long> primaryField() {
		return objectId;
	}

	public Class<SysObject> getMetaObjectClass() {
		return SysObject.class;
	}

	public Object newDataEntity() {
		return new SysObject();
	}

	@Override
	public List<IDataField> getDynamicDataFields(SysObject entity) {
		
		// Each field is added only when its property is non-null, in column order. An entity with
		// name = "order" and idGenerator = 1 gives [name, idGenerator], and an empty entity gives
		// an empty list. An empty string still counts as set, since only null is checked.
		List<IDataField> dataFields = new ArrayList<IDataField>();
		
		if(entity.getObjectId() != null){
			dataFields.add(objectId);
		}
		
		if(entity.getProjectId() != null){
			dataFields.add(projectId);
		}
		
		if(entity.getAlias() != null){
			dataFields.add(alias);
		}
		
		if(entity.getName() != null){
			dataFields.add(name);
		}
		
		if(entity.getTypeName() != null){
			dataFields.add(typeName);
		}
		
		if(entity.getDisplayFieldId() != null){
			dataFields.add(displayFieldId);
		}
		
		if(entity.getIdGenerator() != null){
			dataFields.add(idGenerator);
		}
		
		if(entity.getParentFieldId() != null){
			dataFields.add(parentFieldId);
		}
		
		if(entity.getUserIdFiled() != null){
			dataFields.add(userIdFiled);
		}
		
		if(entity.getCreateTime() != null){
			dataFields.add(createTime);
		}
		
		if(entity.getUpdateTime() != null){
			dataFields.add(updateTime);
		}
		
		return dataFields;
		
	}

	@Override
	public IExpression getDynamicFilter(SysObject entity) {
		
		// A null entity yields no filter, the same result as an entity with every property null.
		if(entity == null){
			return null;
		}
		
		List<IExpression> expressions = new ArrayList<IExpression>();
		
		if(entity.getObjectId() != null){
			expressions.add(objectId.eq(entity.getObjectId()));
		}
		
		if(entity.getProjectId() != null){
			expressions.add(projectId.eq(entity.getProjectId()));
		}
		
		if(entity.getAlias() != null){
			expressions.add(alias.eq(entity.getAlias()));
		}
		
		if(entity.getName() != null){
			expressions.add(name.eq(entity.getName()));
		}
		
		if(entity.getTypeName() != null){
			expressions.add(typeName.eq(entity.getTypeName()));
		}
		
		if(entity.getDisplayFieldId() != null){
			expressions.add(displayFieldId.eq(entity.getDisplayFieldId()));
		}
		
		if(entity.getIdGenerator() != null){
			expressions.add(idGenerator.eq(entity.getIdGenerator()));
		}
		
		if(entity.getParentFieldId() != null){
			expressions.add(parentFieldId.eq(entity.getParentFieldId()));
		}
		
		if(entity.getUserIdFiled() != null){
			expressions.add(userIdFiled.eq(entity.getUserIdFiled()));
		}
		
		if(entity.getCreateTime() != null){
			expressions.add(createTime.eq(entity.getCreateTime()));
		}
		
		if(entity.getUpdateTime() != null){
			expressions.add(updateTime.eq(entity.getUpdateTime()));
		}
		
		if(expressions.size() > 0){
			// The first expression is the one returned, and each later one is passed to its and.
			// With projectId = 4 and alias = "ord" set, the projectId expression is returned with
			// the alias expression and-ed to it.
			IExpression filterExpression = expressions.get(0);
			
			for (int i = 1; i < expressions.size(); i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		
		return null;
	}
	
	public Map<Long, SysObject> toIdMap(List<SysObject> entitys){
		// Entities whose objectId is null are skipped. When two entities share an objectId, the
		// later one in the list overwrites the earlier, so the map can hold fewer entries than the
		// list.
		Map<Long, SysObject> idMaps = new HashMap<Long, SysObject>();
		for (SysObject entity : entitys) {
			if(entity.getObjectId() != null){
				idMaps.put(entity.getObjectId(), entity);
			}
		}
		return idMaps;
	}

	@Override
	public Object getPrimaryKeyValue(SysObject entity) {
		// The objectId value is returned as is, so an entity not yet stored may give null here.
		return entity.getObjectId();
	}

	@Override
	public void setPrimaryKeyValue(SysObject entity, Object value) {
		// The cast requires a Long; an Integer or any other type throws ClassCastException.
		entity.setObjectId((Long)value);
	}

	@Override
	public SysObject mapToObject(Map<String, Object> map) {
		Object tempValue = null;
		// Every property is read from the map under its field's fieldName(). A missing key or null
		// value leaves that property null on the new entity. A value whose type differs from the
		// cast, such as a Long under idGenerator or an Integer under createTime, throws
		// ClassCastException.
		SysObject entity = new SysObject();
		
		tempValue = map.get(objectId.fieldName());
		if(tempValue != null){
			entity.setObjectId((Long)tempValue);
		}
		
		tempValue = map.get(projectId.fieldName());
		if(tempValue != null){
			entity.setProjectId((Long)tempValue);
		}
		
		tempValue = map.get(alias.fieldName());
		if(tempValue != null){
			entity.setAlias((String)tempValue);
		}
		
		tempValue = map.get(name.fieldName());
		if(tempValue != null){
			entity.setName((String)tempValue);
		}
		
		tempValue = map.get(typeName.fieldName());
		if(tempValue != null){
			entity.setTypeName((String)tempValue);
		}
		
		tempValue = map.get(displayFieldId.fieldName());
		if(tempValue != null){
			entity.setDisplayFieldId((String)tempValue);
		}
		
		tempValue = map.get(idGenerator.fieldName());
		if(tempValue != null){
			entity.setIdGenerator((Integer)tempValue);
		}
		
		tempValue = map.get(parentFieldId.fieldName());
		if(tempValue != null){
			entity.setParentFieldId((String)tempValue);
		}
		
		tempValue = map.get(userIdFiled.fieldName());
		if(tempValue != null){
			entity.setUserIdFiled((String)tempValue);
		}
		
		tempValue = map.get(createTime.fieldName());
		if(tempValue != null){
			entity.setCreateTime((Long)tempValue);
		}
		
		tempValue = map.get(updateTime.fieldName());
		if(tempValue != null){
			entity.setUpdateTime((Long)tempValue);
		}
		
		
		return entity;
	}

	
}
