/*
 * Holds a deployment server's host, port, login name and password. They are set only through the
 * constructor and read back through getters, since the class has no setters.
 */
package com.cyriria.deploy;

/**
 * 布署服务器信息
 */
public class DeployServerInfo {
	private String host;
	private int port;
	private String userName;
	private String userPwd;

	public DeployServerInfo(String host, int port, String userName, String userPwd) {
		this.host = host;
		this.port = port;
		this.userName = userName;
		this.userPwd = userPwd;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserPwd() {
		return userPwd;
	}
}
