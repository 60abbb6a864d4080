/*
 * Drives the deployment of nodes. Most operations load the deploy row, then its project
 * environment, then the project, and stop at the first one missing. Publishing first marks the row
 * as working and then hands the node, the project and the inputs to DeployContainer. The task's
 * completion callback writes success or fail back to the same row before passing the result on.
 * Start, stop, log viewing and removal go to DeployContainer; status reads and dataStatus updates
 * only touch the database.
 */
package com.telmerel.service;

import com.data.access.core.StatementFactory;
import com.data.access.inter.IDataField;
import com.data.access.statement.UpdateStatement;
import com.telmerel.data.DBContext;
import com.telmerel.deploy.DeployContainer;
import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysProjectEnv;
import com.telmerel.enums.DataStatus;
import com.telmerel.enums.DeployStatus;
import com.telmerel.inter.ICallBack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("sysDeployService")
public class SysDeployService {

	/**
	 * Returns -10, -11 or -12 when the deploy, its environment or its project is missing, 0 when
	 * the status update matched no row, and otherwise whatever DeployContainer.newDeployTask
	 * returns; callback may be null.
	 */
	public int publish(long deployId, final ICallBack<Integer> callback) {
		SysDeploy deploy = DBContext.SysDeploy.selectById(deployId);
		if(deploy == null){
			return -10;
		}
		SysProjectEnv projectEnv = DBContext.SysProjectEnv.selectById(deploy.getProjectEnvId());
		if(projectEnv == null){
			return -11;
		}
		SysProject project = DBContext.SysProject.selectById(projectEnv.getProjectId());
		if(project ==  null){
			return -12;
		}
		
		System.out.println(new StringBuilder().append("正在发布项目【").append(project.getProjectName()).append("("+project.getProjectAlias()+")").append("】,环境【").append(projectEnv.getEnvDisplayName()).append("(").append(projectEnv.getEnvName()).append(")】,节点【").append(deploy.getDeployName()).append("(").append(deploy.getServerHost()).append(":").append(deploy.getServerPort()).append(")】"));
		//获取节点相关的配置文件
		List<SysDeployDynamicConfig> deployDynamicConfigs = DBContext.SysDeployDynamicConfig.selectList(DBContext.DataObjects.SysDeployDynamicConfig.projectEnvId.eqValue(deploy.getProjectEnvId()).and(DBContext.DataObjects.SysDeployDynamicConfig.dataStatus.eqValue(DataStatus.valid.getIntValue())));
		//修改节点状态为发布中
		int rowcount = DBContext.SysDeploy.update2(StatementFactory.update(DBContext.DataObjects.SysDeploy, DBContext.DataObjects.SysDeploy.deployId.eq(), new IDataField[]{DBContext.DataObjects.SysDeploy.deployStatus}).build(),
				new Object[]{DeployStatus.working.getIntValue() , deployId});
		// The task starts only after the row was switched to working, so a row deleted between the
		// lookup and the update is not published.
		if(rowcount > 0) {
			return DeployContainer.newDeployTask(deploy, project, deployDynamicConfigs , new ICallBack<Integer>() {
				// Runs when the task finishes: a value of 1 stores success, and any other value,
				// such as 0 or -1, stores fail; then the caller's callback, if any, receives the
				// same value.
				@Override
				public void call(Integer value) {
					//更新数据库节点状态
					DBContext.SysDeploy.update2(StatementFactory.update(DBContext.DataObjects.SysDeploy, DBContext.DataObjects.SysDeploy.deployId.eq(), new IDataField[]{DBContext.DataObjects.SysDeploy.deployStatus}).build(),
							new Object[]{value == 1 ? DeployStatus.success.getIntValue() : DeployStatus.fail.getIntValue() , deployId});
					if(callback != null){
						callback.call(value);
					}
				}
			});
		}
		else{
			return 0;
		}
		
	}
	
	/**
	 * 本地文件部署项目
	 */
	public int localDeployJars(long deployId, final ICallBack<Integer> callback, String... jars) {
		// Uses the same lookup chain and return codes as publish; the jar paths are passed on
		// unchanged and no dynamic configs are loaded.
		SysDeploy deploy = DBContext.SysDeploy.selectById(deployId);
		if(deploy == null){
			return -10;
		}
		SysProjectEnv projectEnv = DBContext.SysProjectEnv.selectById(deploy.getProjectEnvId());
		if(projectEnv == null){
			return -11;
		}
		SysProject project = DBContext.SysProject.selectById(projectEnv.getProjectId());
		if(project ==  null){
			return -12;
		}
		
		System.out.println(new StringBuilder().append("正在发布项目【").append(project.getProjectName()).append("("+project.getProjectAlias()+")").append("】,环境【").append(projectEnv.getEnvDisplayName()).append("(").append(projectEnv.getEnvName()).append(")】,节点【").append(deploy.getDeployName()).append("(").append(deploy.getServerHost()).append(":").append(deploy.getServerPort()).append(")】"));
		
		//修改节点状态为发布中
		int rowcount = DBContext.SysDeploy.update2(StatementFactory.update(DBContext.DataObjects.SysDeploy, DBContext.DataObjects.SysDeploy.deployId.eq(), new IDataField[]{DBContext.DataObjects.SysDeploy.deployStatus}).build(),
				new Object[]{DeployStatus.working.getIntValue() , deployId});
		// Only a row actually switched to working gets a task; otherwise 0 is returned and nothing
		// is deployed.
		if(rowcount > 0) {
			return DeployContainer.newDeployJarsTask(deploy, project, jars , new ICallBack<Integer>() {
				@Override
				public void call(Integer value) {
					//更新数据库节点状态
					DBContext.SysDeploy.update2(StatementFactory.update(DBContext.DataObjects.SysDeploy, DBContext.DataObjects.SysDeploy.deployId.eq(), new IDataField[]{DBContext.DataObjects.SysDeploy.deployStatus}).build(),
							new Object[]{value == 1 ? DeployStatus.success.getIntValue() : DeployStatus.fail.getIntValue() , deployId});
					if(callback != null){
						callback.call(value);
					}
				}
			});
		}else{

			return 0;
		}
		
	}
	
