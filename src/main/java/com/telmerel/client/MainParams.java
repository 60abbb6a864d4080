/*
 * Defines string keys whose values match their constant names. These keys are used to look up
 * settings by name; ProjectCodeGenerator reads projectDbConf this way through System.getProperty.
 */
package com.telmerel.client;

public class MainParams {
	/**
	 * Each value equals its field name exactly, so changing a value changes the key that callers
	 * look up.
	 */
	public static final String springConfig = "springConfig";
	
	public static final String developConf = "developConf";
	
	public static final String project = "project";
	
	public static final String projectDbConf = "projectDbConf";
	
	public static final String apiPackage = "apiPackage";
	
	public static final String enumPackage = "enumPackage";
	
	public static final String uploadServer = "uploadServer";
	
	public static final String uploadServerPort = "uploadServerPort";
	
	public static final String uploadServerName = "uploadServerName";
	
	public static final String uploadServerPwd = "uploadServerPwd";
	
	public static final String localDir = "localDir";
	
	public static final String remoteTargetDir = "remoteTargetDir";
	
	public static final String isAllDeploy = "isAllDeploy";
	
	public static final String partDeployJars = "partDeployJars";
}
