package com.telmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

/** S1 sign-in and the auth filter, S13 home page echo */
public class SignInTest extends ServerTestBase {

	@Test
	public void loginTokenPassesFilterAndInfoAnswersUser() throws Exception {
		String token = login();
		assertNotNull(token);
		JSONObject info = call("sysUserInfo/info", "actk", token);
		assertEquals("管理员", info.getJSONObject("data").getString("username"));
	}

	@Test
	public void wrongPasswordGivesNoToken() throws Exception {
		assertNull(call("sysUserInfo/login", "account", "admin", "pwd", "wrong").getString("data"));
	}

	@Test
	public void requestWithoutTokenIsRefusedByFilter() throws Exception {
		JSONObject answer = call("sysUserInfo/info");
		assertEquals("false", answer.getString("state"));
		assertEquals("-403", answer.getString("code"));
		assertEquals("-403", call("sysUserInfo/info", "actk", "not-a-token").getString("code"));
	}

	@Test
	public void homeIndexEchoesInput() throws Exception {
		String token = login();
		assertEquals("5", call("home/index", "actk", token, "input", "5").getString("data"));
		assertEquals("null", call("home/index", "actk", token).getString("data"));
	}
}
