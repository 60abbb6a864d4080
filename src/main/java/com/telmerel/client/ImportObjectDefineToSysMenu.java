package com.telmerel.client;

import com.base.id.generator.IDGenerator;
import com.data.access.core.BaseDao;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysMenu;
import com.telmerel.domain.SysProject;
import com.telmerel.enums.DataStatus;
import com.telmerel.service.ServiceContext;
import com.web.base.ObjectDefines;
import com.web.domain.ObjectDefine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Creates SysMenu rows from the registered object defines in the database of one project
 * environment.
 */
public class ImportObjectDefineToSysMenu extends ClientStartup {
	/**
	 * Imports menu entries for all object defines that should be shown as menus into the given project environment.
	 */
	public void exec(Long projectEnvId){
		// Both DAOs are bound to the environment's session factory, so the lookup and the write
		// hit that environment, not the default DBContext.
		BaseDao<SysProject, Long> sysProjectDao = new BaseDao<SysProject, Long>(DBContext.DataObjects.SysProject.getInstance());
		sysProjectDao.setDBSessionFactory(super.getSessionFactory(projectEnvId));
		
		BaseDao<SysMenu, Long> sysMenuDao = new BaseDao<SysMenu, Long>(DBContext.DataObjects.SysMenu.getInstance());
		sysMenuDao.setDBSessionFactory(super.getSessionFactory(projectEnvId));
		
		// The project is found by the alias of the first entry in projects.
		List<SysProject> sysProjects = sysProjectDao.selectList(DBContext.DataObjects.SysProject.projectAlias.eqValue(projects.get(0).getProjectAlias()));
		
		if(sysProjects == null || sysProjects.size() == 0){
			System.err.println("项目【" + projects.get(0).getProjectAlias() + "】不存在...");
			
			return;
		}
		
		List<SysMenu> importMenus = new ArrayList<SysMenu>();
		
		Map<String,ObjectDefine> map = ObjectDefines.getObjectDefineMap();
		
		SysMenu sysMenu = null;
		
		for(Map.Entry<String, ObjectDefine> entry : map.entrySet()){
			// Only object defines flagged to show as menus are imported.
			if(!entry.getValue().isShowMenu()){
				continue;
			}
			
			// telmerel's own domain objects only go into the project with id -1
			if(sysProjects.get(0).getProjectId().longValue() == -1L || !entry.getValue().getType().getName().startsWith("com.telmerel.domain")){
				sysMenu = new SysMenu();
				
				// Every menu gets a fresh id from the SysMenu table's generator.
				sysMenu.setMenuId(IDGenerator.newId(DBContext.DataObjects.SysMenu.tableName()));
				sysMenu.setDataStatus(DataStatus.valid.getIntValue());
				sysMenu.setDesktop(1);
				sysMenu.setProjectId(sysProjects.get(0).getProjectId());
				sysMenu.setName(entry.getValue().getObjectName());
				// All imported menus open the same generic list page; objectAlias selects the
				// object shown.
				sysMenu.setValue("js/commonList");
				sysMenu.setObjectAlias(entry.getValue().getObjectId());
				importMenus.add(sysMenu);
			}
		}
		
		// Nothing is written when no define qualifies.
		if(importMenus.size() == 0){
			System.err.println("没有发现可以导入的菜单...");
			
			return;
		}
		
		ServiceContext.sysMenuService.batchUpdateSysMenus(importMenus, sysMenuDao);
		
		System.err.println("导入菜单成功");
	}
}
