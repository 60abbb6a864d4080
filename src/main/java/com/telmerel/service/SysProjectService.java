/*
 * Runs project-level operations over records in DBContext and over files in the directories that
 * DeployContainer assigns to a project. clone copies a project row and then, in order, its
 * environments, the deploy nodes and dynamic configs of those environments, its enums with their
 * entries, and its project configs. Every copy gets a fresh IDGenerator id, and foreign keys are
 * remapped through old-to-new id maps built in earlier steps. publish, start and stop fan out over
 * every deploy node of every environment found by getProjectDeploys, and hand each node to
 * ServiceContext.sysDeployService. uploadMultiJarPackage and backup work on the project's release
 * directory on disk.
 */
package com.telmerel.service;

import com.base.id.generator.IDGenerator;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.domain.SysEntry;
import com.telmerel.domain.SysEnum;
import com.telmerel.domain.SysProject;
import com.telmerel.domain.SysProjectConfig;
import com.telmerel.domain.SysProjectEnv;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IFile;
import com.telmerel.deploy.DeployContainer;
import com.telmerel.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean named sysProjectService; it has no fields, so each method works only
 * from its arguments, the database and the file system.
 */
@Service("sysProjectService")
public class SysProjectService {

    /**
     * 复制项目
     */
    public int clone(long projectId) {
        // The source project must exist, since every field below is read from it without a null
        // check.
        SysProject project = DBContext.SysProject.selectById(projectId);
        SysProject newProject = new SysProject();
        // The copy gets a new id, and every other column except the name is carried over as is,
        // including the creation time and the database credentials.
        newProject.setProjectId(IDGenerator.newId());
        newProject.setApiUrl(project.getApiUrl());
        newProject.setCreateTime(project.getCreateTime());
        newProject.setDbDriverClass(project.getDbDriverClass());
        newProject.setDbDriverUrl(project.getDbDriverUrl());
        newProject.setDbPassword(project.getDbPassword());
        newProject.setDbType(project.getDbType());
        newProject.setDbUser(project.getDbUser());
        newProject.setGeneratorBaseController(project.getGeneratorBaseController());
        newProject.setGeneratorBasePackage(project.getGeneratorBasePackage());
        newProject.setGeneratorBeginIndex(project.getGeneratorBeginIndex());
        newProject.setGeneratorUseSpring(project.getGeneratorUseSpring());
        newProject.setProjectAlias(project.getProjectAlias());
        // The name is prefixed with 复制, so a project named demo is copied as 复制demo.
        newProject.setProjectName("复制" + project.getProjectName());
        newProject.setReleaseFileName(project.getReleaseFileName());
        newProject.setRemark(project.getRemark());
        newProject.setStartCmdScript(project.getStartCmdScript());
        newProject.setStopCmdScript(project.getStopCmdScript());
        newProject.setWebBindPort(project.getWebBindPort());
        newProject.setWebRootName(project.getWebRootName());
        // The project row is inserted first so that the child rows can reference newProject's id.
        DBContext.SysProject.insert(newProject);
        List<SysProjectEnv> projectEnvs = DBContext.SysProjectEnv.selectList(DBContext.DataObjects.SysProjectEnv.projectId.eqValue(projectId));
        // A project with no environments stops after the project row, so its enums and project
        // configs are not copied either.
        if (projectEnvs == null || projectEnvs.size() == 0) {
            return 1;
        }
        List<SysProjectEnv> addSysProjectEnvList = null;
        SysProjectEnv projectEnv = null;
        addSysProjectEnvList = new ArrayList<SysProjectEnv>();
        // ids holds the source environment ids used to find deploys and dynamic configs, and
        // oldIdToNewIdMap lets those rows point at the matching copied environment.
        List<Long> ids = new ArrayList<Long>();
        Map<Long, Long> oldIdToNewIdMap = new HashMap<>();
        for (SysProjectEnv oldProjectEnv : projectEnvs) {
            ids.add(oldProjectEnv.getProjectEnvId());
            projectEnv = new SysProjectEnv();
            // Unlike the project row, each copied environment takes the current time as its
            // creation time.
            projectEnv.setCreateTime(System.currentTimeMillis());
            projectEnv.setEnvDisplayName(oldProjectEnv.getEnvDisplayName());
            projectEnv.setEnvName(oldProjectEnv.getEnvName());
            projectEnv.setProjectEnvId(IDGenerator.newId());
            projectEnv.setProjectId(newProject.getProjectId());
            addSysProjectEnvList.add(projectEnv);
            oldIdToNewIdMap.put(oldProjectEnv.getProjectEnvId(), projectEnv.getProjectEnvId());
        }
        //复制项目环境
        DBContext.SysProjectEnv.batchInsert(addSysProjectEnvList);
        //复制发布配置
        List<SysDeploy> deployList = DBContext.SysDeploy.selectList(DBContext.DataObjects.SysDeploy.projectEnvId.in(ids.toArray(new Long[0])));
        List<SysDeploy> updateDeployList = null;
        SysDeploy updateDeploy = null;
        // Each deploy node keeps its host, port, credentials, status and timestamps; only its id
        // is new, and its projectEnvId is swapped through oldIdToNewIdMap, so a node on env 10
        // whose copy is env 42 is inserted under 42.
        if (deployList != null && deployList.size() > 0) {
            updateDeployList = new ArrayList<>();
            for (SysDeploy deploy : deployList) {
                updateDeploy = new SysDeploy();
                updateDeploy.setCreateTime(deploy.getCreateTime());
                updateDeploy.setDataStatus(deploy.getDataStatus());
                updateDeploy.setDeployFullPath(deploy.getDeployFullPath());
                updateDeploy.setDeployId(IDGenerator.newId());
                updateDeploy.setDeployName(deploy.getDeployName());
                updateDeploy.setDeployStatus(deploy.getDeployStatus());
                updateDeploy.setLastDeployTime(deploy.getLastDeployTime());
                updateDeploy.setProjectEnvId(oldIdToNewIdMap.get(deploy.getProjectEnvId()));
                updateDeploy.setServerHost(deploy.getServerHost());
                updateDeploy.setServerPort(deploy.getServerPort());
                updateDeploy.setServerType(deploy.getServerType());
                updateDeploy.setServerUserName(deploy.getServerUserName());
                updateDeploy.setServerUserPwd(deploy.getServerUserPwd());
                updateDeploy.setUpdateTime(deploy.getUpdateTime());
                updateDeployList.add(updateDeploy);
            }
            DBContext.SysDeploy.batchInsert(updateDeployList);
        }
        //复制动态配置
        List<SysDeployDynamicConfig> deployDynamicConfigs =
                DBContext.SysDeployDynamicConfig.selectList(DBContext.DataObjects.SysDeployDynamicConfig.projectEnvId.inValue(ids.toArray(new Long[0])));
        List<SysDeployDynamicConfig> updateDeployDynamicList = null;
        SysDeployDynamicConfig updateDeployDynamicConfig = null;
        // Dynamic configs are copied the same way: each gets a fresh configId, keeps its file
        // name, regex and replacement value, and has its environment remapped through
        // oldIdToNewIdMap.
        if (deployDynamicConfigs != null && deployDynamicConfigs.size() > 0) {
            updateDeployDynamicList = new ArrayList<>();
            for (SysDeployDynamicConfig deployDynamicConfig : deployDynamicConfigs) {
                updateDeployDynamicConfig = new SysDeployDynamicConfig();
                updateDeployDynamicConfig.setConfigFileName(deployDynamicConfig.getConfigFileName());
                updateDeployDynamicConfig.setConfigId(IDGenerator.newId());
                updateDeployDynamicConfig.setCreateTime(deployDynamicConfig.getCreateTime());
                updateDeployDynamicConfig.setDataStatus(deployDynamicConfig.getDataStatus());
                updateDeployDynamicConfig.setProjectEnvId(oldIdToNewIdMap.get(deployDynamicConfig.getProjectEnvId()));
                updateDeployDynamicConfig.setReplaceRegex(deployDynamicConfig.getReplaceRegex());
                updateDeployDynamicConfig.setReplaceValue(deployDynamicConfig.getReplaceValue());
                updateDeployDynamicConfig.setUpdateTime(deployDynamicConfig.getUpdateTime());
                updateDeployDynamicList.add(updateDeployDynamicConfig);
            }
            DBContext.SysDeployDynamicConfig.batchInsert(updateDeployDynamicList);
        }
        //复制枚举
        List<SysEnum> enums = DBContext.SysEnum.selectList(DBContext.DataObjects.SysEnum.projectId.eq(project.getProjectId()));
        // Enums hang off the project rather than an environment; map records each old enum id
        // against its new one so that entries fetched by the old enumIds can be attached to the
        // copied enums.
        if (enums != null && enums.size() > 0) {
            List<SysEnum> updateSysEnumList = new ArrayList<>();
            List<Long> enumIds = new ArrayList<>();
            Map<Long, Long> map = new HashMap<>();
            SysEnum updateSysEnum = null;
            for (SysEnum en : enums) {
                enumIds.add(en.getEnumId());
                updateSysEnum = new SysEnum();
                updateSysEnum.setAlias(en.getAlias());
                updateSysEnum.setCreateTime(en.getCreateTime());
                updateSysEnum.setEnumId(IDGenerator.newId());
                updateSysEnum.setName(en.getName());
                updateSysEnum.setProjectId(newProject.getProjectId());
                updateSysEnum.setUpdateTime(en.getUpdateTime());
                updateSysEnum.setValueType(en.getValueType());
                map.put(en.getEnumId(), updateSysEnum.getEnumId());
                updateSysEnumList.add(updateSysEnum);
            }
            // The enums are inserted before their entries, which reference the new enum ids.
            DBContext.SysEnum.batchInsert(updateSysEnumList);
            List<SysEntry> entrys = DBContext.SysEntry.selectList(DBContext.DataObjects.SysEntry.enumId.in(enumIds.toArray(new Long[0])));
            if (entrys != null && entrys.size() > 0) {
                List<SysEntry> updateEntryList = new ArrayList<>();
                SysEntry updateEntry = null;
                for (SysEntry entry : entrys) {
                    updateEntry = new SysEntry();
                    updateEntry.setCreateTime(entry.getCreateTime());
                    // Each entry gets a new dataId and keeps its name, entryName, value, ext and
                    // remark.
                    updateEntry.setDataId(IDGenerator.newId());
                    updateEntry.setEntryName(entry.getEntryName());
                    updateEntry.setEnumId(map.get(entry.getEnumId()));
                    updateEntry.setExt(entry.getExt());
                    updateEntry.setName(entry.getName());
                    updateEntry.setRemark(entry.getRemark());
                    updateEntry.setValue(entry.getValue());
                    updateEntryList.add(updateEntry);
                }
                DBContext.SysEntry.batchInsert(updateEntryList);
            }
        }
        //复制项目配置
        List<SysProjectConfig> projectConfigs = DBContext.SysProjectConfig.selectList(DBContext.DataObjects.SysProjectConfig.projectId.eqValue(projectId));
        // Project configs link straight to the project, so they need no id map.
        if (projectConfigs != null && projectConfigs.size() > 0) {
            List<SysProjectConfig> addProjectConfigs = new ArrayList<>();
            SysProjectConfig newProjectConfig = null;
            for (SysProjectConfig projectConfig : projectConfigs) {
                newProjectConfig = new SysProjectConfig();
                newProjectConfig.setProjectConfigId(IDGenerator.newId());
                newProjectConfig.setConfigDisplayName(projectConfig.getConfigDisplayName());
                newProjectConfig.setConfigName(projectConfig.getConfigName());
                newProjectConfig.setConfigValue(projectConfig.getConfigValue());
                newProjectConfig.setProjectId(newProject.getProjectId());
                newProjectConfig.setConfigType(projectConfig.getConfigType());
                addProjectConfigs.add(newProjectConfig);
            }
            DBContext.SysProjectConfig.batchInsert(addProjectConfigs);

        }
        // Every path that completes returns 1, whether or not there were child rows to copy.
        return 1;
    }

