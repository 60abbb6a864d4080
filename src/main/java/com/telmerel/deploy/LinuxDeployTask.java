/*
 * Deploys a packaged service to a Linux host over SSH and also stops it, starts it, or refreshes
 * only its jars. Each public operation opens a new log file and an SSH session from the deploy
 * settings, runs a fixed sequence of remote shell commands, and returns 1 on success or the
 * negated number of the step it stopped at. publish uploads the release archive by SFTP, unpacks
 * it, rewrites dynamic config entries, stops any running instance and starts it again. publishJars
 * skips unpacking and uploads named jars into the unpacked lib directory; stop and start do one
 * half each. Progress goes through printLog to the log file and standard output, and the finally
 * blocks release the writer, session and any SFTP channel.
 */
package com.telmerel.deploy;

import com.telmerel.util.CommonConst;
import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.domain.SysProject;
import com.telmerel.inter.IDeploy;
import com.telmerel.inter.IProgressPipeline;
import com.telmerel.model.CmdTextListResult;
import com.telmerel.model.CmdTextResult;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class LinuxDeployTask implements IDeploy
{
	/**
	 * Shared inputs of every operation: project gives the alias, release file name and optional
	 * stop/start scripts; deploy gives SSH host, port, credentials and base path; dynamicConfigs
	 * is read only by publish and may be null or empty.
	 */
	private SysProject project;
	private SysDeploy deploy;
	private List<SysDeployDynamicConfig> dynamicConfigs;
	public LinuxDeployTask(SysProject project,SysDeploy deploy,List<SysDeployDynamicConfig> deployDynamicConfigs)
	{
		this.project=project;
		this.deploy=deploy;
		this.dynamicConfigs=deployDynamicConfigs;
	}
	/**
	 * 执行linux部署，返回1表示成功
	 * 负数：表示停于第n步(-n)
	 * */
	@Override
	public int publish()
	{
		// step is the phase in progress; every failure, including a caught exception, returns its
		// negation, so it must be raised before a phase's remote work begins or the error is
		// reported against the previous phase.
		int step=1;
		Session session=null;
		FileWriter logWriter=null;
		CmdTextResult cmdResult=null;
		CmdTextListResult cmdListResult=null;
		ChannelSftp sftpChannel=null;
		
		try
		{
			// Each run gets a fresh log file from DeployContainer; the FileWriter is captured as
			// final log so the anonymous progress callback below can write to it.
			File logFile=DeployContainer.newDeployOutputLogFile(project, deploy);	
			logWriter = new FileWriter(logFile);
			final FileWriter log=logWriter;
			printLog(log,"正在连接布署服务器...");
			session = SSHHelper.getSessionChannel(deploy.getServerHost(), deploy.getServerPort(), deploy.getServerUserName(), deploy.getServerUserPwd());
			printLog(log,"连接布署服务器成功，正在布署中...");
			String targetServerDeployDir=deploy.getDeployFullPath();
			String sourceServerDeployFullPath=DeployContainer.releaseDir+"/"+project.getProjectAlias()+"/"+project.getReleaseFileName();
			//linux下部署
			String serviceDeployDir="";
			// Joins base path and alias with exactly one slash, e.g. "/opt/app" or "/opt/app/"
			// with alias "crm" both give "/opt/app/crm".
			if(targetServerDeployDir.endsWith("/"))
			{
				serviceDeployDir=targetServerDeployDir+project.getProjectAlias();
			}else
			{
				serviceDeployDir=targetServerDeployDir+"/"+project.getProjectAlias();
			}
			//检查目标目录是否存在服务目录
			cmdResult=SSHHelper.execCommand(session,"\r\n","ls "+serviceDeployDir);
			// A failed ls is taken to mean the directory is missing, so mkdir -p is tried; only
			// when that also fails does the method return -1.
			if(cmdResult.getType()==0)//==0失败
			{
				//创建目录，------因为不存在该目录
				cmdResult=SSHHelper.execCommand(session,"\r\n","mkdir -p "+serviceDeployDir);
				if(cmdResult.getType()==0)
				{
					return 0-step;
				}
			}
			printLog(log,"1>当前布署目录:"+serviceDeployDir);//列出远程服务器发布目录
			step=2;
			//第二步布署安装包
			printLog(log,"2>正在传输发布安装包...");
			// The SFTP channel rides on the same session and is closed in finally after the
			// session.
			sftpChannel=SSHHelper.createSFtpChannel(session);
			IProgressPipeline progressPipeline=new IProgressPipeline()
			{			
				@Override
				public void piping(String output)
				{
					// If a progress line cannot be written, the shared writer is closed, so any
					// later printLog call throws IOException, lands in the catch blocks below and
					// yields -step.
					try
					{
						printLog(log,output);
					} catch (IOException e)
					{
						e.printStackTrace();
						try
						{
							log.close();
						} catch (IOException e1)
						{
							e1.printStackTrace();
						}
					}				
				}
			};
			// The remote target is the service directory, so the archive keeps its file name there
			// and replaces any earlier copy; the monitor is given the local file length to measure
			// transfer progress against.
			sftpChannel.put(sourceServerDeployFullPath, serviceDeployDir,new FileProgressMonitor(new File(sourceServerDeployFullPath).length(),progressPipeline), ChannelSftp.OVERWRITE);
			step=3;
			//解压安装包
			printLog(log,"3>正解压安装包...");
			// Unpacks inside the service directory, which is why the start command later expects a
			// folder named after the archive without ".tar.gz".
			cmdResult=SSHHelper.execCommand(session,"\r\n","cd "+serviceDeployDir+" && tar -zxvf "+serviceDeployDir+"/"+project.getReleaseFileName());
			if(cmdResult.getType()==0)//==0失败
			{			
				return 0-step;
			}
			step=4;
			//设置动态配置
			if(dynamicConfigs!=null&&dynamicConfigs.size()>0)
			{
				printLog(log,"4>开始替换动态配置项...");
				//编写所有动态配置命令
				//第一步：获取所有配置文件（find -name ）
				List<String> fileNames=DeployContainer.getFileNames(dynamicConfigs);
				StringBuilder cmdBuilder=new StringBuilder();
				cmdBuilder.append("cd "+serviceDeployDir);
				for(String fileName:fileNames)
				{
					cmdBuilder.append(" && find -name "+fileName);
				}
				cmdListResult=SSHHelper.execCommand(session,cmdBuilder.toString());
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
				//更新配置项的路径
				for(String fileName:cmdListResult.getText())
				{
					for(SysDeployDynamicConfig dynamicConfig:dynamicConfigs)
					{
						if(fileName.endsWith(dynamicConfig.getConfigFileName()))
						{
							dynamicConfig.setConfigFileName(fileName);
						}
					}
				}
				// The replacement command is built from the rewritten names and run from the
				// service directory so those relative paths resolve.
				String dynamicConfigReplaceCmd=DeployContainer.builderDynamicConfigCmdString(dynamicConfigs);
				cmdListResult=SSHHelper.execCommand(session, "cd "+serviceDeployDir+" && "+dynamicConfigReplaceCmd);
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
			}else
			{
				printLog(log,"4>当前安装服务没有动态配置！");					
			}
			//执行停止可启动服务
			step=5;
			printLog(log,"5>停止当前布署服务...");
			//&&用执行完前面的命令后才执行后面的命令，&用同时执行命令
			if(project.getStopCmdScript()==null||project.getStopCmdScript().trim().length()==0)
			{
				// Lists the PIDs of processes whose ps line contains the service directory; grep
				// -v grep removes the grep itself and awk keeps the second column.
				cmdListResult=SSHHelper.execCommand(session,"ps -ef|grep "+serviceDeployDir+"|grep -v grep| awk '{print $2}'");				
				//如果找到了
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
				if(cmdListResult.getText()!=null&&cmdListResult.getText().size()>0)
				{
					// Kills each PID in its own command and stops at the first kill that fails.
					for(String pid:cmdListResult.getText())
					{
						cmdResult=SSHHelper.execCommand(session,"","kill -9 "+pid);
						if(cmdResult.getType()==0)//==0失败
						{			
							return 0-step;
						}
					}
				}
			}else
			{
				//执行自定义停止命令
				cmdListResult=SSHHelper.execCommand(session,MacroMarks.parse(project.getStopCmdScript(), deploy,project));
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
			}
			// step stays 5 through the start phase, so start failures also return -5.
			printLog(log,"6>正在启动当前布署服务...");
			//启动服务		
			if(project.getStartCmdScript()==null||project.getStartCmdScript().trim().length()==0)
			{				
				// With release "svc.tar.gz" this runs start.sh from "/opt/app/crm/svc/bin" in the
				// background with its output captured in nohup.out.
				cmdResult=SSHHelper.execCommand(session,"\r\n","source /etc/profile && cd "+serviceDeployDir+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/bin"+" && nohup ./start.sh >nohup.out 2>&1 &");
				if(cmdResult.getType()==0)//==0失败
				{
					return 0-step;
				}
				//监控服务运行
				FileCommandPipeline filePipeline=new FileCommandPipeline(log);
				// The tail output streams into the FileCommandPipeline; a non-null return is
				// written to the log twice, raw and through printLog, and ends publish with
				// success at once.
				String retVal=SSHHelper.execCommand(session, "cd "+serviceDeployDir+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/bin && tail -f nohup.out",filePipeline);
				if(retVal!=null)
				{
					log.write(retVal+CommonConst.newLine);
					printLog(log,retVal);
					return 1;
				}else
				{					
					String startInfo=filePipeline.getOutputText();
					// Otherwise the captured startup text decides: any case-sensitive "fail" or
					// "Exception" counts as a failed start.
					if(startInfo.indexOf("fail")>-1||startInfo.indexOf("Exception")>-1)
					{
						printLog(log,"7>布署完成,启动异常...");
						return 0-step;
					}
				}		
			}else
			{
				//执行自定义启动命令
				cmdListResult=SSHHelper.execCommand(session,MacroMarks.parse(project.getStartCmdScript(), deploy,project));
				if(cmdListResult.getType()==0)//==0失败
				{	
					return 0-step;
				}
				// After the custom start script, waits five seconds and checks for a matching
				// process; an empty PID list still passes, only a failed command or null text
				// fails.
				Thread.sleep(5000);
				cmdListResult=SSHHelper.execCommand(session,"ps -ef|grep "+serviceDeployDir+"|grep -v 'grep'| awk '{print $2}'");
				if(cmdListResult.getType()==0||cmdListResult.getText()==null)//==0失败
				{	
					return 0-step;
				}
			}
			printLog(log,"7>布署完成...");
			return 1;
		} catch (JSchException e)
		{
			e.printStackTrace();
		}catch (IOException e)
		{
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			// Cleanup runs on every exit, including the early returns, closing the writer, then
			// the session, then the SFTP channel.
			if(logWriter!=null)
			{
				try
				{
					logWriter.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if(session!=null)
			{
				SSHHelper.closeSession(session);
			}
			if(sftpChannel!=null)
			{
				SSHHelper.closeSFtpChannel(sftpChannel);
			}
		}
		return 0-step;
	}

	public int stop()
	{
		// step is never raised in stop, so every failure here returns -1.
		int step=1;
		Session session=null;
		FileWriter logWriter=null;
		CmdTextResult cmdResult=null;
		CmdTextListResult cmdListResult=null;
		
		try
		{
			File logFile=DeployContainer.newDeployOutputLogFile(project, deploy);	
			logWriter = new FileWriter(logFile);
			final FileWriter log=logWriter;
			printLog(log,"正在连接布署服务器...");
			session = SSHHelper.getSessionChannel(deploy.getServerHost(), deploy.getServerPort(), deploy.getServerUserName(), deploy.getServerUserPwd());
			printLog(log,"正在停止服务中...");
			String targetServerDeployDir=deploy.getDeployFullPath();			
			String serviceDeployDir="";
			if(targetServerDeployDir.endsWith("/"))
			{
				serviceDeployDir=targetServerDeployDir+project.getProjectAlias();
			}else
			{
				serviceDeployDir=targetServerDeployDir+"/"+project.getProjectAlias();
			}
			if(project.getStopCmdScript()==null||project.getStopCmdScript().trim().length()==0)
			{
				cmdListResult=SSHHelper.execCommand(session,"ps -ef|grep "+serviceDeployDir+"|grep -v 'grep'| awk '{print $2}'");				
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
				if(cmdListResult.getText()!=null&&cmdListResult.getText().size()>0)
				{
					// All PIDs go into a single command, e.g. [101, 202] gives "kill -9 101 202".
					String pid = String.join(" ", cmdListResult.getText());
					cmdResult=SSHHelper.execCommand(session,"","kill -9 "+pid);
					if(cmdResult.getType()==0)//==0失败
					{
						return 0-step;
					}
				}
			}else
			{
				//执行自定义停止命令
				cmdListResult=SSHHelper.execCommand(session,MacroMarks.parse(project.getStopCmdScript(), deploy,project));
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
			}
			// Reached also when no matching process was found, so stopping an idle service counts
			// as success.
			printLog(log,"服务已经停止！");
			return 1;
		} catch (JSchException e)
		{
			e.printStackTrace();
		}catch (IOException e)
		{
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			if(logWriter!=null)
			{
				try
				{
					logWriter.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if(session!=null)
			{
				SSHHelper.closeSession(session);
			}
		}
		return 0-step;
	}
	public int start()
	{
		// step stays 1 throughout start, so every failure, including a refused double start,
		// returns -1.
		int step=1;
		Session session=null;
		FileWriter logWriter=null;
		CmdTextResult cmdResult=null;
		CmdTextListResult cmdListResult=null;
		
		try
		{
			File logFile=DeployContainer.newDeployOutputLogFile(project, deploy);	
			logWriter = new FileWriter(logFile);
			final FileWriter log=logWriter;
			printLog(log,"正在连接布署服务器...");
			session = SSHHelper.getSessionChannel(deploy.getServerHost(), deploy.getServerPort(), deploy.getServerUserName(), deploy.getServerUserPwd());
			printLog(log,"正在检测服务是否已经运行...");
			String targetServerDeployDir=deploy.getDeployFullPath();			
			String serviceDeployDir="";
			if(targetServerDeployDir.endsWith("/"))
			{
				serviceDeployDir=targetServerDeployDir+project.getProjectAlias();
			}else
			{
				serviceDeployDir=targetServerDeployDir+"/"+project.getProjectAlias();
			}
			cmdListResult=SSHHelper.execCommand(session,"ps -ef|grep "+serviceDeployDir+"|grep -v 'grep'| awk '{print $2}'");
			if(cmdListResult.getType()==0)//==0失败
			{	
				return 0-step;
			}
			//如果找到了,说明程序已经运行了
			if(cmdListResult.getText()!=null&&cmdListResult.getText().size()>0)
			{
				printLog(log,"服务正在运行中，不可以重复启动！");
				return 0-step;
			}else
			{
				printLog(log,"正在启动服务...");
				if(project.getStartCmdScript()==null||project.getStartCmdScript().trim().length()==0)
				{
					// Same launch as publish except that the redirection has no 2>&1 part, so only
					// standard output is explicitly sent to nohup.out.
					cmdResult=SSHHelper.execCommand(session,"\r\n","source /etc/profile && cd "+serviceDeployDir+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/bin"+" && nohup ./start.sh >nohup.out &");
					if(cmdResult.getType()==0)//==0失败
					{
						return 0-step;
					}
					//监控服务运行
					FileCommandPipeline filePipeline=new FileCommandPipeline(log);
					String retVal=SSHHelper.execCommand(session, "cd "+serviceDeployDir+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/bin && tail -f nohup.out",filePipeline);
					// Unlike publish, a non-null result is only logged here; the method goes on to
					// report success at the end.
					if(retVal!=null)
					{
						log.write(retVal+CommonConst.newLine);
					}else
					{					
						String startInfo=filePipeline.getOutputText();
						// The same "fail"/"Exception" scan as publish decides whether the launch
						// failed.
						if(filePipeline.getOutputText().indexOf("fail")>-1||startInfo.indexOf("Exception")>-1)
						{
							return 0-step;
						}
					}
				}else
				{
					//执行自定义启动命令
					cmdListResult=SSHHelper.execCommand(session,MacroMarks.parse(project.getStartCmdScript(), deploy,project));
					if(cmdListResult.getType()==0)//==0失败
					{			
						return 0-step;
					}
					// Same five-second wait and process check as publish; an empty list is not
					// treated as failure.
					Thread.sleep(5000);
					cmdListResult=SSHHelper.execCommand(session,"ps -ef|grep "+serviceDeployDir+"|grep -v 'grep'| awk '{print $2}'");
					if(cmdListResult.getType()==0||cmdListResult.getText()==null)//==0失败
					{			
						return 0-step;
					}
				}
			}
			printLog(log,"服务启动成功！");
			return 1;
		} catch (JSchException e)
		{
			e.printStackTrace();
		}catch (IOException e)
		{
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			if(logWriter!=null)
			{
				try
				{
					logWriter.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if(session!=null)
			{
				SSHHelper.closeSession(session);
			}
		}
		return 0-step;
	}	
	/**
	 * 上传指定的jar到服务lib目录并重启服务，返回1表示成功
	 * 负数：表示停于第n步(-n)
	 * */
	@Override
	public int publishJars(String ...jars)
	{
		// Steps are 1 directory check, 2 jar upload, 3 stop and restart; the log labels 4 and 5 do
		// not change step.
		int step=1;
		Session session=null;
		FileWriter logWriter=null;
		CmdTextResult cmdResult=null;
		CmdTextListResult cmdListResult=null;
		ChannelSftp sftpChannel=null;
		String targetServerLibDir=null;
		String sourceServerLibDir=null;
		try
		{
			File logFile=DeployContainer.newDeployOutputLogFile(project, deploy);	
			logWriter = new FileWriter(logFile);
			final FileWriter log=logWriter;
			printLog(log,"正在连接布署服务器...");
			session = SSHHelper.getSessionChannel(deploy.getServerHost(), deploy.getServerPort(), deploy.getServerUserName(), deploy.getServerUserPwd());
			printLog(log,"连接布署服务器成功，正在布署中...");
			String targetServerDeployDir=deploy.getDeployFullPath();
			String sourceServerDeployFullPath=DeployContainer.releaseDir+"/"+project.getProjectAlias()+"/"+project.getReleaseFileName();
			//linux下部署
			String serviceDeployDir="";
			if(targetServerDeployDir.endsWith("/"))
			{
				serviceDeployDir=targetServerDeployDir+project.getProjectAlias();
			}else
			{
				serviceDeployDir=targetServerDeployDir+"/"+project.getProjectAlias();
			}
			// Local and remote lib folders sit inside the folder named after the archive, e.g.
			// ".../crm/svc.tar.gz" maps to ".../crm/svc/lib" on both sides; the archive is assumed
			// already unpacked in both places.
			sourceServerLibDir=DeployContainer.releaseDir+"/"+project.getProjectAlias()+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/"+"lib";
			targetServerLibDir=serviceDeployDir+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/lib";
			//检查目标目录是否存在服务目录
			cmdResult=SSHHelper.execCommand(session,"\r\n","ls "+serviceDeployDir);
			if(cmdResult.getType()==0)//==0失败
			{
				//创建目录--目标服务器不存在该目录，自动创建
				cmdResult=SSHHelper.execCommand(session,"\r\n","mkdir -p "+serviceDeployDir);
				if(cmdResult.getType()==0)
				{
					return 0-step;
				}
			}
			printLog(log,"1>当前布署目录:"+serviceDeployDir);//列出远程服务器发布目录
			step=2;
			//第二步布署安装包
			printLog(log,"2>正在传输发布安装包...");
			sftpChannel=SSHHelper.createSFtpChannel(session);
			IProgressPipeline progressPipeline=new IProgressPipeline()
			{			
				@Override
				public void piping(String output)
				{
					try
					{
						printLog(log,output);
					} catch (IOException e)
					{
						e.printStackTrace();
						try
						{
							log.close();
						} catch (IOException e1)
						{
							e1.printStackTrace();
						}
					}				
				}
			};		
			//只上传jars指定的jar文件
			for(String jar:jars)
			{
				printLog(log,"正在上传:"+sourceServerLibDir+"/"+jar);
				sftpChannel.put(sourceServerLibDir+"/"+jar, targetServerLibDir,new FileProgressMonitor(new File(sourceServerLibDir+"/"+jar).length(),progressPipeline), ChannelSftp.OVERWRITE);
			}
			step=3;
			//执行停止可启动服务
			printLog(log,"3>停止当前布署服务...");
			//&&用执行完前面的命令后才执行后面的命令，&用同时执行命令
			if(project.getStopCmdScript()==null||project.getStopCmdScript().trim().length()==0)
			{
				cmdListResult=SSHHelper.execCommand(session,"ps -ef|grep "+serviceDeployDir+"|grep -v grep| awk '{print $2}'");				
				//如果找到了
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
				if(cmdListResult.getText()!=null&&cmdListResult.getText().size()>0)
				{
					for(String pid:cmdListResult.getText())
					{
						cmdResult=SSHHelper.execCommand(session,"","kill -9 "+pid);
						if(cmdResult.getType()==0)//==0失败
						{			
							return 0-step;
						}
					}
				}
			}else
			{
				//执行自定义停止命令
				cmdListResult=SSHHelper.execCommand(session,MacroMarks.parse(project.getStopCmdScript(), deploy,project));
				if(cmdListResult.getType()==0)//==0失败
				{			
					return 0-step;
				}
			}
			printLog(log,"4>正在启动当前布署服务...");
			//启动服务		
			if(project.getStartCmdScript()==null||project.getStartCmdScript().trim().length()==0)
			{				
				cmdResult=SSHHelper.execCommand(session,"\r\n","source /etc/profile && cd "+serviceDeployDir+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/bin"+" && nohup ./start.sh >nohup.out 2>&1 &");
				if(cmdResult.getType()==0)//==0失败
				{
					return 0-step;
				}
				//监控服务运行
				FileCommandPipeline filePipeline=new FileCommandPipeline(log);
				String retVal=SSHHelper.execCommand(session, "cd "+serviceDeployDir+"/"+project.getReleaseFileName().replace(".tar.gz", "")+"/bin && tail -f nohup.out",filePipeline);
				// As in publish, a non-null monitoring result is logged and returns success
				// immediately.
				if(retVal!=null)
				{
					log.write(retVal+CommonConst.newLine);
					printLog(log,retVal);
					return 1;
				}else
				{					
					String startInfo=filePipeline.getOutputText();
					if(startInfo.indexOf("fail")>-1||startInfo.indexOf("Exception")>-1)
					{
						return 0-step;
					}
				}		
			}else
			{
				//执行自定义启动命令
				cmdListResult=SSHHelper.execCommand(session,MacroMarks.parse(project.getStartCmdScript(), deploy,project));
				if(cmdListResult.getType()==0)//==0失败
				{	
					return 0-step;
				}
				Thread.sleep(5000);
				cmdListResult=SSHHelper.execCommand(session,"ps -ef|grep "+serviceDeployDir+"|grep -v 'grep'| awk '{print $2}'");
				if(cmdListResult.getType()==0||cmdListResult.getText()==null)//==0失败
				{	
					return 0-step;
				}
			}
			printLog(log,"5>布署完成...");
			return 1;
		} catch (JSchException e)
		{
			e.printStackTrace();
		}catch (IOException e)
		{
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally
		{
			if(logWriter!=null)
			{
				try
				{
					logWriter.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if(session!=null)
			{
				SSHHelper.closeSession(session);
			}
			if(sftpChannel!=null)
			{
				SSHHelper.closeSFtpChannel(sftpChannel);
			}
		}
		return 0-step;
	}
	/**
	 * Appends the text and CommonConst.newLine to the log file and echoes the text to standard
	 * output; a write failure propagates to the caller's catch blocks.
	 */
	static void printLog(FileWriter log,String txtString) throws IOException
	{
		log.write(txtString+CommonConst.newLine);
		System.out.println(txtString);
	}
}