	/**
	 * 在多个节点部署项目
	 * @return 返回每个节点发布的结果状态码
	 */
	public Map<Long,Integer> multiPublish(long[] deployIds){
		Map<Long,Integer> retMap = new HashMap<Long,Integer>();
		int retVal = -1;
		// Publishes each id in turn with no callback and records its return code; a repeated id is
		// published again, and its later code overwrites the earlier entry.
		for (long id : deployIds) {
			retVal = publish(id, null);
			retMap.put(id, retVal);
		}
		return retMap;
	}
	
	/**
	 * @param deployId
	 */
	public String lookPublishPrintInfo(long deployId) {
		// Returns null when the deploy, its environment or its project is missing, rather than the
		// negative codes used by publish.
		SysDeploy deploy = DBContext.SysDeploy.selectById(deployId);
		if(deploy == null){
			return null;
		}
		SysProjectEnv projectEnv = DBContext.SysProjectEnv.selectById(deploy.getProjectEnvId());
		if(projectEnv == null){
			return null;
		}
		SysProject project = DBContext.SysProject.selectById(projectEnv.getProjectId());
		if(project ==  null){
			return null;
		}

		// Finds the node's output log file and reads its content through DeployContainer.cat; an
		// IOException is printed and answered with a fixed message instead of log text.
		try {
			File file = DeployContainer.newDeployOutputLogFile(project, deploy);
			return DeployContainer.cat(deploy, file.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "open deploy IOException!";
	}
	
	/**
	 * 获取多个部署状态
	 * @param deployIds
	 */
	public Map<Long,Integer> getMultiPublishStatus(List<Long> deployIds){
		// Loads only deployId and deployStatus; ids with no row are simply absent from the
		// returned map.
		List<SysDeploy> deploys = DBContext.SysDeploy.selectListByIds(deployIds, new IDataField[]{DBContext.DataObjects.SysDeploy.deployId, DBContext.DataObjects.SysDeploy.deployStatus});
		Map<Long,Integer> retMap = new HashMap<Long,Integer>();
		for (SysDeploy deploy : deploys) {
			retMap.put(deploy.getDeployId(), deploy.getDeployStatus());
		}
		return retMap;
	}
	
	/**
	 * Returns -10, -11 or -12 for a missing deploy, environment or project, otherwise the code
	 * from DeployContainer.stop.
	 */
	public int stop(long deployId){
		SysDeploy deploy = DBContext.SysDeploy.selectById(deployId);
		if(deploy == null){
			return -10;
		}
		SysProjectEnv projectEnv = DBContext.SysProjectEnv.selectById(deploy.getProjectEnvId());
		if(projectEnv == null){
			return -11;
		}
		SysProject project = DBContext.SysProject.selectById(projectEnv.getProjectId());
		if(project ==  null){
			return -12;
		}
		return DeployContainer.stop(deploy, project);
	}
	/**
	 * Same lookups and codes as stop, returning DeployContainer.start's code.
	 */
	public int start(long deployId){
		SysDeploy deploy = DBContext.SysDeploy.selectById(deployId);
		if(deploy == null){
			return -10;
		}
		SysProjectEnv projectEnv = DBContext.SysProjectEnv.selectById(deploy.getProjectEnvId());
		if(projectEnv == null){
			return -11;
		}
		SysProject project = DBContext.SysProject.selectById(projectEnv.getProjectId());
		if(project ==  null){
			return -12;
		}
		return DeployContainer.start(deploy, project);
	}

	/**
	 * 根据部署方id删除部署方
	 * @param deployId
	 */
	public int delete(long deployId) {
		//删除部署方
		SysDeploy sysDeploy = DBContext.SysDeploy.selectById(deployId);
		// A missing row yields -1 here, unlike the -10 used by the other methods.
		if(sysDeploy == null){
			return -1;
		}
		int rowcount = DBContext.SysDeploy.deleteById(deployId);
		// Container-side removal follows only a successful row delete; the deleted row count is
		// returned either way.
		if(rowcount > 0){
			DeployContainer.rm(sysDeploy);
		}
		return rowcount;
	}

	
	/**
	 * 更新dataStatus数据状态(可逆更新)
	 * @param deployId
	 * @param status
	 */
	public int updateDataStatus(long deployId,int status){
		// Writes status into the dataStatus column of this deploy row and returns the number of
		// rows the update changed.
		UpdateStatement updateStatement = StatementFactory.update(DBContext.DataObjects.SysDeploy,DBContext.DataObjects.SysDeploy.deployId.eqValue(deployId),
				new IDataField[] { DBContext.DataObjects.SysDeploy.dataStatus });
		return DBContext.SysDeploy.update2(updateStatement.build(), new Object[]{ status, deployId });
	}




}
