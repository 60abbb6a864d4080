/*
 * Bootstraps a client process in several steps. It copies "key:value" arguments into system
 * properties, loads a Spring XML context, and initialises the config-file service and deploy
 * container. It then reads the project named by the "project" property, along with its configs and
 * environments. For each environment it opens a pooled database connection and keeps a session
 * factory in the static dbContextMap, keyed by environment id, where getSessionFactory later finds
 * it. Because these fields are static, all instances share them, and start must run before any
 * lookup can succeed.
 */
package com.telmerel.client;

import com.alibaba.druid.pool.DruidDataSource;
import com.base.util.StringUtils;
import com.data.access.core.DBSessionFactory;
import com.telmerel.data.DBContext;
import com.telmerel.deploy.DeployContainer;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysProjectConfig;
import com.telmerel.domain.SysProjectEnv;
import com.telmerel.service.ConfigFileService;
import com.netty.web.server.exception.BizException;

import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.nutz.json.Json;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ClientStartup
{
	public ClassPathXmlApplicationContext context;
	/**
	 * Filled only by newSessionFactory; an environment whose setup failed has no entry.
	 */
	public static Map<Long,DBSessionFactory> dbContextMap = new HashMap<>();
	public static List<SysProject> projects;
	public static List<SysProjectEnv> projectEnvs;
	public static List<SysProjectConfig> projectConfigList;
	/**
	 * An unknown or unconnected environment id reaches BizException.throwException with code 500
	 * instead of returning a factory.
	 */
	public DBSessionFactory getSessionFactory(Long projectEnvId)
	{
		DBSessionFactory sessionFactory = dbContextMap.get(projectEnvId);
		if(sessionFactory == null)
		{
			BizException.throwException(500, "sessionFacotry为空！");
		}
		return sessionFactory;
	}
	/**
	 * The init call is skipped when the configFileService bean is not a ConfigFileService.
	 */
	public void afterStart()
	{
		Object serviceObject = context.getBean("configFileService");
		if(serviceObject instanceof ConfigFileService)
		{
			((ConfigFileService)serviceObject).init();			
		}
		DeployContainer.init();				
	}
	/**
	 * Splits each argument at its first colon, so "url:host:3306" sets url to "host:3306" because
	 * the later pieces are joined back with colons. An argument with nothing after the colon is
	 * ignored.
	 */
	public void setParameters(String ... args)
	{
		StringBuilder sb = null;
		String[] tempStrings=null;
		for(String arg:args)
		{
			tempStrings = arg.split(":");
			if(tempStrings.length>1)
			{
				sb = new StringBuilder();
				for(int i=1;i<tempStrings.length;i++)
				{
					if(i>1)
					{
						sb.append(":");
					}
					sb.append(tempStrings[i]);
				}
				System.setProperty(tempStrings[0], sb.toString());
			}
		}
	}
	public void start(String[] args)
	{
		if(args!=null && args.length>0)
		{
			setParameters(args);
		}
		else
		{
			System.setProperty("developConf", "telmerel.properties");
		}
		String projectAlias = System.getProperty("project");
		if(StringUtils.isEmpty(projectAlias))
		{
			System.err.println("project is null！");
			return;
		}
		// When springConfig is not given, the first of spring.xml and conf/spring.xml found on the
		// context class path is used; otherwise deployConf/spring.xml is used without a check.
		String springConfig = System.getProperty("springConfig");
		if(StringUtils.isEmpty(springConfig))
		{
			springConfig = "spring.xml";
			URL url = Thread.currentThread().getContextClassLoader().getResource("spring.xml");
			if(url == null)
			{
				springConfig = "conf/spring.xml";
				url = Thread.currentThread().getContextClassLoader().getResource("conf/spring.xml");
				if(url == null)
				{
					springConfig = "deployConf/spring.xml";
				}
			}
		}
		System.out.println("【加载配置文件：" + springConfig + "】");
		context = new ClassPathXmlApplicationContext(springConfig);
		context.start();
		afterStart();
		//根据projectAlias查出项目，如果没有，返回
		projects =DBContext.SysProject.selectList(DBContext.DataObjects.SysProject.projectAlias.eqValue(System.getProperty("project")));
		if(projects==null||projects.size()==0)
		{
			System.err.println("项目【"+projectAlias+"】不存在!");
			return;
		}
		projectConfigList =DBContext.SysProjectConfig.selectList(DBContext.DataObjects.SysProjectConfig.projectId.eqValue(projects.get(0).getProjectId()));
		if(projectConfigList==null || projectConfigList.isEmpty())
		{
			System.err.println("项目【"+projectAlias+"】没有添加配置项！");
			return;
		}
		projectEnvs =DBContext.SysProjectEnv.selectList(DBContext.DataObjects.SysProjectEnv.projectId.eqValue(projects.get(0).getProjectId()));
		if(projectEnvs==null||projectEnvs.size()==0)
		{
			System.out.println("提醒:项目【"+System.getProperty("project")+"】没有配置!");
			return;
		}
		//为这些环境，创建他们的session
		for(SysProjectEnv projectEnv:projectEnvs)
		{
			// A failing environment is only logged, so the remaining environments still get their
			// session factories.
			try
			{
				newSessionFactory(projectEnv);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Requires url, user and password. If any is empty, it prints the missing field names and
	 * returns without registering; e.g. an environment with only a url reports telmeRelDbUser and
	 * telmeRelDbPwd.
	 */
	void newSessionFactory(SysProjectEnv projectEnv) throws SQLException
	{
		List<String> nullFieldNames = new ArrayList<String>();
		if(StringUtils.isEmpty(projectEnv.getTelmeRelDbUrl()))
		{
			nullFieldNames.add("telmeRelDbUrl");
		}
		if(StringUtils.isEmpty(projectEnv.getTelmeRelDbUser()))
		{
			nullFieldNames.add("telmeRelDbUser");
		}
		if(StringUtils.isEmpty(projectEnv.getTelmeRelDbPwd()))
		{
			nullFieldNames.add("telmeRelDbPwd");
		}
		if(nullFieldNames.size()>0)
		{
			System.err.println("环境配置不完整:"+Json.toJson(nullFieldNames));
			return;
		}
		String driver_class = "com.mysql.jdbc.Driver";//数据库的驱动
		String driver_url = String.format("jdbc:mysql://%s/project_develop_center", projectEnv.getTelmeRelDbUrl());//数据库的url
		String database_user = projectEnv.getTelmeRelDbUser();//mysql的数据库用户名
		String database_password = projectEnv.getTelmeRelDbPwd();//mysql的数据库用户密码
		DruidDataSource druidDataSource = new DruidDataSource();
		druidDataSource.setUrl(driver_url);
		druidDataSource.setUsername(database_user);
		druidDataSource.setPassword(database_password);
		druidDataSource.setDriverClassName(driver_class);
		druidDataSource.setFailFast(true); // 连接失败时立即报错，不无限等待重试
		// 先取一次连接，检查数据库配置是否可用
		Connection conn;
		try {
			conn = druidDataSource.getConnection();
		} catch (SQLException e) {
			// Closing the pool before rethrowing leaves no open pool for a failed environment;
			// start catches and logs the exception.
			druidDataSource.close();
			throw e;
		}
		conn.close();
		DBSessionFactory sessionFactory = new DBSessionFactory(druidDataSource);
		// Registration happens only after a test connection succeeded; a later environment with
		// the same id replaces the earlier factory.
		dbContextMap.put(projectEnv.getProjectEnvId(), sessionFactory);
	}
}
