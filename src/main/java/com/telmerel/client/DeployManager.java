/*
 * Drives a client-side release of a project. It copies the built release archive from the working
 * directory's target folder into a per-project folder under DeployContainer.releaseDir, then has
 * SysDeployService publish it to every deploy node of one environment. The two exec methods read
 * the system properties project, isAllDeploy and partDeployJars, and choose either a full release
 * or a partial one limited to named jars; the partial release also unpacks the archive first. The
 * console path uses the inherited projects and projectEnvs lists and prompts when several
 * environments exist, while the overloads taking an environment id and callback look everything up
 * in the database and hand the callback to each publish.
 */
package com.telmerel.client;

import com.base.util.StringUtils;
import com.data.access.inter.IExpression;
import com.telmerel.data.DBContext;
import com.telmerel.deploy.DeployContainer;
import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysProjectEnv;
import com.telmerel.inter.ICallBack;
import com.telmerel.service.ConfigFileService;
import com.telmerel.service.SysDeployService;
import com.telmerel.util.CommonConst;
import com.telmerel.util.FileCompressUtils;
import com.telmerel.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: DeployManager
 * @Description: 项目发布管理器(客户端发布)
 */
public class DeployManager extends ClientStartup {


	public DeployManager(){
	}

	/**** 初始化方法
	 * @see
	 * com.telmerel.client.ClientStartup#afterStart()
	 */
	@Override
	public void afterStart() {
		// 加载服务器配置
		Object fileService = context.getBean("configFileService");
		// The bean lookup returns Object, so the instanceof check skips init when the bean is
		// absent or of another type; instanceof is false for null.
		if (fileService instanceof ConfigFileService) {
			((ConfigFileService) fileService).init();
		}
		// DeployContainer is set up after the config service; the deploy methods below read its
		// static releaseDir.
		DeployContainer.init();
	}

	
	

	
	/**** 
	 * 发布具体项目方法1
	 * @Title: localDeploy
	 * @param projectAlias
	 * @return void    返回类型 
	 */
	public void localDeploy(String projectAlias) {

		// The archive is expected at <working dir>/target/<releaseFileName>; run from /work/app
		// with release file app.tar, it reads /work/app/target/app.tar. Only the first entry of
		// the inherited projects list is used, so that list must hold at least one project when
		// this runs.
		String projectDir = System.getProperty("user.dir");
		String releaseTar = projectDir + "/target/" + projects.get(0).getReleaseFileName();
		File releaseFile = new File(releaseTar);
		if (!releaseFile.exists()) {
			System.err.println("发布包文件【" + projects.get(0).getReleaseFileName() + "】不存存！");
			return;
		}

		// The target folder is releaseDir/<projectAlias>, and mkdirs also creates any missing
		// parent folders.
		File releaseDir = new File(DeployContainer.releaseDir + "/" + projects.get(0).getProjectAlias());
		if (!releaseDir.exists()) {
			releaseDir.mkdirs();
		}
		File newFile = new File(releaseDir.getAbsoluteFile() + "/" + projects.get(0).getReleaseFileName());
		// An earlier copy is removed first, so the target folder holds only the archive just
		// built.
		if (newFile.exists()) {
			newFile.delete();
		}
		// A copy failure prints the error and returns before any deploy node is contacted.
		try {
			FileUtils.copyFile(releaseFile, newFile);
			System.out.println("复制发布包文件到本地发布目录成功！");
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("复制发布包文件到本地发布目录失败！");
			return;
		}
		// 发布到各发布点
		if (projectEnvs == null || projectEnvs.size() == 0) {
			// This check comes after the copy, so the archive is already staged even when no
			// environment is configured.
			System.err.println("项目未配置发布环境！");
			return;
		}
		
		IExpression filter = null;
        // 发布到各发布点,环境只有一个
        if (projectEnvs.size() == 1) {
            // With exactly one environment there is no prompt; every deploy row of that
            // environment id is loaded and published in turn.
            filter = DBContext.DataObjects.SysDeploy.projectEnvId.eqValue(projectEnvs.get(0).getProjectEnvId());
            List<SysDeploy> deploys = DBContext.SysDeploy.selectList(filter);
            if (deploys == null || deploys.size() == 0) {
                System.err.println("项目【" + projectAlias + "】发布列表为空！");
                return;
            }
            System.out.println("项目【" + projectAlias + "】配置" + deploys.size() + "个布置节点！");
            for (SysDeploy deploy : deploys) {
                System.out.println("正在发布:" + deploy.getDeployName()+"["+deploy.getServerHost()+":"+deploy.getServerPort()+"]");
                // No callback is supplied on this console path.
                new SysDeployService().publish(deploy.getDeployId(), null);
            }
            // Returning here keeps the multi-environment prompt below from being reached.
            return;
        }
        // 发布环境有多个
        Map<String, Long> map = new HashMap<>();
        // Menu numbers are 1-based strings mapped to environment ids; with three environments the
        // keys are "1", "2" and "3", and key "2" gives the id of projectEnvs.get(1).
        StringBuilder outStr = new StringBuilder();
        outStr.append("请选择发布环境:" + CommonConst.newLine);
        for (int i = 0; i < projectEnvs.size(); i++) {
            outStr.append(
                    "[" + (i + 1) + "]:" + projectEnvs.get(i).getEnvDisplayName() + "(" + projectEnvs.get(i).getEnvName()
                            + ")" + CommonConst.newLine);
            map.put(Integer.toString(i + 1), projectEnvs.get(i).getProjectEnvId());
        }
        System.out.println(outStr);
        StringBuilder inputStr = new StringBuilder();
        int val = 0;
        // Reads raw bytes up to the newline or end of input, casting each byte to char, which
        // suits the ASCII digits expected here.
        try {
            // 读取控制台输入直到回车
            while ((val = System.in.read()) != '\n' && val != -1) {
                inputStr.append((char) val);
            }
        } catch (IOException e1) {
            // A read error is only printed, and whatever input was gathered still goes to the
            // lookup below.
            e1.printStackTrace();
        }
        
        // trim drops the carriage return of a Windows line end, so input "2\r\n" becomes key "2";
        // empty input, end of stream or any number not in the menu yields null and aborts.
        Long projectEnvId = map.get(inputStr.toString().trim());
        if (projectEnvId == null) {
            System.err.println("输入有误,请重新输入！");
            return;
        }
        // This is the same publish loop as the single-environment branch, applied to the chosen
        // id.
        filter = DBContext.DataObjects.SysDeploy.projectEnvId.eqValue(projectEnvId);
        List<SysDeploy> deploys = DBContext.SysDeploy.selectList(filter);
        if (deploys == null || deploys.size() == 0) {
            System.err.println("项目【" + projectAlias + "】发布列表为空！");
            return;
        }
        System.out.println("项目【" + projectAlias + "】配置" + deploys.size() + "个布置节点！");
        for (SysDeploy deploy : deploys) {
            System.out.println("正在发布:" + deploy.getDeployName()+"["+deploy.getServerHost()+":"+deploy.getServerPort()+"]");
            new SysDeployService().publish(deploy.getDeployId(), null);
        }


	}

