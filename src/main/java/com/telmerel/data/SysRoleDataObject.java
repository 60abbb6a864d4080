/*
 * Maps rows of the sys_role table to SysRole entities with the same pattern as the other data
 * objects. The private constructor defines four DataFields, registers them, and builds the
 * statements keyed on roleId. getInstance hands out the one shared instance, and the remaining
 * methods convert between entities, field lists, filters, maps and id maps.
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
import com.telmerel.domain.SysRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the field definitions and prebuilt statements for sys_role; it is reached only through
 * getInstance.
 */
public class SysRoleDataObject extends DataObject<SysRole>{
	private static SysRoleDataObject instance;
	/**
	 * Key field: the only field built with the fourth constructor argument true, and the one that
	 * primaryField and all id-based statements use.
	 */
	public IDataField<Long> roleId;
	public IDataField<Long> projectId;
	public IDataField<String> roleName;
	public IDataField<Long> createTime;
	private SysRoleDataObject() {
		super.tableName = "sys_role";
		// Adding a column means adding its field here, to dataFields, to dataFieldMaps, and to the
		// per-property methods below.
		roleId = new DataField<SysRole, Long>("role_id", "roleId",CommonType.BIGINT, true, false, this) {
			@Override
			public Long getValue(SysRole obj) {
				return obj.getRoleId();
			}
			@Override
			public void setValue(SysRole obj, Long value) {
				obj.setRoleId(value);
			}
		};
		projectId = new DataField<SysRole, Long>("project_id", "projectId",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysRole obj) {
				return obj.getProjectId();
			}
			@Override
			public void setValue(SysRole obj, Long value) {
				obj.setProjectId(value);
			}
		};
		roleName = new DataField<SysRole, String>("role_name", "roleName",CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysRole obj) {
				return obj.getRoleName();
			}
			@Override
			public void setValue(SysRole obj, String value) {
				obj.setRoleName(value);
			}
		};
		createTime = new DataField<SysRole, Long>("create_time", "createTime",CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysRole obj) {
				return obj.getCreateTime();
			}
			@Override
			public void setValue(SysRole obj, Long value) {
				obj.setCreateTime(value);
			}
		};
		
		// This order sets the column order of the full selects and of getDynamicDataFields.
		super.dataFields = new IDataField[]{roleId, projectId, roleName, createTime};
		super.dataFieldMaps.put(roleId.fieldName(), roleId);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(roleName.fieldName(), roleName);
		super.dataFieldMaps.put(createTime.fieldName(), createTime);
		
		// Depends on roleId already being assigned and dataFields already being set, since both
		// feed getFields.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[]{this.primaryField()});
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();
		// The count is taken over roleId, with null passed to count.
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[]{this.roleId.count(null)}).build();
		super.insertSqlStatement = new InsertStatement(this).build();
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.roleId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.roleId.in()).build();
		super.deleteSqlStatement = new DeleteStatement(this).where(this.roleId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(this.roleId.in()).build();
		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(this.roleId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(this.roleId.in()).build();
	}
	/**
	 * The class lock makes concurrent first calls share one instance.
	 */
	public static synchronized SysRoleDataObject getInstance() {
		if(instance == null) instance = new SysRoleDataObject();
		return instance;
	}
	public IDataField<Long> primaryField() {
		return this.roleId;
	}
	public Class<SysRole> getMetaObjectClass() {
		return SysRole.class;
	}
	public Object newDataEntity() {
		return new SysRole();
	}
	@Override
	public List<IDataField> getDynamicDataFields(SysRole obj) {
		List<IDataField> dataFields = new ArrayList<>();
		if(obj.getRoleId() != null) dataFields.add(this.roleId);
		if(obj.getProjectId() != null) dataFields.add(this.projectId);
		if(obj.getRoleName() != null) dataFields.add(this.roleName);
		if(obj.getCreateTime() != null) dataFields.add(this.createTime);
		return dataFields;
	}
	@Override
	public IExpression getDynamicFilter(SysRole obj) {
		if(obj == null) return null;
		List<IExpression> expressions = new ArrayList<>();
		if(obj.getRoleId() != null) expressions.add(this.roleId.eq(obj.getRoleId()));
		if(obj.getProjectId() != null) expressions.add(this.projectId.eq(obj.getProjectId()));
		if(obj.getRoleName() != null) expressions.add(this.roleName.eq(obj.getRoleName()));
		if(obj.getCreateTime() != null) expressions.add(this.createTime.eq(obj.getCreateTime()));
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
	 * Entities with a null roleId are left out, and a repeated id keeps the last entity. The list
	 * itself must not be null.
	 */
	public Map<Long, SysRole> toIdMap(List<SysRole> entitys) {
		Map<Long, SysRole> idMaps = new HashMap<>();
		for(SysRole entity : entitys) {
			if(entity.getRoleId() != null) {
				idMaps.put(entity.getRoleId(), entity);
			}
		}
		return idMaps;
	}
	@Override
	public Object getPrimaryKeyValue(SysRole obj) {
		return obj.getRoleId();
	}
	@Override
	public void setPrimaryKeyValue(SysRole obj, Object value) {
		// Throws ClassCastException unless value is a Long or null.
		obj.setRoleId((Long)value);
	}
	@Override
	public SysRole mapToObject(Map<String, Object> map) {
		SysRole obj = new SysRole();
		Object tempValue = null;
		tempValue = map.get(this.roleId.fieldName());
		if(tempValue != null) obj.setRoleId((Long)tempValue);
		tempValue = map.get(this.projectId.fieldName());
		if(tempValue != null) obj.setProjectId((Long)tempValue);
		tempValue = map.get(this.roleName.fieldName());
		if(tempValue != null) obj.setRoleName((String)tempValue);
		tempValue = map.get(this.createTime.fieldName());
		if(tempValue != null) obj.setCreateTime((Long)tempValue);
		return obj;
	}
}
