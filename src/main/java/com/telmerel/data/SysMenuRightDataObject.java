/*
 * Maps SysMenuRight entities onto the sys_menu_right table for the DataObject data-access layer.
 * The private constructor builds one DataField per column, each reading and writing a single
 * entity property. It registers them in the inherited field array and lookup map, then prebuilds
 * the standard SQL statements from them, all keyed on id. One lazily created instance is handed
 * out by getInstance. At run time the other methods turn an entity's non-null properties into
 * field lists or equality filters, and turn row maps back into entities.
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
import com.telmerel.domain.SysMenuRight;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysMenuRightDataObject extends DataObject<SysMenuRight> {
	
	/**
	 * Set on the first getInstance call and returned unchanged by every later one.
	 */
	private static SysMenuRightDataObject instance;
	
	public IDataField<Long> id;
	
	public IDataField<Long> projectId;
	
	public IDataField<Long> userId;
	
	public IDataField<Long> roleId;
	
	public IDataField<Long> menuId;
	
	public IDataField<Long> createTime;
	
	public IDataField<Integer> dataStatus;
	
	private SysMenuRightDataObject() {
		super.tableName = "sys_menu_right";
		
		// The first boolean is true only on this field, which primaryField returns; every other
		// column passes false there.
		id = new DataField<SysMenuRight, Long>("id","id", CommonType.BIGINT, true, false,this){

			@Override
			public Long getValue(SysMenuRight entity) {
				return entity.getId();
			}

			@Override
			public void setValue(SysMenuRight entity, Long value) {
				entity.setId(value);
			}
			
		};
		
		projectId = new DataField<SysMenuRight, Long>("project_id","projectId", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysMenuRight entity) {
				return entity.getProjectId();
			}

			@Override
			public void setValue(SysMenuRight entity, Long value) {
				entity.setProjectId(value);
			}
			
		};
		
		userId = new DataField<SysMenuRight, Long>("user_id","userId", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysMenuRight entity) {
				return entity.getUserId();
			}

			@Override
			public void setValue(SysMenuRight entity, Long value) {
				entity.setUserId(value);
			}
			
		};
		
		roleId = new DataField<SysMenuRight, Long>("role_id","roleId", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysMenuRight entity) {
				return entity.getRoleId();
			}

			@Override
			public void setValue(SysMenuRight entity, Long value) {
				entity.setRoleId(value);
			}
			
		};
		
		menuId = new DataField<SysMenuRight, Long>("menu_id","menuId", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysMenuRight entity) {
				return entity.getMenuId();
			}

			@Override
			public void setValue(SysMenuRight entity, Long value) {
				entity.setMenuId(value);
			}
			
		};
		
		createTime = new DataField<SysMenuRight, Long>("create_time","createTime", CommonType.BIGINT, false, false,this){

			@Override
			public Long getValue(SysMenuRight entity) {
				return entity.getCreateTime();
			}

			@Override
			public void setValue(SysMenuRight entity, Long value) {
				entity.setCreateTime(value);
			}
			
		};
		
		// The TINYINT column is carried as an Integer, so this field uses the entity's Integer
		// getter and setter rather than the Long ones used above.
		dataStatus = new DataField<SysMenuRight, Integer>("data_status","dataStatus", CommonType.TINYINT, false, false,this){

			@Override
			public Integer getValue(SysMenuRight entity) {
				return entity.getDataStatus();
			}

			@Override
			public void setValue(SysMenuRight entity, Integer value) {
				entity.setDataStatus(value);
			}
			
		};
		
		// All seven fields must be created and registered before any statement below is built,
		// because the builders are given this object and dataFields; the map lets a field be found
		// by its fieldName().
		super.dataFields = new IDataField[] { id, projectId, userId, roleId, menuId, createTime, dataStatus };
		super.dataFieldMaps.put(id.fieldName(), id);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(userId.fieldName(), userId);
		super.dataFieldMaps.put(roleId.fieldName(), roleId);
		super.dataFieldMaps.put(menuId.fieldName(), menuId);
		super.dataFieldMaps.put(createTime.fieldName(), createTime);
		super.dataFieldMaps.put(dataStatus.fieldName(), dataStatus);

		// Every update statement below takes its SET list from this result, derived from all
		// fields with the primary field passed as the second argument.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[] { primaryField() });
		// Each statement is built once per instance and kept in inherited fields; the base ones
		// have no where clause, while the others filter on id, with eq for one row and in for
		// many.
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[] { id.count(null)  }).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(id.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(id.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(id.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(id.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(id.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(id.in()).build();

	}
			
	/**
	 * Synchronized so that two threads arriving together cannot both see null and build two
	 * instances; the private constructor leaves this as the only way to get one.
	 */
	public static synchronized SysMenuRightDataObject getInstance(){
		if(instance == null){
			instance = new SysMenuRightDataObject();
		}
		return instance;
	}

	public IDataField<Long> primaryField() {
		return id;
	}

	public Class<SysMenuRight> getMetaObjectClass() {
		return SysMenuRight.class;
	}

	public Object newDataEntity() {
		return new SysMenuRight();
	}

	@Override
	public List<IDataField> getDynamicDataFields(SysMenuRight entity) {
		
		// Fields are added in column order and only for non-null properties, so an entity with
		// just userId = 5 and menuId = 9 gives [userId, menuId], and one with nothing set gives an
		// empty list.
		List<IDataField> dataFields = new ArrayList<IDataField>();
		
		if(entity.getId() != null){
			dataFields.add(id);
		}
		
		if(entity.getProjectId() != null){
			dataFields.add(projectId);
		}
		
		if(entity.getUserId() != null){
			dataFields.add(userId);
		}
		
		if(entity.getRoleId() != null){
			dataFields.add(roleId);
		}
		
		if(entity.getMenuId() != null){
			dataFields.add(menuId);
		}
		
		if(entity.getCreateTime() != null){
			dataFields.add(createTime);
		}
		
		if(entity.getDataStatus() != null){
			dataFields.add(dataStatus);
		}
		
		return dataFields;
		
	}

	@Override
	public IExpression getDynamicFilter(SysMenuRight entity) {
		
		// A null entity, like an entity whose properties are all null, yields no filter at all.
		if(entity == null){
			return null;
		}
		
		List<IExpression> expressions = new ArrayList<IExpression>();
		
		if(entity.getId() != null){
			expressions.add(id.eq(entity.getId()));
		}
		
		if(entity.getProjectId() != null){
			expressions.add(projectId.eq(entity.getProjectId()));
		}
		
		if(entity.getUserId() != null){
			expressions.add(userId.eq(entity.getUserId()));
		}
		
		if(entity.getRoleId() != null){
			expressions.add(roleId.eq(entity.getRoleId()));
		}
		
		if(entity.getMenuId() != null){
			expressions.add(menuId.eq(entity.getMenuId()));
		}
		
		if(entity.getCreateTime() != null){
			expressions.add(createTime.eq(entity.getCreateTime()));
		}
		
		if(entity.getDataStatus() != null){
			expressions.add(dataStatus.eq(entity.getDataStatus()));
		}
		
		if(expressions.size() > 0){
			// The first expression is the one returned, and each later one is passed to its and;
			// id = 3 with roleId = 7 gives the id expression with the roleId expression and-ed to
			// it.
			IExpression filterExpression = expressions.get(0);
			
			for (int i = 1; i < expressions.size(); i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		
		return null;
	}
	
	public Map<Long, SysMenuRight> toIdMap(List<SysMenuRight> entitys){
		// Entities with a null id are left out; if two entities share an id, the later one in the
		// list replaces the earlier.
		Map<Long, SysMenuRight> idMaps = new HashMap<Long, SysMenuRight>();
		for (SysMenuRight entity : entitys) {
			if(entity.getId() != null){
				idMaps.put(entity.getId(), entity);
			}
		}
		return idMaps;
	}

	@Override
	public Object getPrimaryKeyValue(SysMenuRight entity) {
		return entity.getId();
	}

	@Override
	public void setPrimaryKeyValue(SysMenuRight entity, Object value) {
		// Any value that is not a Long, such as an Integer, throws ClassCastException here.
		entity.setId((Long)value);
	}

	@Override
	public SysMenuRight mapToObject(Map<String, Object> map) {
		Object tempValue = null;
		// Each property is read under its field's fieldName(). A missing key or a null value
		// leaves the property null. A value of another type than the cast, for example an Integer
		// under the id key, throws ClassCastException.
		SysMenuRight entity = new SysMenuRight();
		
		tempValue = map.get(id.fieldName());
		if(tempValue != null){
			entity.setId((Long)tempValue);
		}
		
		tempValue = map.get(projectId.fieldName());
		if(tempValue != null){
			entity.setProjectId((Long)tempValue);
		}
		
		tempValue = map.get(userId.fieldName());
		if(tempValue != null){
			entity.setUserId((Long)tempValue);
		}
		
		tempValue = map.get(roleId.fieldName());
		if(tempValue != null){
			entity.setRoleId((Long)tempValue);
		}
		
		tempValue = map.get(menuId.fieldName());
		if(tempValue != null){
			entity.setMenuId((Long)tempValue);
		}
		
		tempValue = map.get(createTime.fieldName());
		if(tempValue != null){
			entity.setCreateTime((Long)tempValue);
		}
		
		tempValue = map.get(dataStatus.fieldName());
		if(tempValue != null){
			entity.setDataStatus((Integer)tempValue);
		}
		
		
		return entity;
	}

	
}
