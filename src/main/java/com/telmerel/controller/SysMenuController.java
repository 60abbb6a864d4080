/*
 * Serves menu queries and menu permission updates over HTTP. getAllMenus queries the menu table
 * directly; the other endpoints delegate to ServiceContext.sysMenuService. getMenusByProjectAlias
 * first resolves the current user id from the request through DevHelper.
 */
package com.telmerel.controller;

import com.base.domain.ZTreeItem;
import com.data.access.inter.IExpression;
import com.telmerel.client.DevHelper;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysMenu;
import com.telmerel.enums.DataStatus;
import com.telmerel.service.ServiceContext;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.annotaction.RequestParam;
import com.netty.web.server.inter.IRequest;
import com.web.common.controller.WebController;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
@Controller
public class SysMenuController extends WebController{
	/**
	 * 取得所有的菜单信息，这里只加载数据状态和菜单显示设置，其它交给前端控制。
	 */
	@RequestMapping(value="getAllMenus")  
	public List<SysMenu> getAllMenus(){ 
		// Returns only rows with valid data status and desktop equal to 1; any other visibility
		// rule is applied on the front end.
		IExpression filter=DBContext.DataObjects.SysMenu.dataStatus.eqValue(DataStatus.valid.getIntValue()).and(DBContext.DataObjects.SysMenu.desktop.eqValue(1));
		return DBContext.SysMenu.selectList(filter);
	}
	/**
	 * 取得用户的所有菜单。
	 */
	@RequestMapping(value="getMenusByProjectAlias",timeout=6000)  
	public List<SysMenu> getMenusByProjectAlias(String projectAlias,@RequestParam(displayName="是否加载系统菜单",required=false,defaultValue="true") boolean loadSys,@RequestParam(displayName="是只加载一级菜单",required=false,defaultValue="false")boolean isOnlyLoadFirst,IRequest request){ 
		// When the client omits them, loadSys defaults to true and isOnlyLoadFirst to false.
		return ServiceContext.sysMenuService.getUserMenusByProjectAlias(projectAlias, DevHelper.getSysUserId(request),loadSys,isOnlyLoadFirst);
	}
	/**
	 * 获取角色树形菜单。
	 */
	@RequestMapping(value="getRoleTreeMenus",timeout=6000)  
	public List<ZTreeItem> getRoleTreeMenus(@RequestParam(displayName="角色ID") Long roleId,IRequest request){ 
		 return ServiceContext.sysMenuService.getRoleTreeMenus(roleId);
	}
	/**
	 * 获取用户树形菜单。
	 */
	@RequestMapping(value="getUserTreeMenus",timeout=6000)  
	public List<ZTreeItem> getUserTreeMenus(@RequestParam(displayName="用户ID") Long userId,IRequest request){ 
		 return ServiceContext.sysMenuService.getUserTreeMenus(userId);
	}
	/**
	 * 更新菜单的权限。
	 */
	@RequestMapping(value="updateMenuRights",timeout=6000)  
	public int updateMenuRights(@RequestParam(displayName="是否加载系统菜单",required=false,defaultValue="-1") Long roleId,@RequestParam(displayName="是否加载系统菜单",required=false,defaultValue="-1") Long userId,List<String> projectIdMenuIds){ 
		// When absent, roleId and userId each default to -1, so the service gets -1, not null, for
		// whichever target is not given; projectIdMenuIds is passed on as sent.
		return ServiceContext.sysMenuService.updateMenuRights(roleId, userId, projectIdMenuIds);
	}
}
