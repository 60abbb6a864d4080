package com.telmerel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.common.controller.WeiXinController;
import com.common.filter.WeiXinAuthFilter;
import com.telmerel.zookeeper.ZookeeperOperator;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.Test;

/** S14 WeChat sign-in through the sign-in stand-in; L2 ZooKeeper nodes at the hosts of zk.properties */
public class WeiXinAndZookeeperTest extends ServerTestBase {

	static String[] encrypt(String json) throws Exception {
		byte[] key = new byte[16];
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(key);
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		Base64.Encoder b64 = Base64.getEncoder();
		return new String[]{b64.encodeToString(key), b64.encodeToString(iv), b64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)))};
	}

	@Test
	public void weiXinLoginSessionPassesFilterAndPhoneNumberDecrypts() throws Exception {
		String[] user = encrypt("{\"openId\":\"o-1\",\"nickName\":\"小明\"}");
		String session = call("weiXin/login", "code", user[0], "iv", user[1], "encryptedData", user[2]).getString("data");
		assertEquals(Long.valueOf(-1), WeiXinAuthFilter.getUserIdBySessionId(session));
		assertEquals(1, count("sys_cache WHERE data_key='" + session + "' AND data_value='-1'"));
		assertEquals("3", call("home/index", "actk", session, "input", "3").getString("data"));

		JSONObject bad = call("weiXin/login", "code", user[0], "iv", user[1], "encryptedData", "bm90LWVuY3J5cHRlZA==");
		assertEquals("-1", bad.getString("code"));
		assertEquals("登录失败！", bad.getString("msg"));

		String[] phone = encrypt("{\"phoneNumber\":\"13800000000\"}");
		assertEquals("获取手机号失败！", call("weiXin/getPhoneNumber", "actk", session, "iv", phone[1], "encryptedData", phone[2]).getString("msg"));
		WeiXinController.getUserSessionKey = userId -> userId == -1L ? phone[0] : "";
		try {
			assertEquals("13800000000", call("weiXin/getPhoneNumber", "actk", session, "iv", phone[1], "encryptedData", phone[2]).getString("data"));
		} finally {
			WeiXinController.getUserSessionKey = userId -> "";
		}
	}

	@Test
	public void zookeeperNodesCreatedWithParentsAndUpdated() throws Exception {
		File data = Files.createTempDirectory("telmerel-zk").toFile();
		ZooKeeperServer zkServer = new ZooKeeperServer(data, data, 2000);
		ServerCnxnFactory factory = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 2181), 10);
		factory.startup(zkServer);
		try {
			assertTrue(ZookeeperOperator.createNode("/telmerel/conf/db", "v1".getBytes(), ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.PERSISTENT));
			assertNull(ZookeeperOperator.getZookeeper().getData("/telmerel/conf", false, null));
			assertArrayEquals("v1".getBytes(), ZookeeperOperator.getZookeeper().getData("/telmerel/conf/db", false, null));
			assertTrue(ZookeeperOperator.updateNode("/telmerel/conf/db", "v2".getBytes(), -1));
			assertArrayEquals("v2".getBytes(), ZookeeperOperator.getZookeeper().getData("/telmerel/conf/db", false, null));
			assertTrue(ZookeeperOperator.createNode("/telmerel/live/node", "e".getBytes(), ZooDefs.Ids.OPEN_ACL_UNSAFE, CreateMode.EPHEMERAL));
			assertTrue(ZookeeperOperator.updateNode("/telmerel/other/cache", "c".getBytes(), -1));
			assertArrayEquals("c".getBytes(), ZookeeperOperator.getZookeeper().getData("/telmerel/other/cache", false, null));
		} finally {
			ZookeeperOperator.getZookeeper().close();
			factory.shutdown();
			zkServer.shutdown();
		}
	}
}
