/*
 * Exposes Spring service beans through public static fields, so code that gets no injection can
 * still reach them. Each bean is injected by name into a private instance field. init() then
 * copies each one into its static twin of the same name. The static fields stay null until init()
 * has run on a bean of this class, so static access must come after that call.
 */
package com.telmerel.service;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("serviceContext")
public class ServiceContext {

	/**
	 * Public, static and non-final: any class can read or reassign these fields, and all instances
	 * share them, so the last init() call decides their values.
	 */
	public static  SysApiService sysApiService;
	
	public static  SysMenuRightService sysMenuRightService;
	
	public static  SysCacheService sysCacheService;
	
	public static  SysFieldService sysFieldService;
	
	public static  SysDeployService sysDeployService;
	
	public static  SysApiDocumentService sysApiDocumentService;
	
	public static  SysRoleService sysRoleService;
	
	public static  SysEnumService sysEnumService;
	
	public static  SysMenuService sysMenuService;
	
	public static  SysObjectFilterService sysObjectFilterService;
	
	public static  SysProjectService sysProjectService;
	
	public static  SysEntryService sysEntryService;
	
	public static  SysParameterService sysParameterService;
	
	public static  SysProjectEnvService sysProjectEnvService;
	
	public static  SysUserInfoService sysUserInfoService;
	
	public static  SysLogService sysLogService;
	
	public static  TestUserScoreService testUserScoreService;
	
	public static  SysTestTableService sysTestTableService;
	
	public static  SysDeployDynamicConfigService sysDeployDynamicConfigService;
	
	public static  SysProjectConfigService sysProjectConfigService;
	
	public static  SysObjectService sysObjectService;
	
	
	@Resource(name="sysApiService")
	private SysApiService _sysApiService;

	@Resource(name="sysMenuRightService")
	private SysMenuRightService _sysMenuRightService;

	@Resource(name="sysCacheService")
	private SysCacheService _sysCacheService;

	@Resource(name="sysFieldService")
	private SysFieldService _sysFieldService;

	@Resource(name="sysDeployService")
	private SysDeployService _sysDeployService;

	@Resource(name="sysApiDocumentService")
	private SysApiDocumentService _sysApiDocumentService;

	@Resource(name="sysRoleService")
	private SysRoleService _sysRoleService;

	@Resource(name="sysEnumService")
	private SysEnumService _sysEnumService;

	@Resource(name="sysMenuService")
	private SysMenuService _sysMenuService;

	@Resource(name="sysObjectFilterService")
	private SysObjectFilterService _sysObjectFilterService;

	@Resource(name="sysProjectService")
	private SysProjectService _sysProjectService;

	@Resource(name="sysEntryService")
	private SysEntryService _sysEntryService;

	@Resource(name="sysParameterService")
	private SysParameterService _sysParameterService;

	@Resource(name="sysProjectEnvService")
	private SysProjectEnvService _sysProjectEnvService;

	@Resource(name="sysUserInfoService")
	private SysUserInfoService _sysUserInfoService;

	@Resource(name="sysLogService")
	private SysLogService _sysLogService;

	@Resource(name="testUserScoreService")
	private TestUserScoreService _testUserScoreService;

	@Resource(name="sysTestTableService")
	private SysTestTableService _sysTestTableService;

	@Resource(name="sysDeployDynamicConfigService")
	private SysDeployDynamicConfigService _sysDeployDynamicConfigService;

	@Resource(name="sysProjectConfigService")
	private SysProjectConfigService _sysProjectConfigService;

	@Resource(name="sysObjectService")
	private SysObjectService _sysObjectService;

	
	/**
	 * Carries no lifecycle annotation here, so it must be called after injection is finished; if
	 * it is called earlier, it copies nulls into the static fields.
	 */
	public void init(){

		// Adding a service takes three steps: a public static field, an injected private field and
		// an assignment here. Without the assignment, its static field stays null.
		sysApiService = _sysApiService;
		
		sysMenuRightService = _sysMenuRightService;
		
		sysCacheService = _sysCacheService;
		
		sysFieldService = _sysFieldService;
		
		sysDeployService = _sysDeployService;
		
		sysApiDocumentService = _sysApiDocumentService;
		
		sysRoleService = _sysRoleService;
		
		sysEnumService = _sysEnumService;
		
		sysMenuService = _sysMenuService;
		
		sysObjectFilterService = _sysObjectFilterService;
		
		sysProjectService = _sysProjectService;
		
		sysEntryService = _sysEntryService;
		
		sysParameterService = _sysParameterService;
		
		sysProjectEnvService = _sysProjectEnvService;
		
		sysUserInfoService = _sysUserInfoService;
		
		sysLogService = _sysLogService;
		
		testUserScoreService = _testUserScoreService;
		
		sysTestTableService = _sysTestTableService;
		
		sysDeployDynamicConfigService = _sysDeployDynamicConfigService;
		
		sysProjectConfigService = _sysProjectConfigService;
		
		sysObjectService = _sysObjectService;
		
	}

}
