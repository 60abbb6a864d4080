/*
 * Copies deploy dynamic config rows into a target project environment, either every row of a
 * source environment or a single row by id. Each copy gets a new id from IDGenerator keyed on the
 * table name, the current time, valid data status and the target environment id. The file name,
 * replace regex and replace value come from the source row. Rows already in the target environment
 * are not touched, so copies are added alongside them.
 */
package com.telmerel.controller;

import com.base.id.generator.IDGenerator;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.enums.DataStatus;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.exception.BizException;
import com.web.common.controller.WebController;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
@Controller
public class SysDeployDynamicConfigController extends WebController {
	/**
	 * 克隆Deploy配置。
	 * @return 复制的数量。
	 */
	@RequestMapping("cloneDeployConfig")
	public int cloneDeployConfig(Long sourceProjectEnvId, Long targetProjectEnvId)
	{
		List<SysDeployDynamicConfig> deployConfigs=DBContext.SysDeployDynamicConfig.selectList(DBContext.DataObjects.SysDeployDynamicConfig.projectEnvId.eqValue(sourceProjectEnvId));
		// A source environment with no rows is reported as an error instead of returning a count
		// of zero.
		if(deployConfigs==null||deployConfigs.size()==0)
		{
			throw new BizException(-1,"无配置节点可以复制");
		}
		List<SysDeployDynamicConfig> newDeployConfigs=new ArrayList<>();
		SysDeployDynamicConfig config=null;
		for(SysDeployDynamicConfig dynamicConfig:deployConfigs)
		{
			config=new SysDeployDynamicConfig();
			config.setConfigId(IDGenerator.newId(DBContext.DataObjects.SysDeployDynamicConfig.tableName()));
			config.setConfigFileName(dynamicConfig.getConfigFileName());
			config.setCreateTime(System.currentTimeMillis());
			config.setDataStatus(DataStatus.valid.getIntValue());
			config.setProjectEnvId(targetProjectEnvId);
			config.setReplaceRegex(dynamicConfig.getReplaceRegex());
			config.setReplaceValue(dynamicConfig.getReplaceValue());
			
			newDeployConfigs.add(config);
		}
		int[] rows=DBContext.SysDeployDynamicConfig.batchInsert(newDeployConfigs);
		// Returns the length of the batch result array, one slot per copy sent, instead of summing
		// the per-row counts inside it.
		return rows.length;
	}
	/**
	 * 将配置节点复制到目标环境下
	 */
	@RequestMapping("cloneConfig")
	public int cloneConfig(Long sourceConfigId, Long targetProjectEnvId)
	{
		// A missing source id is reported with the same message as an empty source environment.
		SysDeployDynamicConfig dynamicConfig= DBContext.SysDeployDynamicConfig.selectById(sourceConfigId);
		if( dynamicConfig==null)
		{
			throw new BizException(-1,"无配置节点可以复制");
		}
		SysDeployDynamicConfig config=new SysDeployDynamicConfig();
		config.setConfigId(IDGenerator.newId(DBContext.DataObjects.SysDeployDynamicConfig.tableName()));
		config.setConfigFileName(dynamicConfig.getConfigFileName());
		config.setCreateTime(System.currentTimeMillis());
		config.setDataStatus(DataStatus.valid.getIntValue());
		config.setProjectEnvId(targetProjectEnvId);
		config.setReplaceRegex(dynamicConfig.getReplaceRegex());
		config.setReplaceValue(dynamicConfig.getReplaceValue());
		return DBContext.SysDeployDynamicConfig.insertSelective(config);
	}
}