    public int uploadInstallPackage(IRequest request) {
        return 1;
    }

    /**
     * 上传部分发布的jar包到发布包的lib目录(LinuxDeployTask.publishJars从这里读取)
     */
    public int uploadMultiJarPackage(IRequest request) throws IOException {
        List<IFile> files = request.getFiles();
        // projectId comes from a request parameter; Long.valueOf throws NumberFormatException if
        // it is missing or not numeric, and this happens before the file and project checks.
        SysProject project = DBContext.SysProject.selectById(Long.valueOf(request.getParameter("projectId")));
        // Returns -1 when nothing was uploaded or the project does not exist.
        if (files == null || files.isEmpty() || project == null) {
            return -1;
        }
        // The lib folder sits in the release dir, under a folder named after the release file
        // minus .tar.gz, so app.tar.gz gives <releaseDir>/app/lib.
        File libDir = new File(DeployContainer.getProjectReleaseDir(project), project.getReleaseFileName().replace(".tar.gz", "") + "/lib");
        // The result of mkdirs is not checked, so an lib directory that already exists is simply
        // reused.
        libDir.mkdirs();
        for (IFile file : files) {
            // getName keeps only the last path part of the uploaded name, so a/b/x.jar lands as
            // lib/x.jar; a failed move returns -1 at once, and any jars moved before it stay in
            // place.
            if (!file.renameTo(new File(libDir, new File(file.getFileName()).getName()))) {
                return -1;
            }
        }
        return 1;
    }

