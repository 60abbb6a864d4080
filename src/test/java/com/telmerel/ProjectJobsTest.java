package com.telmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmerel.deploy.DeployContainer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** S4 clone, S5 install package, S6 whole-project jobs, S9 config clones, S10 enum copy, S11 menus, S12 API proxy */
public class ProjectJobsTest extends SshTestBase {

	@Test
	public void cloneCopiesProjectWithEverythingPointingAtNewParents() throws Exception {
		sql("INSERT INTO sys_project (project_id,project_alias,project_name) VALUES (601,'orig','原')");
		sql("INSERT INTO sys_project_env (project_env_id,project_id,env_name) VALUES (602,601,'dev'),(603,601,'prod')");
		sql("INSERT INTO sys_deploy (deploy_id,project_env_id,deploy_name) VALUES (604,602,'a'),(605,603,'b')");
		sql("INSERT INTO sys_deploy_dynamic_config (config_id,project_env_id,config_file_name) VALUES (606,603,'x.properties')");
		sql("INSERT INTO sys_enum (enum_id,project_id,alias) VALUES (607,601,'color')");
		sql("INSERT INTO sys_entry (data_id,enum_id,name,value) VALUES (608,607,'红','1'),(609,607,'绿','2')");
		sql("INSERT INTO sys_project_config (project_config_id,project_id,config_name) VALUES (610,601,'c')");
		assertEquals(1, call("sysProject/clone", "actk", login(), "projectId", "601").getIntValue("data"));
		String copy = "(SELECT project_id FROM sys_project WHERE project_name='复制原')";
		assertEquals(2, count("sys_project_env WHERE project_id=" + copy));
		assertEquals(1, count("sys_deploy d JOIN sys_project_env e ON d.project_env_id=e.project_env_id WHERE e.project_id=" + copy + " AND e.env_name='dev' AND d.deploy_name='a'"));
		assertEquals(1, count("sys_deploy_dynamic_config d JOIN sys_project_env e ON d.project_env_id=e.project_env_id WHERE e.project_id=" + copy + " AND e.env_name='prod'"));
		assertEquals(2, count("sys_entry t JOIN sys_enum n ON t.enum_id=n.enum_id WHERE n.project_id=" + copy));
		assertEquals(1, count("sys_project_config WHERE project_id=" + copy));
	}

	@Test
	public void installPackageJarsAndWholeProjectJobs() throws Exception {
		deployProject(621, "mall", 622, 623, sshd.getPort());
		String token = login();
		File archive = release(new File(workDir, "upload"), "mall");
		assertEquals(1, upload("sysProject/upInstallPackage", archive, "actk", token, "projectId", "621").getIntValue("data"));
		File released = new File(DeployContainer.releaseDir, "mall/mall.tar.gz");
		assertTrue(released.isFile());

		assertEquals(1, call("sysProject/publish", "actk", token, "projectId", "621").getIntValue("data"));
		assertEquals(1, deployStatus(623, 2));
		JSONArray nodes = call("sysProject/getProjectDeployStatus", "actk", token, "projectId", "621").getJSONArray("data");
		assertEquals(2, nodes.getJSONObject(0).getIntValue("deployStatus"));
		assertEquals(1, call("sysProject/stop", "actk", token, "projectId", "621").getIntValue("data"));
		assertEquals(1, call("sysProject/start", "actk", token, "projectId", "621").getIntValue("data"));
		assertEquals(-1, call("sysProject/start", "actk", token, "projectId", "621").getIntValue("data"));
		call("sysProject/stop", "actk", token, "projectId", "621");

		assertEquals(1, call("sysProject/backup", "actk", token, "projectId", "621").getIntValue("data"));
		assertTrue(new File(DeployContainer.bakDir, "mall/mall.tar.gz").isFile());

		File jar = new File(workDir, "upload/app.jar");
		Files.write(jar.toPath(), "jar-v2".getBytes());
		assertEquals(1, upload("sysProject/uploadMultiJarPackage", jar, "actk", token, "projectId", "621").getIntValue("data"));
		assertEquals("jar-v2", new String(Files.readAllBytes(new File(DeployContainer.releaseDir, "mall/mall/lib/app.jar").toPath())));
	}

	@Test
	public void cloneConfigsToAnotherEnvironment() throws Exception {
		sql("INSERT INTO sys_deploy_dynamic_config (config_id,project_env_id,config_file_name,replace_regex,replace_value) VALUES (631,630,'a.properties','k=1','k=2'),(632,630,'b.properties','x','y')");
		String token = login();
		assertEquals(2, call("sysDeployDynamicConfig/cloneDeployConfig", "actk", token, "sourceProjectEnvId", "630", "targetProjectEnvId", "639").getIntValue("data"));
		assertEquals(1, call("sysDeployDynamicConfig/cloneConfig", "actk", token, "sourceConfigId", "631", "targetProjectEnvId", "638").getIntValue("data"));
		assertEquals(2, count("sys_deploy_dynamic_config WHERE project_env_id=639 AND data_status=1"));
		assertEquals(1, count("sys_deploy_dynamic_config WHERE project_env_id=638 AND replace_value='k=2'"));
		assertEquals("无配置节点可以复制", call("sysDeployDynamicConfig/cloneDeployConfig", "actk", token, "sourceProjectEnvId", "637", "targetProjectEnvId", "639").getString("msg"));
		assertEquals("无配置节点可以复制", call("sysDeployDynamicConfig/cloneConfig", "actk", token, "sourceConfigId", "637", "targetProjectEnvId", "639").getString("msg"));
	}

