/*
 * Runs ProjectDeveloper's interactive console on a daemon thread, feeding menu entries through a
 * pipe that replaces System.in and capturing System.err to detect its messages. run seeds project
 * -1 with two environments, one deploy node on the test SSH server, enums, and configs named all,
 * part, code, enum, enum2, upload, api and menu. It then types one entry at a time and waits on
 * files, database counts or error text. Steps depend on earlier ones, so their order matters: the
 * second api and menu publishes check updates to rows the first created, and the second deploy
 * must replace the jar the first placed.
 */
package com.telmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmerel.client.DeployManager;
import com.telmerel.client.FileTransfer;
import com.telmerel.client.ProjectDeveloper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.tools.ToolProvider;

import org.junit.Test;

/** the developer's console, driven on standard input: C1 deploy, C2-C6 and its menu */
public class ConsoleTest extends SshTestBase {
	static PipedOutputStream keys;
	static ByteArrayOutputStream errors = new ByteArrayOutputStream();

	/**
	 * Polls up to 300 times at 100 ms, about 30 seconds, then asserts the condition once more so a
	 * timeout fails the test.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(100);
		}
		assertTrue(done.call());
	}

	/**
	 * Flushed so the console thread reading the pipe sees the line at once.
	 */
	static void type(String line) throws Exception {
		keys.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		keys.flush();
	}

	@Test
	public void consoleRunsEachCommandOfTheProjectConfigs() throws Exception {
		File dir = Files.createTempDirectory("telmerel-console").toFile();
		String userDir = System.getProperty("user.dir");
		// The expected outputs are under this temp directory, so user.dir points there for the run
		// and is restored afterwards.
		System.setProperty("user.dir", dir.getAbsolutePath());
		try {
			run(dir);
		} finally {
			System.setProperty("user.dir", userDir);
		}
	}

