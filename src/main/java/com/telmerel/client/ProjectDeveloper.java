/*
 * Runs an interactive console menu that lets a user trigger project tasks: deploy, code and enum
 * generation, directory upload, API publishing and menu import. run builds numbered menu keys from
 * the project configurations and environments available after start, prints the menu, then reads
 * comma-separated keys from standard input line by line. Each valid key queues its config
 * parameters and then its task on one shared single-thread executor, so the tasks and their
 * parameter setups run in submission order and never overlap.
 */
package com.telmerel.client;

import com.base.util.StringUtils;
import com.telmerel.domain.SysProjectConfig;
import com.telmerel.enums.ProjectConfigType;
import com.telmerel.inter.ICallBack;
import com.telmerel.util.CommonConst;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProjectDeveloper extends ClientStartup {

	/**
	 * Shared by run and execCmd; because it has a single thread, parameter setup and task
	 * execution happen in the order they are queued.
	 */
	public static  ExecutorService  cmdExecutorService=Executors.newSingleThreadExecutor();
	
	/**
	 * Queues one task, chosen by comparing cmd with each ProjectConfigType value(). projectEnvId
	 * is used only by deploy, publishApi and publishMenu and may be null for the rest. outStr is
	 * the whole menu, printed again when a task finishes so the user can pick the next key; an
	 * unknown cmd prints an error instead.
	 */
	static void execCmd(final String cmd,final Long projectEnvId,final String outStr){
		cmdExecutorService.execute(new Runnable() {
			@Override
			public void run() {
				if(ProjectConfigType.deploy.value().equals(cmd)){
					DeployManager deploy=new DeployManager();
					// Deploy and upload reprint the menu inside their callback rather than after
					// exec.
					deploy.exec(projectEnvId, new ICallBack<Integer>(){
						@Override
						public void call(Integer value) {
							System.out.println(outStr);
						}
					});
				}else if(ProjectConfigType.codeGenerator.value().equals(cmd)){
					ProjectCodeGenerator generator=new ProjectCodeGenerator();
					generator.exec();
					System.out.println(outStr);
				}else if(ProjectConfigType.enumGenerator.value().equals(cmd)){
					EnumGenerator enumGenerator=new EnumGenerator();
					try {
						enumGenerator.exec();
						System.out.println(outStr);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else if(ProjectConfigType.uploadDir.value().equals(cmd)){
					DirUpload dir=new DirUpload();
					dir.exec(new ICallBack<Integer>(){
						@Override
						public void call(Integer value) {
							System.out.println(outStr);
						}
					});
				}else if(ProjectConfigType.publishApi.value().equals(cmd)){
					ApiManager api=new ApiManager();
					api.exec(projectEnvId);
					System.out.println(outStr);
				}else if(ProjectConfigType.publishMenu.value().equals(cmd)){
					ImportObjectDefineToSysMenu importMenu=new ImportObjectDefineToSysMenu();
					importMenu.exec(projectEnvId);
					System.out.println(outStr);
				}else{
					System.err.println("未知命令！");
				}
			}
		});
	}
	public void run(String[] args){
		if(args==null || args.length==0){
			return ;
		}
		boolean isBootstrap=false;
		// Only an argument starting with "project" enables the menu; otherwise run returns without
		// calling start.
		for(String arg : args){
			if(arg.startsWith("project")){
				isBootstrap=true;
				break;
			}
		}
		if(!isBootstrap){
			return ;
		}
		start(args);
		List<String> deleteKeys=new ArrayList<>();
		Map<Integer,List<SysProjectConfig>> projectTypeToSysProjectConfigMap=new HashMap<Integer,List<SysProjectConfig>>();
		Map<String,SysProjectConfig> cmdToSysProjectConfigMap=new HashMap<>();
		Map<String,Long> deployMap=new HashMap<String,Long>();
		List<SysProjectConfig> tempProjectConfigList=null;
		for(final SysProjectConfig pc : projectConfigList){
			if(pc.getConfigType()==null){
				continue;
			}
			// Configs are grouped by type in list order, and a config's 1-based position in its
			// group forms its key; for example, the second config of type 4 gets key "42".
			tempProjectConfigList=projectTypeToSysProjectConfigMap.get(pc.getConfigType());
			if(tempProjectConfigList==null){
				tempProjectConfigList=new ArrayList<>();
				projectTypeToSysProjectConfigMap.put(pc.getConfigType(),tempProjectConfigList);
			}
			tempProjectConfigList.add(pc);
			cmdToSysProjectConfigMap.put(pc.getConfigType()+""+tempProjectConfigList.size(), pc);
			// For types that need an environment, the plain type-plus-position key is recorded so
			// it can be dropped once the environment keys exist.
			if(ProjectConfigType.deploy.getInnerValue().equals(pc.getConfigType()) || ProjectConfigType.publishApi.getInnerValue().equals(pc.getConfigType()) || ProjectConfigType.publishMenu.getInnerValue().equals(pc.getConfigType())){
				deleteKeys.add(pc.getConfigType()+""+tempProjectConfigList.size());
			}
			
		}
		ProjectConfigType configType=null;
		StringBuilder outStr=new StringBuilder();
		for(Map.Entry<Integer, List<SysProjectConfig>> entry : projectTypeToSysProjectConfigMap.entrySet()){
			configType=ProjectConfigType.getItemByValue(entry.getKey());
			if(configType!=null){
				outStr.append(configType.displayName()+":"+CommonConst.newLine);
				if(configType==ProjectConfigType.deploy || configType==ProjectConfigType.publishApi || configType==ProjectConfigType.publishMenu){
					// With no environments, these types get only their heading and no selectable
					// keys.
					if(projectEnvs==null || projectEnvs.isEmpty()){
						continue;
					}
					for(int i=0;i<entry.getValue().size();i++){
						for(int j=0; j<projectEnvs.size();j++){
							// A key here appends the config and environment positions: for type 5,
							// the first config in the second environment is "512", and deployMap
							// links that key to the environment id.
							outStr.append("["+entry.getKey()+(i+1)+(j+1)+"]:"+entry.getValue().get(i).getConfigDisplayName()+"("+entry.getValue().get(i).getConfigName()+"),环境"+projectEnvs.get(j).getEnvDisplayName()+"("+projectEnvs.get(j).getEnvName()+")"+CommonConst.newLine);
							cmdToSysProjectConfigMap.put(entry.getKey()+""+(i+1)+(j+1), entry.getValue().get(i));
							deployMap.put(entry.getKey()+""+(i+1)+(j+1), projectEnvs.get(j).getProjectEnvId());
						}
					}
				}else{
					for(int i=0;i<entry.getValue().size();i++){
						outStr.append("["+entry.getKey()+(i+1)+"]:"+entry.getValue().get(i).getConfigDisplayName()+"("+entry.getValue().get(i).getConfigName()+")"+CommonConst.newLine);
					}
				}
				
			}
		}
		// deploy, publishApi and publishMenu configs are only selectable together with an environment
		if(!deleteKeys.isEmpty()){
			for(String key :deleteKeys){
				cmdToSysProjectConfigMap.remove(key);
			}
		}
		StringBuilder inputStr=null;
		int code=0;
		String[] cmds=null;
		SysProjectConfig projectConfig=null;
		try {
			System.out.println(outStr.toString());
			for(;;){
				inputStr=new StringBuilder();
				// read one line, terminated by a line feed (a carriage return before it is trimmed)
				while((code=System.in.read())!=10){
					if(code==-1){
						return;
					}
					inputStr.append((char)code);
				}
				// One line can hold several comma-separated keys; each is handled on its own, and
				// a bad key only prints an error.
				cmds=inputStr.toString().trim().split(",");
				for(String cmd : cmds){
					projectConfig=cmdToSysProjectConfigMap.get(cmd);
					if(projectConfig==null){
						System.err.println(cmd+":输入有误,请重新输入！");
						continue;
					}else{
						if(!StringUtils.isEmpty(projectConfig.getConfigValue())){
							// The config value lines are handed to setParameters on the executor
							// before execCmd queues the task, so they are in place when that task
							// runs.
							final String[] configItems=projectConfig.getConfigValue().split("\\n");
							// 在命令线程上依次设置参数，同一行的多个命令各用各的配置
							cmdExecutorService.execute(new Runnable() {
								@Override
								public void run() {
									setParameters(configItems);
								}
							});
						}
						// Only the first character of the key is taken as the command; deployMap
						// yields null for keys without an environment part.
						String ch=Character.toString(cmd.charAt(0));
						execCmd(ch,deployMap.get(cmd),outStr.toString());
					}
				}
				
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) throws IOException {
		ProjectDeveloper developer= new ProjectDeveloper();
		developer.run(args);
	}

}