	@Test
	public void enumCopiedToAnotherProjectButNotItsOwn() throws Exception {
		sql("INSERT INTO sys_enum (enum_id,project_id,alias,name,value_type) VALUES (641,640,'size','尺寸',1)");
		sql("INSERT INTO sys_entry (data_id,enum_id,name,value,entry_name) VALUES (642,641,'大','1','big')");
		String token = login();
		assertEquals(1, call("sysEnum/copy2Project", "actk", token, "enumId", "641", "projectId", "649").getIntValue("data"));
		assertEquals(1, count("sys_entry t JOIN sys_enum n ON t.enum_id=n.enum_id WHERE n.project_id=649 AND n.alias='size' AND t.entry_name='big'"));
		JSONObject same = call("sysEnum/copy2Project", "actk", token, "enumId", "641", "projectId", "640");
		assertEquals("500", same.getString("code"));
		assertEquals("同一个项目复制无效！", same.getString("msg"));
	}

	@Test
	public void menusForAdminRoleUserAndUserWithoutRoles() throws Exception {
		sql("INSERT INTO sys_project (project_id,project_alias,project_name) VALUES (651,'crm','客户')");
		sql("INSERT INTO sys_menu (menu_id,project_id,name,parent_id,desktop,data_status) VALUES (652,651,'订单',1,1,1),(653,651,'报表',1,1,1),(654,-1,'系统',1,1,1),(655,651,'首页',NULL,1,1)");
		sql("INSERT INTO sys_user_info (user_id,user_name,login_name,login_pwd,is_admin,role_ids) VALUES (656,'eve','eve',MD5('e'),0,'657'),(658,'fay','fay',MD5('f'),0,NULL)");
		sql("INSERT INTO sys_menu_right (id,project_id,role_id,user_id,menu_id) VALUES (659,651,657,-1,652),(660,-1,657,-1,654)");
		String admin = login();
		assertEquals(true, call("sysMenu/getAllMenus", "actk", admin).getJSONArray("data").size() >= 4);
		JSONArray adminMenus = call("sysMenu/getMenusByProjectAlias", "actk", admin, "projectAlias", "crm").getJSONArray("data");
		assertEquals(3, adminMenus.size());
		String eve = call("sysUserInfo/login", "account", "eve", "pwd", "e").getString("data");
		JSONArray eveMenus = call("sysMenu/getMenusByProjectAlias", "actk", eve, "projectAlias", "crm").getJSONArray("data");
		assertEquals(2, eveMenus.size());
		assertEquals(1, call("sysMenu/getMenusByProjectAlias", "actk", eve, "projectAlias", "crm", "loadSys", "false").getJSONArray("data").size());
		String fay = call("sysUserInfo/login", "account", "fay", "pwd", "f").getString("data");
		assertNull(call("sysMenu/getMenusByProjectAlias", "actk", fay, "projectAlias", "crm").get("data"));

		JSONArray roleTree = call("sysMenu/getRoleTreeMenus", "actk", admin, "roleId", "657").getJSONArray("data");
		assertTrue(roleTree.toString().contains("\"menuRightId\":\"659\""));
		assertEquals(2, call("sysMenu/updateMenuRights", "actk", admin, "userId", "658", "projectIdMenuIds", "651;653,651;655").getIntValue("data"));
		assertEquals(2, count("sys_menu_right WHERE user_id=658"));
		JSONArray userTree = call("sysMenu/getUserTreeMenus", "actk", admin, "userId", "656").getJSONArray("data");
		assertTrue(userTree.toString().contains("订单"));
		assertEquals(1, call("sysMenu/updateMenuRights", "actk", admin, "userId", "658", "projectIdMenuIds", "651;653;659").getIntValue("data"));
		assertEquals(0, count("sys_menu_right WHERE id=659"));
	}

	@Test
	public void apiProxyCallsProjectApiAndReportsErrors() throws Exception {
		sql("INSERT INTO sys_project (project_id,project_alias,project_name,api_url) VALUES (671,'api','接口','" + base() + "home')");
		sql("INSERT INTO sys_project (project_id,project_alias,project_name) VALUES (672,'noapi','无接口')");
		String token = login();
		JSONObject get = call("sysApi/requestApi", "actk", token, "__method", "Get", "__projectId", "671", "__url", "index", "input", "7");
		assertEquals("7", get.getString("data"));
		JSONObject post = call("sysApi/requestApi", "actk", token, "__method", "Post", "__projectId", "671", "__url", "index", "input", "8");
		assertEquals("8", post.getString("data"));
		assertEquals("-1", call("sysApi/requestApi", "actk", token, "__method", "Get", "__projectId", "679", "__url", "index").getString("code"));
		assertEquals("项目的Api地址未设置！", call("sysApi/requestApi", "actk", token, "__method", "Get", "__projectId", "672", "__url", "index").getString("msg"));
	}
}
