/*
 * Keeps menu definitions in sync with the database, builds project-and-menu checkbox trees for
 * editing role or user rights, filters the menus a user may open in one project, and applies
 * batched right changes. Both tree builders load projects and menus, make one root per project,
 * hang each menu under the root whose project id matches, and drop roots left with no menus. The
 * prepared name-update statement is built once per service instance and shared by every call to
 * batchUpdateSysMenus. Right records are read through ServiceContext.sysMenuRightService and
 * written through DBContext.SysMenuRight.
 */
package com.telmerel.service;

import com.base.domain.ZTreeItem;
import com.base.id.generator.IDGenerator;
import com.data.access.core.BaseDao;
import com.data.access.core.StatementFactory;
import com.data.access.expression.CompositeExpression;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.data.access.statement.SqlStatement;
import com.telmerel.base.DevelConfig;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysMenu;
import com.telmerel.domain.SysMenuRight;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysUserInfo;
import com.telmerel.enums.DataStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service(value = "sysMenuService")
public class SysMenuService
{
	/**
	 * Prepared once: an update of the name column keyed on menuId, which batchUpdate fills from
	 * each changed menu, so only names change for existing menus.
	 */
	SqlStatement batchSqlStatement = StatementFactory.update(DBContext.DataObjects.SysMenu,
			DBContext.DataObjects.SysMenu.menuId.eq(), new IDataField[] { DBContext.DataObjects.SysMenu.name }).build();

	public boolean batchUpdateSysMenus(List<SysMenu> menus, BaseDao<SysMenu, Long> sysMenuDao)
	{
		// Null or empty input returns false; any other input returns true even when nothing is
		// written.
		if (menus == null || menus.size() == 0) { return false; }
		// The first menu's project id is used for the whole batch, so all menus passed in are
		// expected to share one project.
		List<SysMenu> sysmenus = sysMenuDao.selectList(//
				DBContext.DataObjects.SysMenu.projectId.eqValue(menus.get(0).getProjectId()).//
						and(DBContext.DataObjects.SysMenu.dataStatus.eqValue(DataStatus.valid.getIntValue()))//

		);
		Map<String, SysMenu> sysMenuMap = new HashMap<String, SysMenu>();
		for (SysMenu menu : sysmenus)
		{
			// Existing valid menus are matched by alias; if two share an alias, the later one in
			// the list wins.
			sysMenuMap.put(menu.getObjectAlias(), menu);
		}

		List<SysMenu> addMenus = new ArrayList<SysMenu>();
		List<SysMenu> updateMenus = new ArrayList<SysMenu>();
		SysMenu tempMenu = null;
		for (SysMenu sm : menus)
		{
			tempMenu = sysMenuMap.get(sm.getObjectAlias());
			// An unknown alias inserts the incoming menu as is; a known alias with a different
			// name updates the loaded row's name; an equal name causes no write.
			if (tempMenu == null)
			{
				addMenus.add(sm);
			}
			else if (!tempMenu.getName().equals(sm.getName()))
			{
				// The loaded entity is changed rather than the incoming one, so the update carries
				// the stored menuId the prepared statement keys on.
				tempMenu.setName(sm.getName());
				updateMenus.add(tempMenu);
			}
		}

		if (addMenus.size() > 0)
		{
			sysMenuDao.batchInsertSelective(addMenus);
		}

		if (updateMenus.size() > 0)
		{
			sysMenuDao.batchUpdate(batchSqlStatement, updateMenus);
		}

		return true;
	}

