/*
 * Handles project lifecycle endpoints. It cascades cleanup before a project is deleted and moves
 * an uploaded install package into the project's release directory. Multi-jar upload, publish,
 * backup, start, stop, deploy status and clone are passed straight to
 * ServiceContext.sysProjectService.
 */
package com.telmerel.controller;

import com.data.access.inter.IExpression;
import com.telmerel.data.DBContext;
import com.telmerel.deploy.DeployContainer;
import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysEnum;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysProjectEnv;
import com.telmerel.service.ServiceContext;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.inter.IFile;
import com.netty.web.server.inter.IRequest;
import com.web.common.controller.WebController;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
@Controller
public class SysProjectController  extends WebController{
	/* (non-Javadoc)
	 * @see com.web.common.controller.WebController#deleteBefore(com.netty.web.server.inter.IRequest, java.lang.Object)
	 */
	@Override
	protected void deleteBefore(IRequest request, Object id) {
		// The id handed over by the base controller is cast to Long, so a delete must carry a Long
		// project id.
		Long projectId=(Long)id;
		IExpression filter=DBContext.DataObjects.SysProjectEnv.projectId.eqValue(projectId);
		List<SysProjectEnv> sysProjectEnvs=DBContext.SysProjectEnv.selectList(filter);
		// Project configs are deleted whether or not the project has environments; rows that
		// depend on an environment are deleted only when environments exist.
		DBContext.SysProjectConfig.delete(DBContext.DataObjects.SysProjectConfig.projectId.eqValue(projectId));
		if(sysProjectEnvs!=null&&sysProjectEnvs.size()>0)
		{
			// Environment ids are gathered first because deploy and dynamic config rows refer to
			// environments, not to the project. Those rows are deleted before the environments,
			// which are then removed with the same project filter.
			Long[] projectEnvIds=new Long[sysProjectEnvs.size()];
			for(int i=0;i<projectEnvIds.length;i++)
			{
				projectEnvIds[i]=sysProjectEnvs.get(i).getProjectEnvId();
			}
			DBContext.SysDeploy.delete(DBContext.DataObjects.SysDeploy.projectEnvId.in(projectEnvIds));
			DBContext.SysDeployDynamicConfig.delete(DBContext.DataObjects.SysDeployDynamicConfig.projectEnvId.in(projectEnvIds));
			DBContext.SysProjectEnv.delete(filter);
		}
		// The filter variable is reused for the enum query. Entries are deleted by the gathered
		// enum ids before their enums, in the same order as the environment cleanup.
		filter=DBContext.DataObjects.SysEnum.projectId.eqValue(projectId);
		List<SysEnum> enums=DBContext.SysEnum.selectList(filter);
		if(enums!=null&&enums.size()>0)
		{
			Long[] enumIds=new Long[enums.size()];
			for(int i=0;i<enumIds.length;i++)
			{
				enumIds[i]=enums.get(i).getEnumId();
			}
			DBContext.SysEntry.delete(DBContext.DataObjects.SysEntry.enumId.in(enumIds));
			DBContext.SysEnum.delete(filter);
		}
	}
	/**
	 * 上传安装包。
	 */
	@RequestMapping(value="upInstallPackage",timeout=1800000)  
	public int uploadInstallPackage(IRequest request,long projectId) throws IOException{
		List<IFile> files=request.getFiles();
		// Returns -1 when nothing was uploaded; otherwise only the first file is moved, and any
		// further files are left where they are.
		if(files==null||request.getFiles().size()==0)
			return -1;
		SysProject project=DBContext.SysProject.selectById(projectId);
		String path=DeployContainer.getProjectReleaseDir(project);
		// Only the base name of the client's file name is kept, so any directory part is dropped;
		// for example, "a/b/app.zip" lands as the release dir plus "/app.zip". Returns 1 when the
		// move succeeds and -1 otherwise.
		boolean isOk=files.get(0).renameTo(new File(path+"/"+new File(files.get(0).getFileName()).getName()));
		return isOk?1:-1;
	}
	@RequestMapping(value="uploadMultiJarPackage")  
	public int uploadMultiJarPackage(IRequest request) throws IOException{
	  return ServiceContext.sysProjectService.uploadMultiJarPackage(request);
	}
	/**
	 * 发布项目
	 */
	@RequestMapping(value="publish")
	public int publish(long projectId)
	{
		return ServiceContext.sysProjectService.publish(projectId);
	}
	/**
	 * 备份项目。
	 */
	@RequestMapping(value="backup")
	public int backup(long projectId)
	{
		return ServiceContext.sysProjectService.backup(projectId);
	}
	/**
	 * 启动项目
	 */
	@RequestMapping(value="start")
	public int start(long projectId)
	{
		return ServiceContext.sysProjectService.start(projectId);
	}
	/**
	 * 停止项目
	 */
	@RequestMapping(value="stop")
	public int stop(long projectId)
	{
		return ServiceContext.sysProjectService.stop(projectId);
	}
	/**
	 * 获取发布状态。
	 */
	@RequestMapping(value="getProjectDeployStatus")
	public List<SysDeploy> getProjectDeployStatus(long projectId)
	{
		return ServiceContext.sysProjectService.getProjectDeployStatus(projectId);
	}
	/**
	 * 克隆项目
	 */
	@RequestMapping(value="clone")
	public int clone(long projectId)
	{
		return ServiceContext.sysProjectService.clone(projectId);
	}
}
