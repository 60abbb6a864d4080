/*
 * Holds a project record, a deploy record and a Future<Void> for a pending task, all set and read
 * through plain accessors with no checks.
 */
package com.telmerel.model;

import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysProject;

import java.util.concurrent.Future;

public class DeployState{

	private SysProject project;
	private SysDeploy deploy;
	
	/**
	 * Package-private rather than private, so classes in com.telmerel.model can read or replace it
	 * without the accessors.
	 */
	Future<Void> future;

	public Future<Void> getFuture() {
		return future;
	}

	public void setFuture(Future<Void> future) {
		this.future = future;
	}

	public SysProject getProject() {
		return project;
	}

	public void setProject(SysProject project) {
		this.project = project;
	}

	public SysDeploy getDeploy() {
		return deploy;
	}

	public void setDeploy(SysDeploy deploy) {
		this.deploy = deploy;
	}

	
}