	/**
	 * 得到权限下面的菜单
	 * @param roleId
	 * @return
	 */
	public List<ZTreeItem> getRoleTreeMenus(Long roleId)
	{
		// Maps each menu id granted to this role to its right id; a null map leaves every menu
		// unchecked.
		Map<Long, Long> menuIdToMenuRightIdMap = ServiceContext.sysMenuRightService
				.getMenuIdToMenuRightIdByRoleIds(Arrays.asList(roleId));

		IExpression filter = null;
		List<SysMenu> menus = DBContext.SysMenu.selectList(filter);
		if (menus == null || menus.size() == 0) { return null; }
		List<SysProject> projects = DBContext.SysProject.selectList(filter);
		if (projects == null || projects.size() == 0) { return null; }

		// Project roots cannot be checked (nocheck true) and start expanded; menus become their
		// children.
		Map<Long, ZTreeItem> rootTreeItem = new HashMap<Long, ZTreeItem>();
		ZTreeItem treeItem = null;
		ZTreeItem subTreeItem = null;
		Map<String, String> tempMap = null;
		for (SysProject project : projects)
		{
			treeItem = new ZTreeItem();
			treeItem.set_checked(false);
			treeItem.setChildren(new ArrayList<ZTreeItem>());
			treeItem.setId(project.getProjectId().toString());
			treeItem.setName(project.getProjectName());
			treeItem.setNocheck(true);
			treeItem.setTitle(project.getProjectName());
			treeItem.setOpen(true);
			rootTreeItem.put(project.getProjectId(), treeItem);
		}

		for (SysMenu menu : menus)
		{
			treeItem = rootTreeItem.get(menu.getProjectId());
			if (treeItem == null)
			{
				// Menus whose project id matches no loaded project are left out of the tree.
				continue;
			}

			subTreeItem = new ZTreeItem();
			if (menuIdToMenuRightIdMap != null && menuIdToMenuRightIdMap.containsKey(menu.getMenuId()))
			{
				subTreeItem.set_checked(true);
				tempMap = new HashMap<String, String>();
				// The right id stored here has the same meaning as the third part of an entry that
				// updateMenuRights reads as a right to delete.
				tempMap.put("menuRightId", menuIdToMenuRightIdMap.get(menu.getMenuId()).toString());
				subTreeItem.setData(tempMap);
			}
			else
			{
				subTreeItem.set_checked(false);
			}
			subTreeItem.setChildren(new ArrayList<ZTreeItem>());
			subTreeItem.setId(menu.getMenuId().toString());
			subTreeItem.setName(menu.getName());
			subTreeItem.setNocheck(false);
			subTreeItem.setTitle(menu.getName());
			subTreeItem.setParentId(treeItem.getId());
			treeItem.getChildren().add(subTreeItem);
		}

		List<ZTreeItem> rootItems = new ArrayList<>();
		// Roots come out in HashMap order, so project order in the result is not fixed.
		for (Map.Entry<Long, ZTreeItem> entry : rootTreeItem.entrySet())
		{
			if (entry.getValue().getChildren().size() == 0)
			{
				continue;
			}
			rootItems.add(entry.getValue());
		}

		return rootItems;
	}

	public List<ZTreeItem> getUserTreeMenus(Long userId)
	{
		List<SysMenuRight> sysMenuRights = ServiceContext.sysMenuRightService.getMenuRightsByUserId(userId, null);
		Map<Long, SysMenuRight> userMenuRightMap = new HashMap<Long, SysMenuRight>();
		Map<Long, SysMenuRight> roleMenuRightMap = new HashMap<Long, SysMenuRight>();
		if (sysMenuRights != null && !sysMenuRights.isEmpty())
		{
			for (SysMenuRight menuRight : sysMenuRights)
			{
				// A right with a user id other than null or -1 counts as granted to the user
				// directly; all others are treated as role grants. A repeated menu id keeps the
				// last right seen.
				if (menuRight.getUserId() != null && menuRight.getUserId() != -1)
				{
					userMenuRightMap.put(menuRight.getMenuId(), menuRight);
				}
				else
				{
					roleMenuRightMap.put(menuRight.getMenuId(), menuRight);
				}
			}
		}
		SysMenuRight menuRight = null;
		IExpression filter = null;
		List<SysMenu> menus = DBContext.SysMenu.selectList(filter);
		if (menus == null || menus.size() == 0) { return null; }
		List<SysProject> projects = DBContext.SysProject.selectList(filter);
		if (projects == null || projects.size() == 0) { return null; }

		Map<Long, ZTreeItem> rootTreeItem = new HashMap<Long, ZTreeItem>();
		ZTreeItem treeItem = null;
		ZTreeItem subTreeItem = null;
		Map<String, String> tempMap = null;
		for (SysProject project : projects)
		{
			treeItem = new ZTreeItem();
			treeItem.set_checked(false);
			treeItem.setChildren(new ArrayList<ZTreeItem>());
			treeItem.setId(project.getProjectId().toString());
			treeItem.setName(project.getProjectName());
			treeItem.setNocheck(true);
			treeItem.setTitle(project.getProjectName());
			treeItem.setOpen(true);
			rootTreeItem.put(project.getProjectId(), treeItem);
		}

		for (SysMenu menu : menus)
		{
			treeItem = rootTreeItem.get(menu.getProjectId());
			if (treeItem == null)
			{
				continue;
			}

			subTreeItem = new ZTreeItem();
			subTreeItem.setNocheck(false);
			menuRight = userMenuRightMap.get(menu.getMenuId());
			// A direct user right shows checked with its right id attached; a menu granted only
			// through a role gets nocheck true, so it cannot be toggled here; other menus stay
			// plain and unchecked.
			if (menuRight != null)
			{
				tempMap = new HashMap<String, String>();
				tempMap.put("menuRightId", menuRight.getId().toString());
				subTreeItem.set_checked(true);
				subTreeItem.setData(tempMap);
			}
			else
			{
				menuRight = roleMenuRightMap.get(menu.getMenuId());
				if (menuRight != null)
				{
					subTreeItem.setNocheck(true);
				}
			}

			subTreeItem.setChildren(new ArrayList<ZTreeItem>());
			subTreeItem.setId(menu.getMenuId().toString());
			subTreeItem.setName(menu.getName());
			subTreeItem.setTitle(menu.getName());
			subTreeItem.setParentId(treeItem.getId());
			treeItem.getChildren().add(subTreeItem);
		}

		List<ZTreeItem> rootItems = new ArrayList<>();
		for (Map.Entry<Long, ZTreeItem> entry : rootTreeItem.entrySet())
		{
			if (entry.getValue().getChildren().size() == 0)
			{
				continue;
			}
			rootItems.add(entry.getValue());
		}
		return rootItems;
	}

