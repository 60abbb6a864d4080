/*
 * Static helpers that run remote deployment steps over SSH. Most of them take a JSch Session that
 * the caller gets from getSession, build a shell command string, run it through SSHHelper, and
 * report the outcome by printing to standard out or standard error instead of returning it or
 * throwing. transferFile2Dir and the DeployServerInfo overload of exec connect from the server
 * details themselves. exists backs deleteDir, initServerDir and newDir by listing the path.
 * addAutoInput writes to a static map held by SSHHelper.
 */
package com.cyriria.deploy;

import com.base.util.StringUtils;
import com.telmerel.util.CommonConst;
import com.telmerel.deploy.DefaultCommandPipeline;
import com.telmerel.deploy.DeployContainer;
import com.telmerel.deploy.FileProgressMonitor;
import com.telmerel.deploy.SSHHelper;
import com.telmerel.domain.SysDeployDynamicConfig;
import com.telmerel.inter.IProgressPipeline;
import com.telmerel.model.CmdTextListResult;
import com.telmerel.model.CmdTextResult;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基础部署类
 *
 */
public class BaseDeploy {
    /**
     * Writes into SSHHelper's static map, so the entry applies to every session in the process,
     * and putting the same command again replaces its earlier value.
     */
    public static void addAutoInput(String cmd, String value) {
        SSHHelper.cmdToAutoInputMap.put(cmd, value);
    }

    /**
     * 获取真实文件名称
     *
     * @param path
     * @return
     */
    public static String getRealFileName(String path) {
        // Removes the suffixes by plain substring replacement in the order .tgz, .tar, .gz, so
        // "app.tar.gz" becomes "app.gz" after the second step and "app" after the third, and
        // "app.tgz" becomes "app".
        return new File(path).getName().replace(".tgz", "").replace(".tar", "").replace(".gz", "");
    }

    /**
     * 获取压缩包名
     *
     * @param path
     * @return
     */
    public static String getFileName(String path) {
        // Keeps every extension: "/opt/pkg/app.tar.gz" gives "app.tar.gz", which is the archive
        // name that tar expects.
        return new File(path).getName();
    }

    public static String getRealDirName(String path) {
        return new File(path).getName();
    }

    /**
     * 传输文件
     *
     * @param serverInfo
     * @param filePath
     * @param dirPath
     */
    public static void transferFile2Dir(DeployServerInfo serverInfo, String filePath, String dirPath) throws JSchException, IOException {
        Session session = null;
        ChannelSftp sftpChannel = null;
        try {
            session = getSession(serverInfo);
            sftpChannel = SSHHelper.createSFtpChannel(session);
            // Progress text from the monitor goes straight to standard out.
            IProgressPipeline progressPipeline = new IProgressPipeline() {
                @Override
                public void piping(String output) {
                    System.out.println(output);
                }
            };
            // The local file length is the monitor's total, and OVERWRITE mode replaces any remote
            // file that already has the same name.
            sftpChannel.put(filePath, dirPath, new FileProgressMonitor(new File(filePath).length(), progressPipeline), ChannelSftp.OVERWRITE);
        } catch (SftpException ex) {
            // SFTP failures are rewrapped as IOException, while JSchException from opening the
            // session or channel passes through unchanged.
            throw new IOException(ex);
        } finally {
            if (sftpChannel != null) SSHHelper.closeSFtpChannel(sftpChannel);
        }
    }

    public static void deleteDir(Session session, String deleteFullDir) throws JSchException, IOException {
        boolean isExists = exists(session, deleteFullDir);

        if (StringUtils.isEmpty(deleteFullDir)) return;
        // Both guards compare the path after trimming, so an empty path or "/" with surrounding
        // spaces never reaches the quoted rm -rf, which runs only when exists found the path.
        if (deleteFullDir.trim().equals("/")) return;

        //判断目录是否存在
        if (isExists)
            BaseDeploy.exec(session, "", "rm -rf " + SSHHelper.quote(deleteFullDir));
    }

    /**
     * Uses password login built from serverInfo; nothing in this method closes the returned
     * session.
     */
    public static Session getSession(DeployServerInfo serverInfo) throws JSchException {
        return SSHHelper.getSessionChannel(serverInfo.getHost(), serverInfo.getPort(), serverInfo.getUserName(), serverInfo.getUserPwd());
    }

