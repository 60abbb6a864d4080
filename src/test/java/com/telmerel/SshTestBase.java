package com.telmerel;

import com.telmerel.deploy.DeployContainer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.nativefs.NativeFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.BeforeClass;

/**
 * An SSH server in the test's own process on 127.0.0.1: password login, SFTP, commands run by bash;
 * its host key is written to the known_hosts of a temporary user.home.
 */
public abstract class SshTestBase extends ServerTestBase {
	protected static final String USER = "deployer";
	protected static final String PASSWORD = "deploy-pw";
	protected static SshServer sshd;
	protected static File workDir;

	@BeforeClass
	public static void startSsh() throws Exception {
		if (sshd != null) {
			return;
		}
		workDir = Files.createTempDirectory("telmerel-ssh").toFile();
		sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		sshd.setPort(0);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(workDir, "hostkey.ser").toPath()));
		sshd.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
		sshd.setFileSystemFactory(new NativeFileSystemFactory());
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		sshd.setCommandFactory((channel, command) -> new ProcessShellFactory(command, "bash", "-c", command).createShell(channel));
		sshd.start();
		File home = new File(workDir, "home");
		new File(home, ".ssh").mkdirs();
		StringBuilder knownHosts = new StringBuilder();
		for (KeyPair key : sshd.getKeyPairProvider().loadKeys(null)) {
			knownHosts.append("[127.0.0.1]:").append(sshd.getPort()).append(' ').append(PublicKeyEntry.toString(key.getPublic())).append('\n');
		}
		Files.write(new File(home, ".ssh/known_hosts").toPath(), knownHosts.toString().getBytes(StandardCharsets.UTF_8));
		System.setProperty("user.home", home.getAbsolutePath());
	}

	/** a release archive name.tar.gz holding name/bin/start.sh, name/lib/app.jar and name/conf/app.properties */
	protected static File release(File dir, String name) throws IOException {
		return release(dir, name, "jar-v1");
	}

	protected static File release(File dir, String name, String jarText) throws IOException {
		dir.mkdirs();
		File file = new File(dir, name + ".tar.gz");
		try (OutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
			tarEntry(out, name + "/bin/start.sh", "#!/bin/bash\ncd \"$(dirname \"$0\")/..\"\necho started\nexec bash -c 'sleep 120; true' \"$PWD/bin/start.sh\"\n", 0755);
			tarEntry(out, name + "/lib/app.jar", jarText, 0644);
			tarEntry(out, name + "/conf/app.properties", "port=1\n", 0644);
			out.write(new byte[1024]);
		}
		return file;
	}

	static void tarEntry(OutputStream out, String name, String text, int mode) throws IOException {
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		byte[] header = new byte[512];
		put(header, 0, name);
		put(header, 100, String.format("%07o", mode));
		put(header, 124, String.format("%011o", data.length));
		put(header, 136, String.format("%011o", 0));
		header[156] = '0';
		put(header, 257, "ustar");
		for (int i = 148; i < 156; i++) {
			header[i] = ' ';
		}
		int sum = 0;
		for (byte b : header) {
			sum += b & 0xff;
		}
		put(header, 148, String.format("%06o\0 ", sum));
		out.write(header);
		out.write(data);
		out.write(new byte[(512 - data.length % 512) % 512]);
	}

	static void put(byte[] header, int offset, String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		System.arraycopy(bytes, 0, header, offset, bytes.length);
	}

	/** the project's release archive in its release folder */
	protected static File projectRelease(String alias) throws IOException {
		return release(new File(DeployContainer.releaseDir, alias), alias);
	}

	/** runs a local shell command and answers its output */
	protected static String shell(String command) throws Exception {
		Process process = new ProcessBuilder("bash", "-c", command).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		process.getInputStream().transferTo(out);
		process.waitFor();
		return out.toString(StandardCharsets.UTF_8.name()).trim();
	}

	/** a project with one environment and one node on the test SSH server, deployed under workDir/nodes/alias */
	protected static void deployProject(long projectId, String alias, long envId, long deployId, int port) throws Exception {
		sql("INSERT INTO sys_project (project_id,project_alias,project_name,release_file_name) VALUES (" + projectId + ",'" + alias + "','" + alias + "','" + alias + ".tar.gz')");
		sql("INSERT INTO sys_project_env (project_env_id,project_id,env_name,env_display_name,develop_center_db_url,develop_center_db_user,develop_center_db_pwd)"
				+ " VALUES (" + envId + "," + projectId + ",'dev','开发','127.0.0.1:3306','telmerel','telmerel')");
		sql("INSERT INTO sys_deploy (deploy_id,project_env_id,deploy_name,server_host,server_port,server_user_name,server_user_pwd,deploy_full_path,deploy_status,data_status)"
				+ " VALUES (" + deployId + "," + envId + ",'node','127.0.0.1'," + port + ",'" + USER + "','" + PASSWORD + "','" + new File(workDir, "nodes/" + deployId).getAbsolutePath() + "',0,1)");
	}

	protected static long deployStatus(long deployId, int expected) throws Exception {
		for (int i = 0; i < 300 && count("sys_deploy WHERE deploy_id=" + deployId + " AND deploy_status=" + expected) == 0; i++) {
			Thread.sleep(100);
		}
		return count("sys_deploy WHERE deploy_id=" + deployId + " AND deploy_status=" + expected);
	}
}
