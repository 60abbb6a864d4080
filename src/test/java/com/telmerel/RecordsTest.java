package com.telmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telmerel.base.ObjectRegister;

import org.junit.Test;

/** S2 password changes, S3 record jobs with each controller's hooks, S15 object definitions */
public class RecordsTest extends ServerTestBase {

	@Test
	public void userPasswordIsStoredAsMd5AndUserCanSignIn() throws Exception {
		String token = login();
		assertEquals(1, call("sysUserInfo/add", "actk", token, "userName", "carl", "loginName", "carl", "loginPwd", "pw1", "isAdmin", "0").getIntValue("data"));
		assertEquals(1, count("sys_user_info WHERE login_name='carl' AND login_pwd=MD5('pw1')"));
		assertNotNull(call("sysUserInfo/login", "account", "carl", "pwd", "pw1").getString("data"));
		JSONArray rows = call("sysUserInfo/list", "actk", token, "loginName", "carl").getJSONObject("data").getJSONArray("dataList");
		assertEquals(1, rows.size());
	}

	@Test
	public void modifyPwdOwnAndAdminResetWithErrorPaths() throws Exception {
		sql("INSERT INTO sys_user_info (user_id,user_name,login_name,login_pwd,is_admin) VALUES (11,'dora','dora',MD5('old'),0)");
		String admin = login();
		String dora = call("sysUserInfo/login", "account", "dora", "pwd", "old").getString("data");
		assertEquals("新密码与确认密码不一致", call("sysUserInfo/modifyPwd", "actk", dora, "userId", "-1", "oldPwd", "old", "newPwd", "a", "confirmPwd", "b").getString("msg"));
		assertEquals("旧密码不正确", call("sysUserInfo/modifyPwd", "actk", dora, "userId", "-1", "oldPwd", "x", "newPwd", "a", "confirmPwd", "a").getString("msg"));
		assertEquals("只有管理员才有权限重置密码", call("sysUserInfo/modifyPwd", "actk", dora, "userId", "1", "newPwd", "a").getString("msg"));
		assertEquals(1, call("sysUserInfo/modifyPwd", "actk", dora, "userId", "-1", "oldPwd", "old", "newPwd", "mine", "confirmPwd", "mine").getIntValue("data"));
		assertEquals(1, count("sys_user_info WHERE user_id=11 AND login_pwd=MD5('mine')"));
		assertEquals("用户不存在", call("sysUserInfo/modifyPwd", "actk", admin, "userId", "999", "newPwd", "a").getString("msg"));
		assertEquals(1, call("sysUserInfo/modifyPwd", "actk", admin, "userId", "11", "newPwd", "reset").getIntValue("data"));
		assertEquals(1, count("sys_user_info WHERE user_id=11 AND login_pwd=MD5('reset')"));
	}

	@Test
	public void apiDocumentGetsStatusAndTimes() throws Exception {
		String token = login();
		call("sysApiDocument/add", "actk", token, "documentId", "21", "projectId", "-1", "documentName", "d1");
		assertEquals(1, count("sys_api_document WHERE document_id=21 AND data_status=1 AND create_time>0 AND update_time IS NULL"));
		call("sysApiDocument/update", "actk", token, "documentId", "21", "documentName", "d2");
		assertEquals(1, count("sys_api_document WHERE document_id=21 AND document_name='d2' AND update_time>0"));
		assertEquals(1, call("sysApiDocument/delete", "actk", token, "documentId", "21").getIntValue("data"));
		assertEquals(0, count("sys_api_document WHERE document_id=21"));
	}

	@Test
	public void projectDeleteCascades() throws Exception {
		sql("INSERT INTO sys_project (project_id,project_alias,project_name) VALUES (31,'gone','g')");
		sql("INSERT INTO sys_project_env (project_env_id,project_id,env_name) VALUES (32,31,'dev')");
		sql("INSERT INTO sys_deploy (deploy_id,project_env_id,deploy_name) VALUES (33,32,'n')");
		sql("INSERT INTO sys_deploy_dynamic_config (config_id,project_env_id) VALUES (34,32)");
		sql("INSERT INTO sys_project_config (project_config_id,project_id) VALUES (35,31)");
		sql("INSERT INTO sys_enum (enum_id,project_id,alias) VALUES (36,31,'en')");
		sql("INSERT INTO sys_entry (data_id,enum_id) VALUES (37,36)");
		assertEquals(1, call("sysProject/delete", "actk", login(), "projectId", "31").getIntValue("data"));
		assertEquals(0, count("sys_project WHERE project_id=31") + count("sys_project_env WHERE project_env_id=32") + count("sys_deploy WHERE deploy_id=33")
				+ count("sys_deploy_dynamic_config WHERE config_id=34") + count("sys_project_config WHERE project_config_id=35")
				+ count("sys_enum WHERE enum_id=36") + count("sys_entry WHERE data_id=37"));
	}

	@Test
	public void storedDefinitionServesObjectAliasWithItsFilterAndUserMacro() throws Exception {
		sql("INSERT INTO sys_object (object_id,project_id,alias,name,type_name,id_generator,user_id_filed) VALUES (41,-1,'myDocs','我的文档','com.telmerel.domain.SysApiDocument',3,'userId=1')");
		sql("INSERT INTO sys_object_filter (filter_id,object_id,field_name,filter_value) VALUES (42,41,'dataStatus','1')");
		sql("INSERT INTO sys_object (object_id,project_id,alias,name,type_name,id_generator) VALUES (43,-1,'envs','环境','com.telmerel.domain.SysProjectEnv',3)");
		new ObjectRegister("telmerel");
		String token = login();
		assertEquals(1, call("object/add", "actk", token, "objectAlias", "envs", "projectId", "-1", "envName", "test").getIntValue("data"));
		assertEquals("test", call("object/list", "actk", token, "objectAlias", "envs", "envName", "test").getJSONObject("data").getJSONArray("dataList").getJSONObject(0).getString("envName"));
		sql("INSERT INTO sys_api_document (document_id,project_id,document_name,user_id,data_status) VALUES (44,-1,'mine',1,1),(45,-1,'other',2,1),(46,-1,'off',1,0)");
		JSONArray docs = call("object/list", "actk", token, "objectAlias", "myDocs").getJSONObject("data").getJSONArray("dataList");
		assertEquals(1, docs.size());
		assertEquals("mine", docs.getJSONObject(0).getString("documentName"));
	}

	@Test
	public void dynamicObjectsListTablesAndColumns() throws Exception {
		String token = login();
		JSONObject tables = call("object/list", "actk", token, "objectAlias", "tableObject", "filter", "[{\"dataKey\":\"projectId\",\"value\":[\"-1\"]}]").getJSONObject("data");
		assertEquals(true, tables.getJSONArray("dataList").toString().contains("com.telmerel.domain.SysCache"));
		JSONObject fields = call("object/list", "actk", token, "objectAlias", "tableObjectField",
				"filter", "[{\"dataKey\":\"projectId\",\"value\":[\"-1\"]},{\"dataKey\":\"typeName\",\"value\":[\"com.telmerel.domain.SysCache\"]}]").getJSONObject("data");
		assertEquals(4, fields.getIntValue("count"));
		assertEquals("dataKey", fields.getJSONArray("dataList").getJSONObject(0).getString("fieldName"));
	}
}