    /**
     * mkdir -p also creates any missing parents, and it runs only when listing the path produced
     * error output.
     */
    public static void initServerDir(Session session, String dirName) throws JSchException, IOException {
        boolean isExists = exists(session, dirName);
        if (!isExists)
            SSHHelper.execCommand(session, "mkdir -p " + dirName);
    }

    public static void tar(Session session, String deployDirName, String deployFileName) throws JSchException, IOException {
        // The && means the archive is gzip-extracted only after cd into the target directory
        // succeeds, so deployFileName is resolved relative to that directory.
        String cmd = "cd " + deployDirName + " && tar -zxvf " + deployFileName;
        CmdTextListResult cmdTextResult = SSHHelper.execCommand(session, cmd);

        // A result type of zero or below counts as failure; it is printed and not thrown, so later
        // steps still run.
        if (cmdTextResult.getType() <= 0) {
            System.err.println("解压布署包失败," + cmdTextResult.getError());
        } else {
            System.out.println("解压布署包成功...");
        }
    }

    public static void copyFile(Session session, String copyFileFullName, String newFileFullName) throws JSchException, IOException {
        // The leading backslash skips any shell alias for cp, such as one that adds -i, so -f can
        // overwrite without a prompt.
        String cmd = "\\cp -f " + copyFileFullName + " " + newFileFullName;
        CmdTextListResult cmdTextResult = SSHHelper.execCommand(session, cmd);

        if (cmdTextResult.getType() <= 0) {
            System.err.println("配置文件复制失败," + cmdTextResult.getError());
        } else {
            System.out.println("配置文件复制成功...");
        }
    }

    /**
     * 修改文件配置
     *
     * @param session
     * @param configFileFullName
     * @param configParamNames
     * @throws JSchException
     * @throws IOException
     */
    public static void removeConfig(Session session, String configFileFullName, String... configParamNames) throws JSchException, IOException {
        List<String> cmdList = new ArrayList<String>();
        if (configParamNames == null || configParamNames.length == 0) return;

        for (String pname : configParamNames) {
            if (StringUtils.isEmpty(pname)) continue;
            // Slashes are escaped so they do not end the sed expression: "a/b=1" gives
            // s/a\/b=1/#a\/b=1/g. Running it twice on the same file gives "##a/b=1", because the
            // pattern still matches inside the commented line.
            cmdList.add("sed -i 's/" + pname.replace("/", "\\/") + "/#" + pname.replace("/", "\\/") + "/g' " + configFileFullName);
        }

        // When every name was empty, no command is sent at all.
        if (cmdList.size() == 0) return;


        // The seds are chained with &&, so one failure skips the ones after it, and everything
        // runs as a single remote command.
        CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", StringUtils.joinStr(" && ", cmdList));

        if (cmdResult.getType() <= 0) {
            System.err.println("注释配置项失败," + cmdResult.getError());
        } else {
            System.out.println("注释配置" + StringUtils.joinStr("、", configParamNames) + "成功...");
        }
    }

    /**
     * 修改文件配置
     *
     * @param session
     * @param configFileFullName
     * @param configItems
     * @throws JSchException
     * @throws IOException
     */
    public static void addConifg(Session session, String configFileFullName, String... configItems) throws JSchException, IOException {
        List<String> cmdList = new ArrayList<String>();
        if (configItems == null || configItems.length == 0) return;

        for (String item : configItems) {
            if (StringUtils.isEmpty(item)) continue;
            // Each item is appended as a new line. The single quotes keep $ and spaces literal,
            // and calling this again with the same item appends a duplicate line.
            cmdList.add("echo '" + item + "' >> " + configFileFullName);
        }

        if (cmdList.size() == 0) return;


        CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", StringUtils.joinStr(" && ", cmdList));

        if (cmdResult.getType() <= 0) {
            System.err.println("修改配置失败," + cmdResult.getError());
        } else {
            System.out.println("修改配置成功" + StringUtils.joinStr("、", configItems) + "成功...");
        }
    }

    /**
     * 新建文件
     *
     * @param session
     * @param fileFullName
     * @throws JSchException
     * @throws IOException
     */
    public static void newFile(Session session, String fileFullName) throws JSchException, IOException {
        // touch creates a missing file and only updates the timestamp of an existing one, so
        // existing content is kept.
        String cmd = " touch " + fileFullName;
        CmdTextListResult cmdTextResult = SSHHelper.execCommand(session, cmd);

        if (cmdTextResult.getType() <= 0) {
            System.err.println(fileFullName + "文件创建失败," + cmdTextResult.getError());
        } else {
            System.out.println(fileFullName + "配置文件创建成功...");
        }
    }