	/**
	 * 得到用户的权限菜单
	 * @param projectAlias
	 * @param userId
	 * @param isLoadSys
	 * @param isOnlyLoadFirst
	 * @return
	 */
	public List<SysMenu> getUserMenusByProjectAlias(String projectAlias, Long userId, boolean isLoadSys,
			boolean isOnlyLoadFirst)
	{
		// Only the first project matching the alias is used; no match or an unknown user returns
		// null.
		List<SysProject> projects = DBContext.SysProject.selectList2(DBContext.DataObjects.SysProject.projectAlias.eq(),
				new Object[] { projectAlias });
		if (projects == null || projects.size() == 0) { return null; }
		SysUserInfo userInfo = DBContext.SysUserInfo.selectById(userId);
		if (userInfo == null)
		{
			return null;
		}

		IExpression filter = null;
		List<Long> sysMenuIds = null;
		// Admins skip the rights check: they get every valid desktop menu that has a parent, in
		// this project or project -1.
		if (DevelConfig.allowLoadSysMenu && userInfo.getIsAdmin() != null && userInfo.getIsAdmin() == 1)
		{
			// 管理员级别用户，拥有所有菜单权限
			filter = DBContext.DataObjects.SysMenu.dataStatus.eqValue(DataStatus.valid.getIntValue()).
					and(new CompositeExpression(DBContext.DataObjects.SysMenu.projectId.eqValue(projects.get(0).getProjectId()).or(DBContext.DataObjects.SysMenu.projectId.eqValue(-1L))))
					.and(DBContext.DataObjects.SysMenu.desktop.eqValue(1))
					.and(DBContext.DataObjects.SysMenu.parentId.isNotNull());
			if (isOnlyLoadFirst)
			{
				// With isOnlyLoadFirst this replaces the admin filter with top-level menus
				// (parentId null), and drops the desktop condition.
				filter = DBContext.DataObjects.SysMenu.dataStatus.eqValue(DataStatus.valid.getIntValue()).
						and(new CompositeExpression(DBContext.DataObjects.SysMenu.projectId.eqValue(projects.get(0).getProjectId()).or(DBContext.DataObjects.SysMenu.projectId.eqValue(-1L))))
						.and(DBContext.DataObjects.SysMenu.parentId.isNull());
			}
			return DBContext.SysMenu.selectList(filter);
		}
		else if (DevelConfig.allowLoadSysMenu && isLoadSys)
		{
			filter = DBContext.DataObjects.SysMenu.dataStatus.eqValue(DataStatus.valid.getIntValue()).
					and(new CompositeExpression(DBContext.DataObjects.SysMenu.projectId.
							eqValue(projects.get(0).getProjectId()).
							or(DBContext.DataObjects.SysMenu.projectId.eqValue(-1L))))
					.and(DBContext.DataObjects.SysMenu.desktop.eqValue(1));
			// Menu ids the user holds under project -1 are kept so that system menus loaded by the
			// filter above can pass the rights check below.
			sysMenuIds = ServiceContext.sysMenuRightService.getMenuIdsByUserId(userId, -1l);
		}
		else
		{
			// Without the system option only the project's own valid desktop menus are candidates.
			filter = DBContext.DataObjects.SysMenu.dataStatus.eqValue(DataStatus.valid.getIntValue()).
					and(DBContext.DataObjects.SysMenu.projectId.eqValue(projects.get(0).getProjectId())).
					and(DBContext.DataObjects.SysMenu.desktop.eqValue(1));
		}

		List<SysMenu> sysMenus = DBContext.SysMenu.selectList(filter);
		if (sysMenus == null || sysMenus.isEmpty()) { return null; }
		// If the user holds no rights in this project the result is null, even when system menu
		// ids were found.
		List<Long> menuIds = ServiceContext.sysMenuRightService.getMenuIdsByUserId(userId, projects.get(0).getProjectId());
		if (menuIds == null || menuIds.isEmpty())
		{
			return null;
		}

		if (sysMenuIds != null)
		{
			menuIds.addAll(sysMenuIds);
		}

		List<SysMenu> returnMenus = new ArrayList<SysMenu>();
		for (SysMenu menu : sysMenus)
		{
			// The result keeps the loaded menu order and holds only menus whose id appears in the
			// combined id list.
			if (menuIds.contains(menu.getMenuId()))// 判断是否有权限
			{
				if (menu.getParentId() != null && menu.getParentId() != 0)
				{
					returnMenus.add(menu);
				}
				else
				{
					returnMenus.add(menu);
				}
			}
		}
		return returnMenus;
	}