    /**
     * 项目所有环境的发布节点
     */
    List<SysDeploy> getProjectDeploys(long projectId) {
        // Loads the project's environments and then every deploy node whose projectEnvId is among
        // them; publish, start, stop and getProjectDeployStatus all get their nodes from here.
        List<SysProjectEnv> projectEnvs = DBContext.SysProjectEnv.selectList(DBContext.DataObjects.SysProjectEnv.projectId.eqValue(projectId));
        List<Long> envIds = new ArrayList<>();
        for (SysProjectEnv projectEnv : projectEnvs) {
            envIds.add(projectEnv.getProjectEnvId());
        }
        return DBContext.SysDeploy.selectList(DBContext.DataObjects.SysDeploy.projectEnvId.inValue(envIds.toArray(new Long[0])));
    }

    /**
     * 发布项目所有节点：全部成功返回1，否则返回第一个小于1的结果
     */
    public int publish(long projectId) {
        // Every node is still tried after a failure, and result changes only while it is 1, so
        // node results 1, 0, -1 give 0; a project with no nodes gives 1.
        int result = 1;
        for (SysDeploy deploy : getProjectDeploys(projectId)) {
            // Each node is published with null as the second argument.
            int value = ServiceContext.sysDeployService.publish(deploy.getDeployId(), null);
            if (value < 1 && result == 1) {
                result = value;
            }
        }
        return result;
    }