    /**
     * 新建目录
     *
     * @param session
     * @param dirFullName
     * @throws JSchException
     * @throws IOException
     */
    public static void newDir(Session session, String dirFullName) throws JSchException, IOException {
        // An existing directory is reported and left as it is, without running mkdir.
        boolean isExists = exists(session, dirFullName);
        if (isExists) {
            System.out.println(dirFullName + "目录已存在...");
            return;
        }

        String cmd = "mkdir -p " + dirFullName;
        CmdTextListResult cmdTextResult = SSHHelper.execCommand(session, cmd);

        if (cmdTextResult.getType() <= 0) {
            System.err.println(dirFullName + "目录创建失败," + cmdTextResult.getError());
        } else {
            System.out.println(dirFullName + "目录创建成功...");
        }
    }

    public static void stop(Session session, String appName) throws JSchException, IOException {
        // Collects the PID of every process whose ps line contains appName as a substring, so
        // "app" also matches "myapp". grep -v grep drops the grep process itself.
        String cmd = "ps -ef|grep " + appName + "|grep -v grep| awk '{print $2}'";

        CmdTextListResult cmdListResult = SSHHelper.execCommand(session, cmd);

        // Only a type of exactly zero counts as failure here, unlike the helpers that test for
        // zero or below.
        if (cmdListResult.getType() == 0) {
            System.out.println("应用名【" + appName + "】查询服务进程失败," + cmdListResult.getError());
            return;
        }

        if (cmdListResult.getText() == null || cmdListResult.getText().size() <= 0) return;

        for (String pid : cmdListResult.getText()) {
            // Each PID gets its own kill -9, so one failed kill does not stop the others.
            CmdTextResult cmdResult = SSHHelper.execCommand(session, "", "kill -9 " + pid);

            if (cmdResult.getType() == 0) {
                System.err.println("结束应用名【" + appName + "】进程失败," + cmdResult.getError());
            } else {
                System.out.println("结束应用名【" + appName + "】进程成功");
            }
        }
    }

    public static void start(Session session, String deployBinDirFullName, String startCmdStr) throws JSchException, IOException {
        // /etc/profile is sourced so the start command sees the profile's environment. The command
        // then runs from inside the bin directory, and only failure is printed.
        CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", "source /etc/profile && cd " + deployBinDirFullName + " && " + startCmdStr);

        if (cmdResult.getType() == 0) {
            System.err.println("启动【" + startCmdStr + "】进程失败," + cmdResult.getError());
        }
    }

    public static void exec(DeployServerInfo serverInfo, String label, String cmd) throws JSchException, IOException {
        // Opens its connection from the server details on every call instead of reusing a session.
        // It prints the text when the error is empty and otherwise prints the error.
        CmdTextResult cmdResult = SSHHelper.execCommand(serverInfo.getHost(), serverInfo.getPort(), serverInfo.getUserName(), serverInfo.getUserPwd(), "\r\n", "source /etc/profile && " + cmd);

        if (StringUtils.isEmpty(cmdResult.getError())) {
            System.out.println(label + ":" + cmdResult.getText());
        } else {
            System.err.println(label + ":" + cmdResult.getError());
        }
    }

    public static void exec(Session session, String label, String cmd) throws JSchException, IOException {
        DefaultCommandPipeline consolePipeline = new DefaultCommandPipeline(Long.MAX_VALUE);
        // Output streams through the console pipeline while the command runs; the returned string
        // is error output, and only non-empty errors are printed.
        String errorString = SSHHelper.execCommand(session, "source /etc/profile && " + cmd, consolePipeline);

        if (StringUtils.isEmpty(errorString)) return;

        System.err.println(label + ":" + errorString);
    }