	/**** 
	 * 本地发布代码中某些部分
	 * @Title: localDeployJars
	 * @param projectAlias
	 * @param jars
	 * @return void    返回类型 
	 */
	public void localDeployJars(String projectAlias, String... jars) {
		// The project is looked up by alias in the database; this local list hides the inherited
		// projects field, while projectEnvs below is still the inherited one.
		IExpression filter=DBContext.DataObjects.SysProject.projectAlias.eqValue(projectAlias);
		List<SysProject> projects = DBContext.SysProject.selectList(filter);
		if (projects == null || projects.size() == 0) {
			System.err.println("布署项目未找到！");
			return;
		}
		
		String projectDir = System.getProperty("user.dir");
		String releaseTar = projectDir + "/target/" + projects.get(0).getReleaseFileName();
		File releaseFile = new File(releaseTar);
		if (!releaseFile.exists()) {
			System.err.println("发布包文件【" + projects.get(0).getReleaseFileName() + "】不存存！");
			return;
		}

		File releaseDir = new File(DeployContainer.releaseDir + "/" + projects.get(0).getProjectAlias());
		if (!releaseDir.exists()) {
			releaseDir.mkdirs();
		}
		File newFile = new File(releaseDir.getAbsoluteFile() + "/" + projects.get(0).getReleaseFileName());
		if (newFile.exists()) {
			newFile.delete();
		}
		try {
			FileUtils.copyFile(releaseFile, newFile);
			System.out.println("复制发布包文件到本地发布目录成功！");
			System.out.println("开始解压发布包....");
			// The partial release unpacks the archive beside itself in the same folder; a failure
			// in either the copy or the extraction ends here with the copy-failure message.
			FileCompressUtils.unzipTarFile(newFile.getAbsolutePath(), newFile.getParent());
			System.out.println("解压发布包成功...");
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("复制发布包文件到本地发布目录失败！");
			return;
		}
		// 发布到各发布点
		if (projectEnvs == null || projectEnvs.size() == 0) {
			System.err.println("项目未配置发布环境！");
			return;
		}
		IExpression filter2 = null;
        // 发布到各发布点,环境只有一个
        if (projectEnvs.size()==1) {
            filter2 = DBContext.DataObjects.SysDeploy.projectEnvId.eqValue(projectEnvs.get(0).getProjectEnvId());
            List<SysDeploy> deploys2 = DBContext.SysDeploy.selectList(filter2);
            if (deploys2 == null || deploys2.size() == 0) {
                System.err.println("项目【" + projectAlias + "】发布列表为空！");
                return;
            }
            System.out.println("项目【" + projectAlias + "】配置" + deploys2.size() + "个布置节点！");
            for (SysDeploy deploy : deploys2) {
                System.out.println("正在发布:" + deploy.getDeployName()+"["+deploy.getServerHost()+":"+deploy.getServerPort()+"]");
                // Every node receives the same jar names, with null in the second argument.
                new SysDeployService().localDeployJars(deploy.getDeployId(), null,jars);
            }
            return;
        }
        // 发布环境有多个
        Map<String, Long> map = new HashMap<>();
        StringBuilder outStr = new StringBuilder();
        outStr.append("请选择发布环境:"+CommonConst.newLine);
        for (int i = 0; i < projectEnvs.size(); i++) {
            outStr.append("[" + (i + 1) + "]:" + projectEnvs.get(i).getEnvDisplayName()+"(" + projectEnvs.get(i).getEnvName()+")" + CommonConst.newLine);
            map.put(Integer.toString(i + 1), projectEnvs.get(i).getProjectEnvId());
        }
        System.out.println(outStr.toString());
        StringBuilder inputStr = new StringBuilder();
        int val = 0;
        try {
            // 读取控制台输入直到回车
            while ((val = System.in.read()) != '\n' && val != -1) {
                inputStr.append((char) val);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // This uses the same menu lookup as localDeploy, so unknown or empty input aborts without
        // publishing.
        Long projectEnvId = map.get(inputStr.toString().trim());
        if (projectEnvId == null) {
            System.err.println("输入有误,请重新输入！");
            return;
        }
        filter2 = DBContext.DataObjects.SysDeploy.projectEnvId.eqValue(projectEnvId);
        List<SysDeploy> deploys2 = DBContext.SysDeploy.selectList(filter2);
        
        if (deploys2 == null || deploys2.size() == 0) {
            System.err.println("项目【" + projectAlias + "】发布列表为空！");
            return;
        }
        System.out.println("项目【" + projectAlias + "】配置" + deploys2.size() + "个布置节点！");
        for (SysDeploy deploy : deploys2) {
            System.out.println("正在发布:" + deploy.getDeployName()+"["+deploy.getServerHost()+":"+deploy.getServerPort()+"]");
            new SysDeployService().localDeployJars(deploy.getDeployId(), null,jars);
        }
		
	}

	
	
	/**** 
	 * 本地发布
	 * @Title: exec
	 * @return void    返回类型 
	 */
	public void exec(){
        // Settings come from JVM system properties, for example -Dproject=shop -DisAllDeploy=0
        // -DpartDeployJars=a.jar,b.jar.
        String projectAlias = System.getProperty("project");
        String partDeployJars = System.getProperty("partDeployJars");
        String isAllDeploy = System.getProperty("isAllDeploy");// 是否全部发布
        if (StringUtils.isEmpty(projectAlias)) {
            System.err.println("project is null");
            return ;
        }
        // A missing isAllDeploy or the value "1" means a full release; any other value, such as
        // "0", selects the partial release, which then requires partDeployJars.
        if (isAllDeploy == null||isAllDeploy.equals("1")) {
            this.localDeploy(projectAlias);
            return;
        }
        if (StringUtils.isEmpty(partDeployJars)) {
            System.err.println("partDeployJars is null");
            return;
        }
        // The comma split does not trim: "a.jar,b.jar" gives ["a.jar","b.jar"], while "a.jar,
        // b.jar" keeps the leading space in the second name.
        String[] jars = partDeployJars.split(",");
        this.localDeployJars(projectAlias, jars);
	}
	
	
	
	
	
	
	
	

	/**** 
	 * 发布具体项目方法1
	 * @Title: localDeploy
	 * @Description: 发布项目的所有代码
	 * @param projectAlias
	 * @param projectEnvId
	 * @param callBack
	 * @return void    返回类型 
	 */
	public void localDeploy(String projectAlias,Long projectEnvId,ICallBack<Integer> callBack) {
		// Unlike the console variant, this finds the project by alias and checks the deploy nodes
		// before copying any file, so an empty node list leaves the release folder untouched.
		IExpression filter=DBContext.DataObjects.SysProject.projectAlias.eqValue(projectAlias);
		List<SysProject> projects = DBContext.SysProject.selectList(filter);
		if (projects == null || projects.size() == 0) {
			System.err.println("布署项目未找到！");
			return;
		}
		// The environment row is read only for the error text; when it is null, the raw id is
		// printed instead.
		SysProjectEnv projectEnv=DBContext.SysProjectEnv.selectById(projectEnvId);
		List<SysDeploy> deploys = DBContext.SysDeploy.selectList(DBContext.DataObjects.SysDeploy.projectEnvId.eqValue(projectEnvId));
		if (deploys == null||deploys.isEmpty()) {
			System.err.println("项目【"+projectAlias+"】环境【"+(projectEnv==null?projectEnvId+"":projectEnv.getEnvDisplayName()+"("+projectEnv.getEnvName()+")")+"】没有添加布署节点！");
			return;
		}
		
		String projectDir = System.getProperty("user.dir");
		String releaseTar = projectDir + "/target/" + projects.get(0).getReleaseFileName();
		File releaseFile = new File(releaseTar);
		if (!releaseFile.exists()) {
			System.err.println("发布包文件【" + projects.get(0).getReleaseFileName() + "】不存存！");
			return;
		}

		File releaseDir = new File(DeployContainer.releaseDir + "/" + projects.get(0).getProjectAlias());
		if (!releaseDir.exists()) {
			releaseDir.mkdirs();
		}
		File newFile = new File(releaseDir.getAbsoluteFile() + "/" + projects.get(0).getReleaseFileName());
		if (newFile.exists()) {
			newFile.delete();
		}
		try {
			FileUtils.copyFile(releaseFile, newFile);
			System.out.println("复制发布包文件到本地发布目录成功！");
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("复制发布包文件到本地发布目录失败！");
			return;
		}
		
		// Nodes are published in list order, each with the caller's callback and its own new
		// service instance.
		for(int i=0;i<deploys.size();i++){
			new SysDeployService().publish(deploys.get(i).getDeployId(), callBack);
		}
		
		
	}
	
	
	/**** 
	 * 发布具体项目方法2
	 * @Title: localDeployJars
	 * @Description: 抽取代码中部分文件进行发布
	 * @param projectAlias
	 * @param projectEnvId
	 * @param callBack
	 * @param jars
	 * @return void    返回类型 
	 */
	public void localDeployJars(String projectAlias,Long projectEnvId,ICallBack<Integer> callBack,String... jars) {
		// This mirrors the three-argument localDeploy, but it unpacks the archive after copying
		// and publishes only the named jars.
		IExpression filter=DBContext.DataObjects.SysProject.projectAlias.eqValue(projectAlias);
		List<SysProject> projects = DBContext.SysProject.selectList(filter);
		if (projects == null || projects.size() == 0) {
			System.err.println("布署项目未找到！");
			return;
		}
		SysProjectEnv projectEnv=DBContext.SysProjectEnv.selectById(projectEnvId);
		List<SysDeploy> deploys = DBContext.SysDeploy.selectList(DBContext.DataObjects.SysDeploy.projectEnvId.eqValue(projectEnvId));
		if (deploys == null||deploys.isEmpty()) {
			// The fallback is the same as in localDeploy: a missing environment row shows only its
			// id.
			System.err.println("项目【"+projectAlias+"】环境【"+(projectEnv==null?projectEnvId+"":projectEnv.getEnvDisplayName()+"("+projectEnv.getEnvName()+")")+"】没有添加布署节点！");
			return;
		}
		
		String projectDir = System.getProperty("user.dir");
		String releaseTar = projectDir + "/target/" + projects.get(0).getReleaseFileName();
		File releaseFile = new File(releaseTar);
		if (!releaseFile.exists()) {
			System.err.println("发布包文件【" + projects.get(0).getReleaseFileName() + "】不存存！");
			return;
		}

		File releaseDir = new File(DeployContainer.releaseDir + "/" + projects.get(0).getProjectAlias());
		if (!releaseDir.exists()) {
			releaseDir.mkdirs();
		}
		File newFile = new File(releaseDir.getAbsoluteFile() + "/" + projects.get(0).getReleaseFileName());
		if (newFile.exists()) {
			newFile.delete();
		}
		try {
			FileUtils.copyFile(releaseFile, newFile);
			System.out.println("复制发布包文件到本地发布目录成功！");
			System.out.println("开始解压发布包....");
			FileCompressUtils.unzipTarFile(newFile.getAbsolutePath(), newFile.getParent());
			System.out.println("解压发布包成功...");
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("复制发布包文件到本地发布目录失败！");
			return;
		}
		
		
		for(int i=0;i<deploys.size();i++){
			// Here the callback sits in the second argument, the position that holds null in the
			// console variant.
			new SysDeployService().localDeployJars(deploys.get(i).getDeployId(), callBack,jars);
		}
		
		
	}
	
	
	
	/**
	 * Property handling matches exec(), but it routes to the overloads that take an explicit
	 * environment id and callback, so there is no console prompt.
	 */
	public void exec(Long projectEnvId,ICallBack<Integer> callBack){
        String projectAlias = System.getProperty("project");
        String partDeployJars = System.getProperty("partDeployJars");
        String isAllDeploy = System.getProperty("isAllDeploy");// 是否全部发布
        if (StringUtils.isEmpty(projectAlias)) {
            System.err.println("project is null");
            return ;
        }
        if (isAllDeploy == null||isAllDeploy.equals("1")) {
            this.localDeploy(projectAlias,projectEnvId, callBack);
            return;
        }
        if (StringUtils.isEmpty(partDeployJars)) {
            System.err.println("partDeployJars is null");
            return;
        }
        String[] jars = partDeployJars.split(",");
        this.localDeployJars(projectAlias, projectEnvId,callBack,jars);
	}
	

	/**** 
	 * MAIN
	 * @Title: main
	 * @param args
	 * @return void    返回类型 
	 */
	public static void main(String[] args) {
		// start receives the command-line arguments; exec then ignores them and reads system
		// properties instead.
		DeployManager deploy=new DeployManager();
        deploy.start(args);
        
        // 发布
        deploy.exec();
         
	}

}
