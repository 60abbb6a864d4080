/*
 * Builds one data-access object per domain entity, stores them in public static fields, and
 * registers each with EntityContainer so callers can look up the handler for an entity class. The
 * no-argument constructor creates a fresh BaseDao around each entity's data object and registers
 * it. The session-factory constructor runs that first, then hands the same factory to every DAO.
 * Because the fields are static, each construction replaces the handlers for the whole process,
 * and code reading DBContext.SysApi and the like sees null until some constructor has run. The
 * nested DataObjects class exposes the data-object instances directly.
 */
package com.telmerel.data;

import com.data.access.core.BaseDao;
import com.data.access.core.DBSessionFactory;
import com.data.access.core.EntityContainer;
import com.telmerel.domain.SysApi;
import com.telmerel.domain.SysApiDocument;
import com.telmerel.domain.SysCache;
import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.domain.SysEntry;
import com.telmerel.domain.SysEnum;
import com.telmerel.domain.SysField;
import com.telmerel.domain.SysLog;
import com.telmerel.domain.SysMenu;
import com.telmerel.domain.SysMenuRight;
import com.telmerel.domain.SysObject;
import com.telmerel.domain.SysObjectFilter;
import com.telmerel.domain.SysParameter;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysProjectConfig;
import com.telmerel.domain.SysProjectEnv;
import com.telmerel.domain.SysRole;
import com.telmerel.domain.SysTestTable;
import com.telmerel.domain.SysUserInfo;
import com.telmerel.domain.TestUserScore;

public class DBContext {
	
	/**
	 * These fields are static rather than per-instance. Each DBContext constructor overwrites all
	 * of them, so the last instance built decides which BaseDao every caller uses. The key type is
	 * Long for every entity except SysCache.
	 */
	public static BaseDao<SysApi,Long> SysApi;
	public static BaseDao<SysMenuRight,Long> SysMenuRight;
	/**
	 * This is the only DAO keyed by String. Its BaseDao in the no-argument constructor must use
	 * the same key type, or the assignment will not compile.
	 */
	public static BaseDao<SysCache,String> SysCache;
	public static BaseDao<SysField,Long> SysField;
	public static BaseDao<SysDeploy,Long> SysDeploy;
	public static BaseDao<SysApiDocument,Long> SysApiDocument;
	public static BaseDao<SysRole,Long> SysRole;
	public static BaseDao<SysEnum,Long> SysEnum;
	public static BaseDao<SysMenu,Long> SysMenu;
	public static BaseDao<SysObjectFilter,Long> SysObjectFilter;
	public static BaseDao<SysProject,Long> SysProject;
	public static BaseDao<SysEntry,Long> SysEntry;
	public static BaseDao<SysParameter,Long> SysParameter;
	public static BaseDao<SysProjectEnv,Long> SysProjectEnv;
	public static BaseDao<SysUserInfo,Long> SysUserInfo;
	public static BaseDao<SysLog,Long> SysLog;
	public static BaseDao<TestUserScore,Long> TestUserScore;
	public static BaseDao<SysTestTable,Long> SysTestTable;
	public static BaseDao<SysDeployDynamicConfig,Long> SysDeployDynamicConfig;
	public static BaseDao<SysProjectConfig,Long> SysProjectConfig;
	public static BaseDao<SysObject,Long> SysObject;

