package com.telmerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyriria.deploy.BaseDeploy;
import com.cyriria.deploy.DeployServerInfo;
import com.jcraft.jsch.Session;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;

/** L1 deploy helpers for scripts, on the test SSH server */
public class BaseDeployTest extends SshTestBase {

	/**
	 * Trimmed, so a trailing newline from the remote edits does not affect comparisons.
	 */
	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath())).trim();
	}

	@Test
	public void helpersTransferUnpackEditStartStopAndDelete() throws Exception {
		DeployServerInfo server = new DeployServerInfo("127.0.0.1", sshd.getPort(), USER, PASSWORD);
		File dir = new File(workDir, "script/app");
		File archive = release(new File(workDir, "script-src"), "svc");
		Session session = BaseDeploy.getSession(server);
		try {
			BaseDeploy.newDir(session, dir.getPath());
			assertTrue(BaseDeploy.exists(session, dir.getPath()));
			BaseDeploy.transferFile2Dir(server, archive.getPath(), dir.getPath());
			BaseDeploy.tar(session, dir.getPath(), BaseDeploy.getFileName(archive.getPath()));
			File conf = new File(dir, BaseDeploy.getRealFileName(archive.getPath()) + "/conf/app.properties");
			assertEquals("port=1", read(conf));

			BaseDeploy.copyFile(session, conf.getPath(), conf.getPath() + ".bak");
			assertEquals("port=1", read(new File(conf.getPath() + ".bak")));
			BaseDeploy.addConifg(session, conf.getPath(), "name=a", "mode=b");
			BaseDeploy.removeConfig(session, conf.getPath(), "name=a");
			BaseDeploy.replace(session, conf.getPath(), Collections.singletonMap("mode=b", "mode=c"));
			BaseDeploy.replaceRow(session, conf.getPath(), Collections.singletonMap("port", "port=9"));
			// Expected text after the four edits: port=1 became port=9, name=a remains only as the
			// comment #name=a, and mode=b became mode=c.
			assertEquals("port=9\n#name=a\nmode=c", read(conf));
			BaseDeploy.newFile(session, dir.getPath() + "/empty.txt");
			assertTrue(new File(dir, "empty.txt").isFile());

			File bin = new File(dir, "svc/bin");
			BaseDeploy.start(session, bin.getPath(), "nohup ./start.sh >nohup.out 2>&1 &");
			// The process counts as running when a ps line mentioning the directory contains sleep
			// 120; after stop the same pipeline must print nothing.
			assertTrue(shell("ps -ef | grep " + dir.getPath() + " | grep -v grep").contains("sleep 120"));
			BaseDeploy.stop(session, dir.getPath());
			assertEquals("", shell("ps -ef | grep " + dir.getPath() + " | grep -v grep"));
			// exec is given the server info rather than the open session.
			BaseDeploy.exec(server, "写入", "echo done > " + dir.getPath() + "/exec.txt");
			assertEquals("done", read(new File(dir, "exec.txt")));

			BaseDeploy.deleteDir(session, dir.getPath());
			assertFalse(dir.exists());
		} finally {
			session.disconnect();
		}
	}
}
