/*
 * Holds the local release, backup and log directories and runs deployments on a shared pool.
 * newDeployTask and newDeployJarsTask each register a DeployState under the deploy id in a
 * concurrent map, submit a LinuxDeployTask to a six-thread pool, and write a waiting line into
 * that deploy's log file. The map entry lasts until the task's publish call returns, so a second
 * submission for the same id is refused with -2 in the meantime. The other remote operations each
 * open one SSH session through SSHHelper, run a single command and close the session in finally.
 * init must run after the three directory fields are set and before any of the path helpers.
 */
package com.telmerel.deploy;

import com.telmerel.domain.SysDeploy;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.domain.SysProject;
import com.telmerel.inter.ICallBack;
import com.telmerel.inter.ICommandPipeline;
import com.telmerel.model.CmdTextResult;
import com.telmerel.model.DeployState;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.netty.web.server.common.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class DeployContainer {
    public static String releaseDir; //发布根路径
    public static String bakDir; //项目备份路径
    public static String logDir; //发布日志路径

    /**
     * Deploy id to state for tasks that are queued or running; putIfAbsent on this map keeps one
     * task per deploy id at a time, and the task itself removes its entry.
     */
    private static Map<Long, DeployState> deployMap = new ConcurrentHashMap<Long, DeployState>();
    /**
     * At most six deploys run at once and further submissions wait in the pool's queue. Threads
     * are named deploy-0, deploy-1 and so on, because the counter starts at -1 and is incremented
     * before each use.
     */
    public static ExecutorService deployExecutors = Executors.newFixedThreadPool(6, new ThreadFactory() {
        private final AtomicLong counter = new AtomicLong(-1);
        private final String threadName = "deploy";

        @Override
        public Thread newThread(Runnable run) {
            return new Thread(run, String.format("%s-%d", threadName, counter.incrementAndGet()));
        }
    });

    /**
     * Fails fast when any directory is unset or blank, creates the missing ones and replaces each
     * field with its absolute path, so later string concatenation does not depend on the working
     * directory.
     */
    public static void init() {
        if (releaseDir == null || releaseDir.trim().length() == 0) throw new RuntimeException("配置参数【project-release】必须初始化.");
        if (bakDir == null || bakDir.trim().length() == 0) throw new RuntimeException("配置参数【project-backup】必须初始化.");
        if (logDir == null || logDir.trim().length() == 0) throw new RuntimeException("配置参数【project-log】必须初始化.");

        File dir = new File(releaseDir);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        releaseDir = dir.getAbsolutePath();

        dir = new File(bakDir);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        bakDir = dir.getAbsolutePath();

        dir = new File(logDir);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        logDir = dir.getAbsolutePath();
    }

    //提交发布任务
    public static int newDeployTask(final SysDeploy deploy, final SysProject project, final List<SysDeployDynamicConfig> dynamicConfigs, final ICallBack<Integer> callback) {
        // Returns -2 when the id is already registered, otherwise 1 as soon as the task is queued;
        // the publish result itself reaches the caller only through callback.
        DeployState deployState = new DeployState();
        deployState.setProject(project);
        deployState.setDeploy(deploy);
        //服务已部署
        if (deployMap.putIfAbsent(deploy.getDeployId(), deployState) != null) {
            return -2;
        }

        // Runs on a pool thread. The map entry is removed before the callback is invoked, so a
        // callback that resubmits the same deploy id is not refused with -2.
        Callable<Void> call = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                LinuxDeployTask deployTask = new LinuxDeployTask(project, deploy, dynamicConfigs);
                int retVal = deployTask.publish();
                deployMap.remove(deploy.getDeployId());
                callback.call(retVal);
                return null;
            }
        };

        Future<Void> futureResult = deployExecutors.submit(call);

        // The Future is attached only after submit returns, so for a short moment the registered
        // state carries none.
        deployState.setFuture(futureResult);

        try {
            // Truncates the deploy's log file (append false) to a single waiting line; an I/O
            // failure here is only printed and the method still returns 1.
            File f = newDeployOutputLogFile(project, deploy);
            FileWriter fw = new FileWriter(f, false);
            fw.write("正在等待布署...");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 1;
    }

    /**
     * Same flow and return codes as newDeployTask, but the task is built without dynamic configs
     * and publishes through publishJars with the given jars array.
     */
    public static int newDeployJarsTask(final SysDeploy deploy, final SysProject project, final String[] jars, final ICallBack<Integer> callback) {
        DeployState deployState = new DeployState();
        deployState.setProject(project);
        deployState.setDeploy(deploy);
        //服务已部署
        if (deployMap.putIfAbsent(deploy.getDeployId(), deployState) != null) {
            return -2;
        }

        Callable<Void> call = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                LinuxDeployTask deployTask = new LinuxDeployTask(project, deploy, null);
                int retVal = deployTask.publishJars(jars);
                deployMap.remove(deploy.getDeployId());
                callback.call(retVal);
                return null;
            }
        };

        Future<Void> futureResult = deployExecutors.submit(call);

        deployState.setFuture(futureResult);

        try {
            File f = newDeployOutputLogFile(project, deploy);
            FileWriter fw = new FileWriter(f, false);
            fw.write("正在等待布署...");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 1;
    }

    //操作服务
    public static int start(SysDeploy deploy, SysProject project) {
        LinuxDeployTask deployTask = new LinuxDeployTask(project, deploy, null);
        return deployTask.start();
    }

    /**
     * Mirrors start and returns the stop result of a fresh LinuxDeployTask.
     */
    public static int stop(SysDeploy deploy, SysProject project) {
        LinuxDeployTask deployTask = new LinuxDeployTask(project, deploy, null);
        return deployTask.stop();
    }

    /**
     * Deletes the deploy's full remote path with rm -rf, passing it through SSHHelper.quote, and
     * returns the command's result type, or -1 when any exception is thrown.
     */
    public static int rm(SysDeploy deploy) {
        Session session = null;

        try {
            session = SSHHelper.getSessionChannel(deploy.getServerHost(), deploy.getServerPort(), deploy.getServerUserName(), deploy.getServerUserPwd());
            CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", "rm -rf " + SSHHelper.quote(deploy.getDeployFullPath()));
            return cmdResult.getType();
        } catch (JSchException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            SSHHelper.closeSession(session);
        }
    }

    public static String cat(SysDeploy deploy, String filePath) {
        Session session = null;

        try {
            session = SSHHelper.getSessionChannel(deploy.getServerHost(), deploy.getServerPort(), deploy.getServerUserName(), deploy.getServerUserPwd());
            CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", "cat " + filePath);

            // Type 1 is treated as success and yields the file text; any other type yields the
            // command's error text, and an exception yields null.
            if (cmdResult.getType() == 1) {
                return cmdResult.getText();
            }

            return cmdResult.getError();
        } catch (JSchException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            SSHHelper.closeSession(session);
        }
    }

    /**
     * tail -f does not exit by itself, so ending the stream rests on the pipeline, such as the two
     * in this package that disconnect their channel after a sleep.
     */
    public static String tail(SysDeploy deploy, String filePath, ICommandPipeline commandPipeline) {
        Session session = null;

        try {
            session = SSHHelper.getSessionChannel(deploy.getServerHost(), deploy.getServerPort(), deploy.getServerUserName(), deploy.getServerUserPwd());
            return SSHHelper.execCommand(session, "tail -f " + filePath, commandPipeline);
        } catch (JSchException e) {
            e.printStackTrace();
            // Failures here return a fixed message string instead of null, unlike cat.
            return "cmd run exception!";
        } catch (IOException e) {
            e.printStackTrace();
            return "cmd run exception!";
        } catch (Exception e) {
            e.printStackTrace();
            return "cmd run exception!";
        } finally {
            SSHHelper.closeSession(session);
        }
    }

    //构建动态配置命令
    public static String builderDynamicConfigCmdString(List<SysDeployDynamicConfig> dynamicConfigs) {
        // Builds one sed -i substitution per config and joins them with &&, so the chain stops at
        // the first failing sed. Slash, question mark and ampersand are backslash-escaped in both
        // pattern and value; for example regex a/b and value x&y give s/a\/b/x\&y/g, where the
        // escaped ampersand inserts a literal & instead of the whole match, and the g flag
        // replaces every match on a line.
        List<String> cmdList = new ArrayList<String>();

        for (SysDeployDynamicConfig sysDeployDynamic : dynamicConfigs) {
            cmdList.add(String.format("sed -i %s %s", SSHHelper.quote(String.format("s/%s/%s/g",
                    sysDeployDynamic.getReplaceRegex().replace("/", "\\/").replace("?", "\\?").replace("&", "\\&"),
                    sysDeployDynamic.getReplaceValue().replace("/", "\\/").replace("?", "\\?").replace("&", "\\&"))),
                    SSHHelper.quote(sysDeployDynamic.getConfigFileName())));
        }

        return Utils.join(cmdList, " && ");
    }

    //获取所有配置文件名
    public static List<String> getFileNames(List<SysDeployDynamicConfig> dynamicConfigs) {
        // Keeps the first occurrence of each file name in list order; List.contains compares names
        // with equals, so repeated configs for one file produce one entry.
        List<String> fileNames = new ArrayList<String>();

        for (SysDeployDynamicConfig sysDeployDynamic : dynamicConfigs) {
            if (!fileNames.contains(sysDeployDynamic.getConfigFileName())) {
                fileNames.add(sysDeployDynamic.getConfigFileName());
            }
        }

        return fileNames;
    }

    //构建布署输出日志文件名
    public static File newDeployOutputLogFile(SysProject project, SysDeploy deploy) throws IOException {
        // The file is named alias_deployId under logDir, so alias shop and deploy id 42 give
        // logDir/shop_42; it is created when missing, and both branches return the same File, so
        // repeated deploys of one id share a log.
        File file = new File(logDir + "/" + project.getProjectAlias() + "_" + deploy.getDeployId());

        if (!file.exists()) {
            file.createNewFile();

            return file;
        }

        return file;
    }

    //构建本地项目临时路径
    public static String getProjectReleaseDir(SysProject project) throws IOException {
        // Per-project release folder releaseDir/alias, created on demand and returned as an
        // absolute path; it relies on init having set releaseDir.
        File file = new File(releaseDir + "/" + project.getProjectAlias());

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    //构建本地项目备份路径
    public static String getProjectBackupDir(SysProject project) throws IOException {
        // Per-project backup folder bakDir/alias, created on demand like the release folder and
        // relying on init having set bakDir.
        File file = new File(bakDir + "/" + project.getProjectAlias());

        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }
}