    /**
     * 备份项目：发布目录复制到备份目录
     */
    public int backup(long projectId) {
        SysProject project = DBContext.SysProject.selectById(projectId);
        // An unknown project gives -1; an IOException while copying also gives -1, after its stack
        // trace is printed.
        if (project == null) {
            return -1;
        }
        try {
            // The whole release tree is mirrored into the backup directory through the recursive
            // copyDir.
            copyDir(new File(DeployContainer.getProjectReleaseDir(project)), new File(DeployContainer.getProjectBackupDir(project)));
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 复制目录
     */
    void copyDir(File source, File target) throws IOException {
        // target and any missing parents are created first so that children can be written into
        // it; each recursive call does the same for its subdirectory.
        target.mkdirs();
        File[] files = source.listFiles();
        for (int i = 0; i < files.length; i++) {
            File copy = new File(target, files[i].getName());
            if (files[i].isDirectory()) {
                copyDir(files[i], copy);
            } else {
                // Plain files are copied with FileUtils.copyFile, while subdirectories recurse
                // with a same-named target folder under target.
                FileUtils.copyFile(files[i], copy);
            }
        }
    }

    /**
     * Starts every deploy node of the project, collecting the first result below 1 in the same way
     * as publish.
     */
    public int start(long projectId) {
        int result = 1;
        for (SysDeploy deploy : getProjectDeploys(projectId)) {
            int value = ServiceContext.sysDeployService.start(deploy.getDeployId());
            if (value < 1 && result == 1) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Stops every deploy node of the project, collecting the first result below 1 in the same way
     * as publish.
     */
    public int stop(long projectId) {
        int result = 1;
        for (SysDeploy deploy : getProjectDeploys(projectId)) {
            int value = ServiceContext.sysDeployService.stop(deploy.getDeployId());
            if (value < 1 && result == 1) {
                result = value;
            }
        }
        return result;
    }

    /**
     * Returns the deploy rows themselves, so the status is whatever their deployStatus and related
     * columns hold in the database.
     */
    public List<SysDeploy> getProjectDeployStatus(long projectId) {
        return getProjectDeploys(projectId);
    }
}