	void run(File dir) throws Exception {
		new File(dir, "static/css").mkdirs();
		Files.write(new File(dir, "static/css/a.css").toPath(), "a{}".getBytes());
		Files.write(new File(dir, "db.properties").toPath(), ("driver=com.mysql.cj.jdbc.Driver\nurl=" + JDBC_URL
				+ "\nuser=telmerel\npassword=telmerel\nbasePackage=com.demo\noutput=" + dir.getAbsolutePath() + "/gen\n").getBytes());
		// Environment 800 carries a wrong database password; the deploy node 802 belongs to
		// environment 801.
		sql("INSERT INTO sys_project_env (project_env_id,project_id,env_name,env_display_name,develop_center_db_url,develop_center_db_user,develop_center_db_pwd)"
				+ " VALUES (800,-1,'new','旧库','127.0.0.1:3306','telmerel','wrong-pw'),(801,-1,'dev','开发','127.0.0.1:3306','telmerel','telmerel')");
		sql("INSERT INTO sys_deploy (deploy_id,project_env_id,deploy_name,server_host,server_port,server_user_name,server_user_pwd,deploy_full_path,data_status)"
				+ " VALUES (802,801,'n','127.0.0.1'," + sshd.getPort() + ",'" + USER + "','" + PASSWORD + "','" + new File(workDir, "nodes/802").getAbsolutePath() + "',1)");
		// The \n inside these SQL strings reaches MySQL as an escape, so multi-line config values
		// are stored with real line breaks.
		sql("INSERT INTO sys_project_config (project_config_id,project_id,config_type,config_name,config_display_name,config_value) VALUES"
				+ " (811,-1,1,'all','全部发布','isAllDeploy:1'),(812,-1,1,'part','部分发布','isAllDeploy:0\\npartDeployJars:app.jar'),"
				+ " (813,-1,2,'code','生成代码','projectDbConf:" + dir.getAbsolutePath() + "/db.properties'),(814,-1,3,'enum','生成枚举','enumPackage:com.demo.enums'),"
				+ " (815,-1,4,'upload','上传目录','uploadServer:127.0.0.1\\nuploadServerPort:" + sshd.getPort() + "\\nuploadServerName:" + USER + "\\nuploadServerPwd:" + PASSWORD
				+ "\\nlocalDir:" + dir.getAbsolutePath() + "/static\\nremoteTargetDir:" + workDir.getAbsolutePath() + "'),"
				+ " (816,-1,5,'api','发布接口','apiPackage:com.telmerel.controller'),(817,-1,7,'menu','发布菜单',NULL),(818,-1,3,'enum2','生成枚举2','enumPackage:com.demo.enums2')");
		sql("INSERT INTO sys_enum (enum_id,project_id,alias,name,value_type) VALUES (821,-1,'color','颜色',1),(824,-1,'empty','空',1)");
		sql("INSERT INTO sys_entry (data_id,enum_id,name,value,entry_name) VALUES (822,821,'红','1','red'),(823,821,'绿','2','green')");

		PipedInputStream in = new PipedInputStream();
		keys = new PipedOutputStream(in);
		System.setIn(in);
		PrintStream err = System.err;
		// Copies every byte both to the buffer that waitFor checks and to the original stream, so
		// messages stay visible.
		System.setErr(new PrintStream(new java.io.OutputStream() {
			@Override
			public void write(int b) {
				errors.write(b);
				err.write(b);
			}
		}, true));
		Thread.setDefaultUncaughtExceptionHandler(null); // the ZooKeeper server of another test sets its own
		// Daemon, so a console stuck waiting on input cannot keep the JVM alive.
		Thread console = new Thread(() -> new ProjectDeveloper().run(new String[]{"project:telmerel"}));
		console.setDaemon(true);
		console.start();

		// An unknown entry must produce the retry message on stderr.
		type("99");
		waitFor(() -> errors.toString("UTF-8").contains("99:输入有误,请重新输入！"));

		// One line with three comma-separated entries. The generated Color enum and
		// EnumDataSourceInit must also compile against the test classpath, with 0 as javac's
		// success code.
		type("31,32,21");
		File enums = new File(dir, "src/main/java/com/demo/enums");
		waitFor(() -> new File(enums, "EnumDataSourceInit.java").isFile() && new File(dir, "gen/com/demo/data/SysMenuDataObject.java").isFile());
		assertTrue(new File(dir, "src/main/java/com/demo/enums2/Color.java").isFile());
		assertTrue(new String(Files.readAllBytes(new File(enums, "Color.java").toPath()), StandardCharsets.UTF_8).contains("red(1,\"红\",null)"));
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getAbsolutePath(), "-cp", System.getProperty("java.class.path"),
				new File(enums, "Color.java").getPath(), new File(enums, "EnumDataSourceInit.java").getPath()));

		type("41");
		waitFor(() -> new File(workDir, "static/css/a.css").isFile());
		// Transferring to a missing remote directory must report false.
		assertFalse(FileTransfer.transfer("127.0.0.1", sshd.getPort(), USER, PASSWORD, dir.getAbsolutePath() + "/static", workDir.getAbsolutePath() + "/missing"));

		type("511");
		waitFor(() -> errors.toString("UTF-8").contains("sessionFacotry为空"));

		type("512");
		waitFor(() -> count("sys_api WHERE project_id=-1") == 70);
		sql("UPDATE sys_api SET api_display_name='旧' WHERE api_name='home/'");
		sql("UPDATE sys_api SET api_version='1.0', api_return='x' WHERE api_name='home/index'");
		sql("INSERT INTO sys_api (api_id,project_id,api_name,api_display_name) VALUES (831,-1,'home/gone','去')");
		// Second api publish after the edits: home/index must end at version 2.0 with status 1,
		// home/ gets back its display name, and row 831 is removed.
		type("512");
		waitFor(() -> count("sys_api WHERE api_name='home/index' AND api_version='2.0' AND api_version_status=1") == 1);
		assertEquals(1, count("sys_api WHERE api_name='home/' AND api_display_name='测试'"));
		assertEquals(0, count("sys_api WHERE api_id=831"));

		type("712");
		waitFor(() -> count("sys_menu WHERE project_id=-1 AND object_alias='sysUserInfo'") == 1);
		long menus = count("sys_menu WHERE project_id=-1");
		sql("UPDATE sys_menu SET name='旧' WHERE object_alias='sysUserInfo'");
		// Rerunning the menu publish restores the renamed menu without changing the row count.
		type("712");
		waitFor(() -> count("sys_menu WHERE object_alias='sysUserInfo' AND name='系统用户'") == 1);
		assertEquals(menus, count("sys_menu WHERE project_id=-1"));

		release(new File(dir, "target"), "telmerel");
		type("112");
		waitFor(() -> count("sys_deploy WHERE deploy_id=802 AND deploy_status=2") == 1);
		File lib = new File(workDir, "nodes/802/telmerel/telmerel/lib/app.jar");
		assertEquals("jar-v1", new String(Files.readAllBytes(lib.toPath())));
		// A new release with jar-v2 and deploy_status reset to 0 precede the second deploy, which
		// must replace lib/app.jar.
		release(new File(dir, "target"), "telmerel", "jar-v2");
		sql("UPDATE sys_deploy SET deploy_status=0 WHERE deploy_id=802");
		type("122");
		waitFor(() -> count("sys_deploy WHERE deploy_id=802 AND deploy_status=2") == 1);
		assertEquals("jar-v2", new String(Files.readAllBytes(lib.toPath())));
		// Stops the processes the deploys started under the node path.
		shell("pkill -f " + new File(workDir, "nodes/802").getAbsolutePath());

		// Closing the pipe ends standard input. The console must then exit within 10 seconds, as
		// must DeployManager.main run with the isAllDeploy:1 argument.
		keys.close();
		console.join(10000);
		assertFalse(console.isAlive());
		Thread manager = new Thread(() -> DeployManager.main(new String[]{"project:telmerel", "isAllDeploy:1"}));
		manager.start();
		manager.join(10000);
		assertFalse(manager.isAlive());
	}
}
