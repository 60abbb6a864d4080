/*
 * Copies the release, backup and log directory paths from the project-release, project-backup and
 * project-log properties into DeployContainer's static fields.
 */
package com.telmerel.service;

import com.telmerel.deploy.DeployContainer;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("configFileService")
public class ConfigFileService {
	
	@Value("${project-release}")
	private String releaseDir;
	@Value("${project-backup}")
	private String bakDir;
	@Value("${project-log}")
	private String logDir;
	
	/**
	 * Until something calls this, those DeployContainer fields keep their earlier values.
	 */
	public void init() {
		DeployContainer.releaseDir = releaseDir;
		DeployContainer.bakDir = bakDir;
		DeployContainer.logDir = logDir;
	}

}