    public static void execAync(final Session session, final String label, final String cmd) throws JSchException, IOException {
        // Returns at once. The command runs on a new thread that keeps using the caller's session,
        // and exceptions are printed there instead of reaching the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DefaultCommandPipeline consolePipeline = new DefaultCommandPipeline(Long.MAX_VALUE);
                String errorString = "";

                try {
                    errorString = SSHHelper.execCommand(session, "source /etc/profile && " + cmd, consolePipeline);
                } catch (JSchException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (StringUtils.isEmpty(errorString)) return;

                System.err.println(label + ":" + errorString);
            }
        }).start();

    }

    public static void shell(Session session, String... cmds) throws JSchException, IOException {
        SSHHelper.shell3(session, cmds);
    }

    public static void tail(final Session session, final String tailFileFullName) throws JSchException, IOException {
        // tail -f keeps running on a background thread until the remote command ends, which leaves
        // the calling thread free.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DefaultCommandPipeline consolePipeline = new DefaultCommandPipeline(Long.MAX_VALUE);
                String retVal = null;

                try {
                    retVal = SSHHelper.execCommand(session, "tail -f " + tailFileFullName, consolePipeline);
                    // Any non-null value returned when the command finishes is also sent through
                    // the pipeline, followed by a newline.
                    if (retVal != null) {
                        consolePipeline.piping(retVal + CommonConst.newLine);
                    }
                } catch (JSchException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void replace(Session session, String fileFullName, Map<String, String> orgValue2newValues) throws JSchException, IOException {
        List<String> cmdList = new ArrayList<String>();

        if (orgValue2newValues == null || orgValue2newValues.size() == 0) return;

        for (Map.Entry<String, String> item : orgValue2newValues.entrySet()) {
            if (StringUtils.isEmpty(item.getKey())) continue;
            // Entries with an empty key or value are skipped, so this cannot replace text with
            // nothing. Keys are sed regular expressions with only slashes escaped, so a key
            // "port=8080" with value "port=9090" changes every such occurrence.
            if (StringUtils.isEmpty(item.getValue())) continue;
            cmdList.add("sed -i 's/" + item.getKey().replace("/", "\\/") + "/" + item.getValue().replace("/", "\\/") + "/g' " + fileFullName);
        }

        if (cmdList.size() == 0) return;

        CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", StringUtils.joinStr(" && ", cmdList));

        if (cmdResult.getType() <= 0) {
            System.err.println("替换【" + fileFullName + "】失败," + cmdResult.getError());
        } else {
            System.out.println("替换【" + fileFullName + "】成功！");
        }
    }

    /**
     * 根据行首值进行替换
     *
     * @param session
     * @param fileFullName
     * @param rowStartValue2newValues
     * @throws JSchException
     * @throws IOException
     */
    public static void replaceRow(Session session, String fileFullName, Map<String, String> rowStartValue2newValues) throws JSchException, IOException {
        List<SysDeployDynamicConfig> dynamicConfigs = new ArrayList<SysDeployDynamicConfig>();
        SysDeployDynamicConfig dynamicConfig = null;

        for (Map.Entry<String, String> item : rowStartValue2newValues.entrySet()) {
            if (StringUtils.isEmpty(item.getKey())) continue;
            if (StringUtils.isEmpty(item.getValue())) continue;
            dynamicConfig = new SysDeployDynamicConfig();
            dynamicConfig.setConfigFileName(fileFullName);
            // The pattern covers a whole line that begins with the key: key "server.port" gives
            // "^server.port.*".
            dynamicConfig.setReplaceRegex("^" + item.getKey() + ".*");
            dynamicConfig.setReplaceValue(item.getValue());
            dynamicConfigs.add(dynamicConfig);
        }

        if (dynamicConfigs.size() == 0) return;

        // DeployContainer turns the list of config records into the command string that is run.
        String cmds = DeployContainer.builderDynamicConfigCmdString(dynamicConfigs);
        CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", cmds);

        if (cmdResult.getType() <= 0) {
            System.err.println("替换【" + fileFullName + "】失败," + cmdResult.getError());
        } else {
            System.out.println("替换【" + fileFullName + "】成功！");
        }
    }

    public static boolean exists(Session session, String dirFullPath) throws JSchException, IOException {
        // Works for files as well as directories; any error output from ls counts as absent.
        CmdTextResult cmdResult = SSHHelper.execCommand(session, "\r\n", "ls " + dirFullPath);

        if (!StringUtils.isEmpty(cmdResult.getError())) return false;

        return true;
    }

    public static String getZookeeperList(DeployServerInfo[] servers) {
        StringBuilder sb = new StringBuilder();
        for (DeployServerInfo serverInfo : servers) {
            if (sb.length() > 0) sb.append(",");
            // Entries keep the array order, so hosts a and b give "a:2181,b:2181", and an empty
            // array gives "".
            sb.append(serverInfo.getHost() + ":" + "2181");
        }

        return sb.toString();
    }
}