	/**
	 * Use this constructor when the DAOs need a session source. The argument is passed unchanged
	 * to each setDBSessionFactory call, including when it is null.
	 */
	public DBContext(DBSessionFactory sessionFactory) {
		// This call must come first because it fills the static fields. Without it, the setter
		// calls below would throw NullPointerException on a first construction, or would configure
		// the DAOs of an earlier instance instead of new ones.
		this();
		// Inside this class, the name SysApi used as an expression resolves to the static field,
		// not to the domain type. So this call configures the DAO just created, and the same holds
		// for each line below.
		SysApi.setDBSessionFactory(sessionFactory);
		SysMenuRight.setDBSessionFactory(sessionFactory);
		SysCache.setDBSessionFactory(sessionFactory);
		SysField.setDBSessionFactory(sessionFactory);
		SysDeploy.setDBSessionFactory(sessionFactory);
		SysApiDocument.setDBSessionFactory(sessionFactory);
		SysRole.setDBSessionFactory(sessionFactory);
		SysEnum.setDBSessionFactory(sessionFactory);
		SysMenu.setDBSessionFactory(sessionFactory);
		SysObjectFilter.setDBSessionFactory(sessionFactory);
		SysProject.setDBSessionFactory(sessionFactory);
		SysEntry.setDBSessionFactory(sessionFactory);
		SysParameter.setDBSessionFactory(sessionFactory);
		SysProjectEnv.setDBSessionFactory(sessionFactory);
		SysUserInfo.setDBSessionFactory(sessionFactory);
		SysLog.setDBSessionFactory(sessionFactory);
		TestUserScore.setDBSessionFactory(sessionFactory);
		SysTestTable.setDBSessionFactory(sessionFactory);
		SysDeployDynamicConfig.setDBSessionFactory(sessionFactory);
		SysProjectConfig.setDBSessionFactory(sessionFactory);
		SysObject.setDBSessionFactory(sessionFactory);

	}
	
	/**
	 * Gives direct access to each entity's data object without going through a BaseDao. These
	 * constants are set when DataObjects is first used, whether or not any DBContext has been
	 * constructed.
	 */
	public static class DataObjects{
		/**
		 * Uses the same getInstance() call that the no-argument constructor passes to BaseDao. The
		 * two refer to the same object whenever getInstance returns a shared instance.
		 */
		public static final SysApiDataObject	SysApi					=	SysApiDataObject.getInstance();
		public static final SysMenuRightDataObject	SysMenuRight					=	SysMenuRightDataObject.getInstance();
		public static final SysCacheDataObject	SysCache					=	SysCacheDataObject.getInstance();
		public static final SysFieldDataObject	SysField					=	SysFieldDataObject.getInstance();
		public static final SysDeployDataObject	SysDeploy					=	SysDeployDataObject.getInstance();
		public static final SysApiDocumentDataObject	SysApiDocument					=	SysApiDocumentDataObject.getInstance();
		public static final SysRoleDataObject	SysRole					=	SysRoleDataObject.getInstance();
		public static final SysEnumDataObject	SysEnum					=	SysEnumDataObject.getInstance();
		public static final SysMenuDataObject	SysMenu					=	SysMenuDataObject.getInstance();
		public static final SysObjectFilterDataObject	SysObjectFilter					=	SysObjectFilterDataObject.getInstance();
		public static final SysProjectDataObject	SysProject					=	SysProjectDataObject.getInstance();
		public static final SysEntryDataObject	SysEntry					=	SysEntryDataObject.getInstance();
		public static final SysParameterDataObject	SysParameter					=	SysParameterDataObject.getInstance();
		public static final SysProjectEnvDataObject	SysProjectEnv					=	SysProjectEnvDataObject.getInstance();
		public static final SysUserInfoDataObject	SysUserInfo					=	SysUserInfoDataObject.getInstance();
		public static final SysLogDataObject	SysLog					=	SysLogDataObject.getInstance();
		public static final TestUserScoreDataObject	TestUserScore					=	TestUserScoreDataObject.getInstance();
		public static final SysTestTableDataObject	SysTestTable					=	SysTestTableDataObject.getInstance();
		public static final SysDeployDynamicConfigDataObject	SysDeployDynamicConfig					=	SysDeployDynamicConfigDataObject.getInstance();
		public static final SysProjectConfigDataObject	SysProjectConfig					=	SysProjectConfigDataObject.getInstance();
		public static final SysObjectDataObject	SysObject					=	SysObjectDataObject.getInstance();

	}
	
