/*
 * Finds which menu rights apply to a user or to a set of roles by querying SysMenuRight rows by
 * role id, and for users also by user id. The user path reads the user's comma-separated roleIds
 * and matches rows owned by the user or by any of those roles.
 */
package com.telmerel.service;

import com.base.util.StringUtils;
import com.data.access.expression.CompositeExpression;
import com.data.access.inter.IDataField;
import com.data.access.inter.IExpression;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysMenuRight;
import com.telmerel.domain.SysUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("sysMenuRightService")
public class SysMenuRightService {

	
	/**
	 * 根据用户id获取多个菜单权限
	 * @param userId
	 * @param projectId
	 */
	public List<Long> getMenuIdsByUserId(Long userId, Long projectId) {
		// Null is passed through when the user is missing or has no roles, so callers must tell
		// that apart from an empty list.
		List<SysMenuRight> menuRights = getMenuRightsByUserId(userId, projectId);
		if(menuRights == null){
			return null;
		}
		List<Long> menuIds = new ArrayList<Long>();
		for (SysMenuRight menu : menuRights) {
			menuIds.add(menu.getMenuId());
		}
		return menuIds;
	}
	
	/**
	 * 根据多个角色id获取多个菜单权限
	 * @param roleIds
	 */
	public List<Long> getMenuIdsByRoleId(List<Long> roleIds) {
		// roleIds must not be null, since it is turned into an array before the query.
		List<SysMenuRight> menuRights = DBContext.SysMenuRight.selectList(DBContext.DataObjects.SysMenuRight.roleId.inValue(roleIds.toArray(new Long[0])));
		if(menuRights == null){
			return null;
		}
		List<Long> menuIds = new ArrayList<Long>();
		for (SysMenuRight menu : menuRights) {
			menuIds.add(menu.getMenuId());
		}
		return menuIds;
	}
	
	/**
	 * 根据多个角色id获取多个菜单权限
	 * @param roleIds
	 */
	public List<SysMenuRight> getMenuRightsByRoleId(List<Long> roleIds) {
		return DBContext.SysMenuRight.selectList(DBContext.DataObjects.SysMenuRight.roleId.inValue(roleIds.toArray(new Long[0])));
	}

	
	/**
	 * 根据多个角色id获取菜单id与菜单权限id的映射关系
	 * @param roleIds
	 */
	public Map<Long,Long> getMenuIdToMenuRightIdByRoleIds(List<Long> roleIds) {
		List<SysMenuRight> menuRights = DBContext.SysMenuRight.selectList(DBContext.DataObjects.SysMenuRight.roleId.inValue(roleIds.toArray(new Long[0])));
		// An empty result gives null, not an empty map; a menu granted through several roles keeps
		// the right id of the last row read.
		if(menuRights == null || menuRights.isEmpty()){
			return null;
		}
		Map<Long,Long> retMap = new HashMap<Long,Long>();
		for (SysMenuRight menuRight : menuRights) {
			retMap.put(menuRight.getMenuId(), menuRight.getId());
		}
		return retMap;
	}

	
	/**
	 * 根据用户id获取多个菜单权限
	 * @param userId
	 * @param projectId
	 */
	public List<SysMenuRight> getMenuRightsByUserId(Long userId, Long projectId) {
		SysUserInfo userInfo= DBContext.SysUserInfo.selectById(userId, new IDataField[]{DBContext.DataObjects.SysUserInfo.roleIds});
		if(userInfo == null ||  StringUtils.isEmpty(userInfo.getRoleIds())){
			return null;
		}
		List<Long> roleIds = new ArrayList<Long>();
		// For roleIds "3,7" this yields [3, 7], matching rows where userId equals the user or
		// roleId is 3 or 7; a piece that is not a number makes Long.valueOf throw
		// NumberFormatException.
		for (String idStr : userInfo.getRoleIds().split(",")) {
			roleIds.add(Long.valueOf(idStr));
		}
		IExpression filter =  new CompositeExpression(DBContext.DataObjects.SysMenuRight.userId.eqValue(userId)).or(DBContext.DataObjects.SysMenuRight.roleId.inValue(roleIds.toArray(new Long[0])));
		// With a null projectId no project condition is applied.
		if(projectId != null)
			filter.and(DBContext.DataObjects.SysMenuRight.projectId.eqValue(projectId));
		return DBContext.SysMenuRight.selectList(filter);
	}
}