	/* 批量更新用户权限 */
	public int updateMenuRights(Long roleId, Long userId, List<String> projectIdMenuIds)
	{
		// Each entry is either "projectId;menuId", which adds a new right, or "x;y;rightId", which
		// deletes that right; entries with other part counts are skipped. For example "12;34" adds
		// menu 34 in project 12, and "12;34;56" deletes right 56.
		if (projectIdMenuIds == null || projectIdMenuIds.isEmpty()) { return 0; }
		String[] stringArray = null;
		SysMenuRight tempMenuRight = null;
		List<Long> delMenuRightIds = new ArrayList<Long>();
		List<SysMenuRight> addMenuRight = new ArrayList<SysMenuRight>();
		for (String projectIdMenuId : projectIdMenuIds)
		{
			// A part that is not a number makes Long.valueOf throw a NumberFormatException before
			// anything is written.
			stringArray = projectIdMenuId.split(";");
			if (stringArray.length == 2)
			{
				tempMenuRight = new SysMenuRight();
				tempMenuRight.setCreateTime(System.currentTimeMillis());
				// New rights are stored with the invalid data status.
				tempMenuRight.setDataStatus(DataStatus.invalid.getIntValue());
				tempMenuRight.setId(IDGenerator.newId());
				tempMenuRight.setMenuId(Long.valueOf(stringArray[1]));
				tempMenuRight.setProjectId(Long.valueOf(stringArray[0]));
				tempMenuRight.setRoleId(roleId);
				tempMenuRight.setUserId(userId);

				addMenuRight.add(tempMenuRight);
			}
			else if (stringArray.length == 3)
			{
				delMenuRightIds.add(Long.valueOf(stringArray[2]));
			}
		}

		int rowcount = 0;
		if (!delMenuRightIds.isEmpty())
		{
			// Deletes run before inserts, and the returned total starts from the delete count.
			rowcount = DBContext.SysMenuRight.deleteByIds(delMenuRightIds);
		}

		if (!addMenuRight.isEmpty())
		{
			int[] rows = DBContext.SysMenuRight.batchInsert(addMenuRight);
			// The length of the returned array is added, one per inserted record, not a sum of its
			// values.
			rowcount += rows.length;
		}
		return rowcount;
	}
}
