/*
 * Maps deploy-management requests onto the shared ServiceContext.sysDeployService. Each handler
 * forwards its deploy id or ids unchanged and returns the service's result as the response. The
 * class keeps no state of its own, so any ordering rules between publish, start, stop and delete,
 * and the meaning of the returned integers, belong to the service.
 */
package com.telmerel.controller;

import com.telmerel.service.ServiceContext;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.web.common.controller.WebController;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
@Controller
public class SysDeployController  extends WebController {
	/**
	 * 单个发布
	 */
	@RequestMapping("publish")
	public int publish(long deployId)
	{
		// The second service argument is passed as null on this single-deploy path.
		return ServiceContext.sysDeployService.publish(deployId,null);
	}
	/**
	 * 多个发布
	 */
	@RequestMapping("multiPublish")
	public Map<Long,Integer> multiPublish(long[] deployIds)
	{
		// The result maps each deploy id to the integer the service produced for it.
		return ServiceContext.sysDeployService.multiPublish(deployIds);
	}
	/**
	 * 立马查看最新的发布信息
	 */
	@RequestMapping("lookPublishPrintInfo")
	public String lookPublishPrintInfo(long deployId)
	{
		return ServiceContext.sysDeployService.lookPublishPrintInfo(deployId);
	}
	/**
	 * 获取多个发布的状态。
	 */
	@RequestMapping("getMultiPublishStatus")
	public Map<Long,Integer> getMultiPublishStatus(List<Long> deployIds)
	{
		// Takes the ids as a List rather than the array used by multiPublish, and returns per-id
		// values in the same map shape.
		return ServiceContext.sysDeployService.getMultiPublishStatus(deployIds);
	}
	/**
	 * 停止服务
	 */
	@RequestMapping("stop")
	public int stop(long deployId)
	{
		return ServiceContext.sysDeployService.stop(deployId);
	}
	/**
	 * 启动服务
	 */
	@RequestMapping("start")
	public int start(long deployId)
	{
		return ServiceContext.sysDeployService.start(deployId);
	}
	/**
	 * Like the other handlers, this only forwards the id and returns the service's integer result.
	 */
	@RequestMapping("delete")
	public int delete(long deployId)
	{
		return ServiceContext.sysDeployService.delete(deployId);
	}
	
	/**
	 * 更新数据状态。
	 */
	@RequestMapping("updateDataStatus")
	public int updateDataStatus(long deployId, int status)
	{
		return ServiceContext.sysDeployService.updateDataStatus(deployId, status);
	}
}
