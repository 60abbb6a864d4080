/*
 * Drives the sysDeploy HTTP endpoints with a logged-in token against nodes on the test SSH server.
 * The first test publishes node 503, whose dynamic config rewrites port=1 to port=2 in
 * app.properties. It then checks the unpacked files, the running process, the publish log and
 * status, stop and start, data status and delete, and ends by deleting a node whose path contains
 * a space. The second test publishes to a node on port 1 and to an id with no row.
 */
package com.telmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.telmerel.deploy.DeployContainer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** S7 publish over SSH, S8 node start, stop, delete and data status */
public class DeployTest extends SshTestBase {

	@Test
	public void publishNodeUnpacksAppliesConfigsStartsAndLogs() throws Exception {
		deployProject(501, "shop", 502, 503, sshd.getPort());
		sql("INSERT INTO sys_deploy_dynamic_config (config_id,project_env_id,config_file_name,replace_regex,replace_value,data_status) VALUES (504,502,'app.properties','port=1','port=2',1)");
		sql("UPDATE sys_project SET release_file_name='svc.tar.gz' WHERE project_id=501");
		release(new File(DeployContainer.releaseDir, "shop"), "svc");
		String token = login();
		assertEquals(1, call("sysDeploy/publish", "actk", token, "deployId", "503").getIntValue("data"));
		// An immediate second publish of the same node answers -2 instead of 1.
		assertEquals(-2, call("sysDeploy/publish", "actk", token, "deployId", "503").getIntValue("data"));
		assertEquals(1, deployStatus(503, 2));
		File node = new File(workDir, "nodes/503/shop/svc");
		assertEquals("jar-v1", new String(Files.readAllBytes(new File(node, "lib/app.jar").toPath())));
		assertEquals("port=2", new String(Files.readAllBytes(new File(node, "conf/app.properties").toPath())).trim());
		assertTrue(shell("ps -ef | grep " + node.getAbsolutePath() + " | grep -v grep").contains("sleep 120"));
		// The publish log must contain the completion text, and getMultiPublishStatus maps the id
		// to status 2.
		assertTrue(call("sysDeploy/lookPublishPrintInfo", "actk", token, "deployId", "503").getString("data").contains("布署完成"));
		JSONObject status = call("sysDeploy/getMultiPublishStatus", "actk", token, "deployIds", "503").getJSONObject("data");
		assertEquals(2, status.getIntValue("503"));

		assertEquals(1, call("sysDeploy/stop", "actk", token, "deployId", "503").getIntValue("data"));
		assertEquals("", shell("ps -ef | grep " + node.getAbsolutePath() + " | grep -v grep"));
		assertEquals(1, call("sysDeploy/start", "actk", token, "deployId", "503").getIntValue("data"));
		assertTrue(shell("ps -ef | grep " + node.getAbsolutePath() + " | grep -v grep").contains("sleep 120"));
		// Starting a node that is already running answers -1.
		assertEquals(-1, call("sysDeploy/start", "actk", token, "deployId", "503").getIntValue("data"));
		call("sysDeploy/stop", "actk", token, "deployId", "503");

		assertEquals(1, call("sysDeploy/updateDataStatus", "actk", token, "deployId", "503", "status", "0").getIntValue("data"));
		assertEquals(1, count("sys_deploy WHERE deploy_id=503 AND data_status=0"));
		assertEquals(1, call("sysDeploy/delete", "actk", token, "deployId", "503").getIntValue("data"));
		assertEquals(0, count("sys_deploy WHERE deploy_id=503"));
		// Deleting the node also removes its directory on the server.
		assertTrue(!new File(workDir, "nodes/503").exists());

		// The sibling nodes/keep must survive deleting nodes/keep me, showing the path is not
		// split at the space.
		new File(workDir, "nodes/keep me").mkdirs();
		new File(workDir, "nodes/keep").mkdirs();
		sql("INSERT INTO sys_deploy (deploy_id,project_env_id,deploy_name,server_host,server_port,server_user_name,server_user_pwd,deploy_full_path)"
				+ " VALUES (505,502,'n2','127.0.0.1'," + sshd.getPort() + ",'" + USER + "','" + PASSWORD + "','" + new File(workDir, "nodes/keep me").getAbsolutePath() + "')");
		assertEquals(1, call("sysDeploy/delete", "actk", token, "deployId", "505").getIntValue("data"));
		assertTrue(!new File(workDir, "nodes/keep me").exists());
		assertTrue(new File(workDir, "nodes/keep").isDirectory());
	}

	@Test
	public void unreachableNodeFailsAndUnknownNodeIsRefused() throws Exception {
		deployProject(511, "lost", 512, 513, 1);
		projectRelease("lost");
		String token = login();
		// multiPublish answers per id: 513 is accepted with 1 and the unknown 999 gets -10. 513's
		// deploy status then reaches -2, since its SSH port 1 cannot be reached.
		JSONObject answer = call("sysDeploy/multiPublish", "actk", token, "deployIds", "513,999");
		assertEquals(1, answer.getJSONObject("data").getIntValue("513"));
		assertEquals(-10, answer.getJSONObject("data").getIntValue("999"));
		assertEquals(1, deployStatus(513, -2));
	}
}
