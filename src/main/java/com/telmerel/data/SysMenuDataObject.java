/*
 * Maps SysMenu entities to the sys_menu table for the DataObject base class, following the same
 * pattern as the other data objects here. The constructor binds each of eleven columns to a
 * SysMenu getter and setter through an anonymous DataField and registers them in dataFields and
 * dataFieldMaps. It then builds every SQL statement the base class needs once, keyed on menuId.
 * The single shared instance comes from getInstance(). The remaining methods derive non-null field
 * lists and equality filters from an entity, index entities by menuId, and rebuild a SysMenu from
 * a map keyed by field name.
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
import com.telmerel.domain.SysMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysMenuDataObject extends DataObject<SysMenu> {

	/**
	 * Assigned only inside getInstance(). The private constructor prevents any other instances.
	 */
	private static SysMenuDataObject instance;

	/**
	 * Key field: primaryField() returns it, and the count, by-id update, delete and select
	 * statements all filter or count on it.
	 */
	public IDataField<Long> menuId;

	public IDataField<Long> projectId;

	public IDataField<Long> parentId;

	public IDataField<String> name;

	public IDataField<String> value;

	public IDataField<String> objectAlias;

	public IDataField<String> icon;

	public IDataField<Integer> desktop;

	public IDataField<String> actionScript;

	public IDataField<String> dependObject;

	public IDataField<Integer> dataStatus;

	private SysMenuDataObject() {
		super.tableName = "sys_menu";
		// Each anonymous DataField binds one column to one getter and setter pair. Adding a column
		// means adding such a field, listing it in dataFields and dataFieldMaps, and extending
		// getDynamicDataFields, getDynamicFilter and mapToObject, because each of these names
		// every field explicitly.
		menuId = new DataField<SysMenu, Long>("menu_id", "menuId", CommonType.BIGINT, true, false, this) {
			@Override
			public Long getValue(SysMenu entity) {
				return entity.getMenuId();
			}

			@Override
			public void setValue(SysMenu entity, Long value) {
				entity.setMenuId(value);
			}
		};
		projectId = new DataField<SysMenu, Long>("project_id", "projectId", CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysMenu entity) {
				return entity.getProjectId();
			}

			@Override
			public void setValue(SysMenu entity, Long value) {
				entity.setProjectId(value);
			}
		};
		parentId = new DataField<SysMenu, Long>("parent_id", "parentId", CommonType.BIGINT, false, false, this) {
			@Override
			public Long getValue(SysMenu entity) {
				return entity.getParentId();
			}

			@Override
			public void setValue(SysMenu entity, Long value) {
				entity.setParentId(value);
			}
		};
		name = new DataField<SysMenu, String>("name", "name", CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysMenu entity) {
				return entity.getName();
			}

			@Override
			public void setValue(SysMenu entity, String value) {
				entity.setName(value);
			}
		};
		value = new DataField<SysMenu, String>("value", "value", CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysMenu entity) {
				return entity.getValue();
			}

			@Override
			public void setValue(SysMenu entity, String value) {
				entity.setValue(value);
			}
		};
		objectAlias = new DataField<SysMenu, String>("object_alias", "objectAlias", CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysMenu entity) {
				return entity.getObjectAlias();
			}

			@Override
			public void setValue(SysMenu entity, String value) {
				entity.setObjectAlias(value);
			}
		};
		icon = new DataField<SysMenu, String>("icon", "icon", CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysMenu entity) {
				return entity.getIcon();
			}

			@Override
			public void setValue(SysMenu entity, String value) {
				entity.setIcon(value);
			}
		};
		// desktop and dataStatus are Integer on the Java side and declared TINYINT, so mapToObject
		// expects Integer values for them.
		desktop = new DataField<SysMenu, Integer>("desktop", "desktop", CommonType.TINYINT, false, false, this) {
			@Override
			public Integer getValue(SysMenu entity) {
				return entity.getDesktop();
			}

			@Override
			public void setValue(SysMenu entity, Integer value) {
				entity.setDesktop(value);
			}
		};
		actionScript = new DataField<SysMenu, String>("actionScript", "actionScript", CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysMenu entity) {
				return entity.getActionScript();
			}

			@Override
			public void setValue(SysMenu entity, String value) {
				entity.setActionScript(value);
			}
		};
		dependObject = new DataField<SysMenu, String>("dependObject", "dependObject", CommonType.VARCHAR, false, false, this) {
			@Override
			public String getValue(SysMenu entity) {
				return entity.getDependObject();
			}

			@Override
			public void setValue(SysMenu entity, String value) {
				entity.setDependObject(value);
			}
		};
		dataStatus = new DataField<SysMenu, Integer>("data_status", "dataStatus", CommonType.TINYINT, false, false, this) {
			@Override
			public Integer getValue(SysMenu entity) {
				return entity.getDataStatus();
			}

			@Override
			public void setValue(SysMenu entity, Integer value) {
				entity.setDataStatus(value);
			}
		};

		// dataFields drives the full-column selects. dataFieldMaps is keyed by fieldName(), which
		// is the same key mapToObject uses to look up each value.
		super.dataFields = new IDataField[] { menuId, projectId, parentId, name, value, objectAlias, icon, desktop, actionScript, dependObject, dataStatus };
		super.dataFieldMaps.put(menuId.fieldName(), menuId);
		super.dataFieldMaps.put(projectId.fieldName(), projectId);
		super.dataFieldMaps.put(parentId.fieldName(), parentId);
		super.dataFieldMaps.put(name.fieldName(), name);
		super.dataFieldMaps.put(value.fieldName(), value);
		super.dataFieldMaps.put(objectAlias.fieldName(), objectAlias);
		super.dataFieldMaps.put(icon.fieldName(), icon);
		super.dataFieldMaps.put(desktop.fieldName(), desktop);
		super.dataFieldMaps.put(actionScript.fieldName(), actionScript);
		super.dataFieldMaps.put(dependObject.fieldName(), dependObject);
		super.dataFieldMaps.put(dataStatus.fieldName(), dataStatus);
		
		// Depends on dataFields having just been set and on primaryField() returning menuId. The
		// same list is used by the base update and by both id-filtered updates.
		List<IDataField> updateFields = Utils.getFields(dataFields, new IDataField[] { this.primaryField() });
		super.baseSelect = new SelectStatement(this).select(dataFields).build();
		super.baseUpdate = new UpdateStatement(this).set(updateFields).build();
		super.baseDelete = new DeleteStatement(this).build();

		// Counts over menuId alone, so the statement returns a single count value instead of all
		// eleven columns.
		super.countSqlStatement = new SelectStatement(this).select(new IDataField[] { menuId.count(null) }).build();
		super.insertSqlStatement = new InsertStatement(this).build();

		// The single-row forms use eq() on menuId. The ByIds forms use in() so that one statement
		// can act on several ids.
		super.updateSqlStatement = new UpdateStatement(this).set(updateFields).where(this.menuId.eq()).build();
		super.updateByIdsSqlStatement = new UpdateStatement(this).set(updateFields).where(this.menuId.in()).build();

		super.deleteSqlStatement = new DeleteStatement(this).where(this.menuId.eq()).build();
		super.deleteByIdsSqlStatement = new DeleteStatement(this).where(this.menuId.in()).build();

		super.selectSqlStatement = new SelectStatement(this).select(dataFields).where(this.menuId.eq()).build();
		super.selectByIdsSqlStatement = new SelectStatement(this).select(dataFields).where(this.menuId.in()).build();
	}

	/**
	 * Synchronized so that two threads calling it first cannot build two instances and two sets of
	 * statements.
	 */
	public static synchronized SysMenuDataObject getInstance() {
		if (SysMenuDataObject.instance == null) {
			SysMenuDataObject.instance = new SysMenuDataObject();
		}
		return SysMenuDataObject.instance;
	}

	/**
	 * The constructor calls this while building the update field list, so it must keep returning a
	 * field that is already assigned at that point.
	 */
	public IDataField<Long> primaryField() {
		return this.menuId;
	}

	@SuppressWarnings("rawtypes")
	public Class<SysMenu> getMetaObjectClass() {
		return SysMenu.class;
	}

	/**
	 * Returns a fresh, empty SysMenu each time. The entity is typed as Object in this signature.
	 */
	public Object newDataEntity() {
		return new SysMenu();
	}

	@SuppressWarnings("rawtypes")
	public List<IDataField> getDynamicDataFields(SysMenu entity) {
		List<IDataField> dataFields = new ArrayList<IDataField>();
		// Each non-null property adds its field in declaration order. For example, a SysMenu with
		// only name "Home" and desktop 1 yields [name, desktop]. Properties holding zero or an
		// empty string still count, because only null is skipped. A null entity throws
		// NullPointerException.
		if (entity.getMenuId() != null) {
			dataFields.add(this.menuId);
		}
		if (entity.getProjectId() != null) {
			dataFields.add(this.projectId);
		}
		if (entity.getParentId() != null) {
			dataFields.add(this.parentId);
		}
		if (entity.getName() != null) {
			dataFields.add(this.name);
		}
		if (entity.getValue() != null) {
			dataFields.add(this.value);
		}
		if (entity.getObjectAlias() != null) {
			dataFields.add(this.objectAlias);
		}
		if (entity.getIcon() != null) {
			dataFields.add(this.icon);
		}
		if (entity.getDesktop() != null) {
			dataFields.add(this.desktop);
		}
		if (entity.getActionScript() != null) {
			dataFields.add(this.actionScript);
		}
		if (entity.getDependObject() != null) {
			dataFields.add(this.dependObject);
		}
		if (entity.getDataStatus() != null) {
			dataFields.add(this.dataStatus);
		}

		return dataFields;
	}

	public IExpression getDynamicFilter(SysMenu entity) {
		if (entity == null)
			return null;
		List<IExpression> expressions = new ArrayList<IExpression>();
		// Every non-null property becomes an eq() test against its current value, so a SysMenu
		// with only projectId 7 and dataStatus 1 produces two expressions.
		if (entity.getMenuId() != null) {
			expressions.add(this.menuId.eq(entity.getMenuId()));
		}
		if (entity.getProjectId() != null) {
			expressions.add(this.projectId.eq(entity.getProjectId()));
		}
		if (entity.getParentId() != null) {
			expressions.add(this.parentId.eq(entity.getParentId()));
		}
		if (entity.getName() != null) {
			expressions.add(this.name.eq(entity.getName()));
		}
		if (entity.getValue() != null) {
			expressions.add(this.value.eq(entity.getValue()));
		}
		if (entity.getObjectAlias() != null) {
			expressions.add(this.objectAlias.eq(entity.getObjectAlias()));
		}
		if (entity.getIcon() != null) {
			expressions.add(this.icon.eq(entity.getIcon()));
		}
		if (entity.getDesktop() != null) {
			expressions.add(this.desktop.eq(entity.getDesktop()));
		}
		if (entity.getActionScript() != null) {
			expressions.add(this.actionScript.eq(entity.getActionScript()));
		}
		if (entity.getDependObject() != null) {
			expressions.add(this.dependObject.eq(entity.getDependObject()));
		}
		if (entity.getDataStatus() != null) {
			expressions.add(this.dataStatus.eq(entity.getDataStatus()));
		}

		// When nothing was collected, null is returned, the same as for a null entity. Otherwise
		// the first expression is returned after and() is called on it with each later one.
		if (expressions.size() > 0) {
			IExpression filterExpression = expressions.get(0);
			for (int i = 1; i < expressions.size(); i++) {
				filterExpression.and(expressions.get(i));
			}
			return filterExpression;
		}
		return null;
	}

	public Map<Long, SysMenu> toIdMap(List<SysMenu> entitys) {
		Map<Long, SysMenu> idMaps = new HashMap<Long, SysMenu>();
		// Menus whose menuId is null are left out of the map. If two menus share an id, the one
		// later in the list wins. Null input throws NullPointerException.
		for (SysMenu entity : entitys) {
			if (entity.getMenuId() != null) {
				idMaps.put(entity.getMenuId(), entity);
			}
		}
		return idMaps;
	}

	/**
	 * Returns the boxed Long, or null when the menu has no id yet.
	 */
	public Object getPrimaryKeyValue(SysMenu entity) {
		return entity.getMenuId();
	}

	@SuppressWarnings("unchecked")
	public void setPrimaryKeyValue(SysMenu entity, Object value) {
		// Only a Long or null is accepted; any other type throws ClassCastException at the cast.
		entity.setMenuId((Long) value);
	}

	public SysMenu mapToObject(Map<String, Object> map) {
		Object tempValue = null;

		SysMenu entity = new SysMenu();
		// Missing keys and null values are skipped, so those properties keep what new SysMenu()
		// gave them.
		tempValue = map.get(this.menuId.fieldName());
		if (tempValue != null) {
			entity.setMenuId((Long) tempValue);
		}

		tempValue = map.get(this.projectId.fieldName());
		if (tempValue != null) {
			entity.setProjectId((Long) tempValue);
		}

		tempValue = map.get(this.parentId.fieldName());
		if (tempValue != null) {
			entity.setParentId((Long) tempValue);
		}

		tempValue = map.get(this.name.fieldName());
		if (tempValue != null) {
			entity.setName((String) tempValue);
		}

		tempValue = map.get(this.value.fieldName());
		if (tempValue != null) {
			entity.setValue((String) tempValue);
		}

		tempValue = map.get(this.objectAlias.fieldName());
		if (tempValue != null) {
			entity.setObjectAlias((String) tempValue);
		}

		tempValue = map.get(this.icon.fieldName());
		if (tempValue != null) {
			entity.setIcon((String) tempValue);
		}

		// The cast requires an Integer; a value of another numeric type, such as Long or Byte,
		// throws ClassCastException.
		tempValue = map.get(this.desktop.fieldName());
		if (tempValue != null) {
			entity.setDesktop((Integer) tempValue);
		}

		tempValue = map.get(this.actionScript.fieldName());
		if (tempValue != null) {
			entity.setActionScript((String) tempValue);
		}

		tempValue = map.get(this.dependObject.fieldName());
		if (tempValue != null) {
			entity.setDependObject((String) tempValue);
		}

		// Same rule as desktop: dataStatus must arrive as Integer or be absent.
		tempValue = map.get(this.dataStatus.fieldName());
		if (tempValue != null) {
			entity.setDataStatus((Integer) tempValue);
		}

		return entity;
	}
}