	/**
	 * Rebuilds all twenty-one DAOs and registers them. This constructor sets no session factory
	 * itself, so callers that need one should use the other constructor or call
	 * setDBSessionFactory afterwards.
	 */
	public DBContext(){
			// Each DAO wraps its entity's data object. The generic parameters are the entity type
			// and its key type.
			SysApi = new BaseDao<SysApi, Long>(SysApiDataObject.getInstance());
			SysMenuRight = new BaseDao<SysMenuRight, Long>(SysMenuRightDataObject.getInstance());
			SysCache = new BaseDao<SysCache, String>(SysCacheDataObject.getInstance());
			SysField = new BaseDao<SysField, Long>(SysFieldDataObject.getInstance());
			SysDeploy = new BaseDao<SysDeploy, Long>(SysDeployDataObject.getInstance());
			SysApiDocument = new BaseDao<SysApiDocument, Long>(SysApiDocumentDataObject.getInstance());
			SysRole = new BaseDao<SysRole, Long>(SysRoleDataObject.getInstance());
			SysEnum = new BaseDao<SysEnum, Long>(SysEnumDataObject.getInstance());
			SysMenu = new BaseDao<SysMenu, Long>(SysMenuDataObject.getInstance());
			SysObjectFilter = new BaseDao<SysObjectFilter, Long>(SysObjectFilterDataObject.getInstance());
			SysProject = new BaseDao<SysProject, Long>(SysProjectDataObject.getInstance());
			SysEntry = new BaseDao<SysEntry, Long>(SysEntryDataObject.getInstance());
			SysParameter = new BaseDao<SysParameter, Long>(SysParameterDataObject.getInstance());
			SysProjectEnv = new BaseDao<SysProjectEnv, Long>(SysProjectEnvDataObject.getInstance());
			SysUserInfo = new BaseDao<SysUserInfo, Long>(SysUserInfoDataObject.getInstance());
			SysLog = new BaseDao<SysLog, Long>(SysLogDataObject.getInstance());
			TestUserScore = new BaseDao<TestUserScore, Long>(TestUserScoreDataObject.getInstance());
			SysTestTable = new BaseDao<SysTestTable, Long>(SysTestTableDataObject.getInstance());
			SysDeployDynamicConfig = new BaseDao<SysDeployDynamicConfig, Long>(SysDeployDynamicConfigDataObject.getInstance());
			SysProjectConfig = new BaseDao<SysProjectConfig, Long>(SysProjectConfigDataObject.getInstance());
			SysObject = new BaseDao<SysObject, Long>(SysObjectDataObject.getInstance());

	
				//注册实体映射对象
			EntityContainer.register(SysApi.class, SysApi);	
			// In SysMenuRight.class the name is read as the domain type, while the plain
			// SysMenuRight argument is the static field. Each call therefore pairs an entity class
			// with the DAO built above. Registration must follow the assignments; otherwise null,
			// or a previous DAO, would be registered.
			EntityContainer.register(SysMenuRight.class, SysMenuRight);	
			EntityContainer.register(SysCache.class, SysCache);	
			EntityContainer.register(SysField.class, SysField);	
			EntityContainer.register(SysDeploy.class, SysDeploy);	
			EntityContainer.register(SysApiDocument.class, SysApiDocument);	
			EntityContainer.register(SysRole.class, SysRole);	
			EntityContainer.register(SysEnum.class, SysEnum);	
			EntityContainer.register(SysMenu.class, SysMenu);	
			EntityContainer.register(SysObjectFilter.class, SysObjectFilter);	
			EntityContainer.register(SysProject.class, SysProject);	
			EntityContainer.register(SysEntry.class, SysEntry);	
			EntityContainer.register(SysParameter.class, SysParameter);	
			EntityContainer.register(SysProjectEnv.class, SysProjectEnv);	
			EntityContainer.register(SysUserInfo.class, SysUserInfo);	
			EntityContainer.register(SysLog.class, SysLog);	
			EntityContainer.register(TestUserScore.class, TestUserScore);	
			EntityContainer.register(SysTestTable.class, SysTestTable);	
			EntityContainer.register(SysDeployDynamicConfig.class, SysDeployDynamicConfig);	
			EntityContainer.register(SysProjectConfig.class, SysProjectConfig);	
			// This is the last registration. A new entity needs a field, an assignment above, a
			// register call here, a setter call in the session-factory constructor and usually a
			// DataObjects constant.
			EntityContainer.register(SysObject.class, SysObject);	

	
	}
}
