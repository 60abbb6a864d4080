/*
 * Runs commands and moves files on a remote host over SSH with JSch, using password login checked
 * against the user's known_hosts file. getSessionChannel opens the Session that every other helper
 * either takes as an argument or opens and closes itself. Exec helpers read stdout first and read
 * stderr only when stdout gave no lines, reporting that text as the error. Shell helpers drive an
 * interactive shell through a pipe, and shell3 answers prompts from cmdToAutoInputMap or the
 * console. SFTP helpers copy local trees up and close a channel together with its session.
 */
package com.telmerel.deploy;

import com.telmerel.inter.ICommandPipeline;
import com.telmerel.model.CmdTextListResult;
import com.telmerel.model.CmdTextResult;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;
import com.netty.web.server.common.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

public class SSHHelper{
	public static final String newLine = "\r\n";
	public static final String webNewLine = "<br/>";
	/**
	 * Keys are exact command strings as passed to shell3, and values are replies sent with a
	 * trailing newline when that command waits for input. The map is static and mutable, so it is
	 * shared by every caller.
	 */
	public static Map<String, String> cmdToAutoInputMap = new HashMap<String, String>();
	
	
	public static Session getSessionChannel(String host, int port, String user, String pwd)
			throws JSchException {
		// A new JSch per call means known hosts are reloaded each time. If the file is missing, no
		// keys are loaded, and with strict checking set to yes, connect rejects every host.
		JSch jsch = new JSch();
		File knownHosts = new File(System.getProperty("user.home"), ".ssh" + File.separator + "known_hosts");
		if (knownHosts.isFile()) {
			jsch.setKnownHosts(knownHosts.getAbsolutePath());
		}
		Session session = jsch.getSession(user, host, port);
		Properties config = new Properties();
		config.put("StrictHostKeyChecking", "yes");
		session.setConfig(config);
		session.setPassword(pwd);
		session.connect();
		return session;
	}
	
	public static ChannelSftp createSFtpChannel(String host, int port, String user, String pwd) throws JSchException{
		Session session = getSessionChannel(host, port, user, pwd);
		// The session opened here is only reachable through the returned channel; closeSFtpChannel
		// disconnects it again.
		Channel channel = session.openChannel("sftp");
		channel.connect();
		return (ChannelSftp)channel;
	}
	
	public static ChannelSftp createSFtpChannel(Session session) throws JSchException{
		Channel channel = session.openChannel("sftp");
		channel.connect();
		return (ChannelSftp)channel;
	}
	
	public static CmdTextResult execCommand(Session session, String newLineJoinChar,  String command) throws JSchException, IOException{
		ChannelExec openChannel = null;
		BufferedReader reader = null;
		InputStream in = null;
		InputStream err = null;
		// Type 1 marks success and is switched to 0 only when stdout is empty and stderr has text.
		// With no output at all, the result stays type 1 with no text set.
		CmdTextResult textResult = new CmdTextResult();
		textResult.setType(1);
		try {
			openChannel = (ChannelExec) session.openChannel("exec");
			openChannel.setCommand(command);
			err = openChannel.getErrStream();
			in = openChannel.getInputStream();
			openChannel.connect();
			// background commands do not terminate the channel on their own
			if (command.indexOf(">nohup")>-1) {
				try {
					Thread.sleep(2000);
					openChannel.disconnect();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			reader = new BufferedReader(new InputStreamReader(in));
			
			String buf = null;
			StringBuilder builder = new StringBuilder();
			// Each line gets the join string appended, so the result ends with it. For output
			// "a\nb" joined with "<br/>", the text is "a<br/>b<br/>".
			while ((buf = reader.readLine())!= null) {
				builder.append(buf);
				builder.append(newLineJoinChar);
			}
			
			if (builder.length()==0) {
				reader.close();
				reader = new BufferedReader(
						new InputStreamReader(err));
				
				 builder = new StringBuilder();
				while ((buf = reader.readLine())!= null) {
					builder.append(buf);
					builder.append(newLineJoinChar);
				}
				if (builder.length()>0) {
					textResult.setType(0);
					textResult.setError(builder.toString());
				}
				
			}
			else {
				textResult.setText(builder.toString());
			}
			return textResult;
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (in != null) {
				in.close();
			}
			if (err != null) {
				err.close();
			}
			if (openChannel != null && !openChannel.isClosed()) {
				openChannel.disconnect();
			}
		}
	}
	
	public static CmdTextListResult execCommand(Session session, String command) throws JSchException,
			IOException {
		
		// Reconnects a session that was disconnected, so a caller may reuse one session after it
		// has been closed.
		if (session.isConnected()==false) {
			session.connect();
		}
		List<String> dataLines = new ArrayList<String>();
		ChannelExec openChannel = null;
		BufferedReader reader = null;
		InputStream err = null;
		InputStream in = null;
		CmdTextListResult cmdResult = new CmdTextListResult();
		cmdResult.setType(1);
		
		try {
			openChannel = (ChannelExec) session.openChannel("exec");
			openChannel.setCommand(command);
			in = openChannel.getInputStream();
			err = openChannel.getErrStream();
			openChannel.connect();
			reader = new BufferedReader(new InputStreamReader(in));
			
			String buf = null;
			while ((buf = reader.readLine())!= null) {
				dataLines.add(buf);
			}
			
			if (dataLines.size()==0) {
				reader.close();
				reader = new BufferedReader(
						new InputStreamReader(err));
				while ((buf = reader.readLine())!= null) {
					dataLines.add(buf);
				}
				if (dataLines.size()>0) {
					cmdResult.setType(0);
					// Stderr lines are passed to Utils.join with CRLF for the error text, while
					// stdout stays a list.
					cmdResult.setError(Utils.join(dataLines,newLine));
				}
				
			}
			else {
				cmdResult.setText(dataLines);
			}
			return cmdResult;
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (in != null) {
				in.close();
			}
			if (openChannel != null && !openChannel.isClosed()) {
				openChannel.disconnect();
			}
		}
	}
	
	public static String execCommand(Session session, String command, ICommandPipeline commandPipeline) throws JSchException,
			IOException{
		ChannelExec openChannel = null;
		BufferedReader reader = null;
		InputStream err = null;
		InputStream in = null;
		boolean isCmdRunError = true;
		try {
			openChannel = (ChannelExec) session.openChannel("exec");
			openChannel.setCommand(command);
			in = openChannel.getInputStream();
			err = openChannel.getErrStream();
			openChannel.connect();
			reader = new BufferedReader(new InputStreamReader(in));

			String buf = null;
			// The pipeline gets the channel before the first line, so piping can act on the
			// running command.
			commandPipeline.setChannel(openChannel);
			while ((buf = reader.readLine())!= null) {
				isCmdRunError = false;
				commandPipeline.piping(buf);
			}
			
			// Stderr is read only when stdout gave no line. A command with no output at all
			// returns "" rather than null, while any stdout line makes the result null.
			if (isCmdRunError) {
				reader.close();
				reader = new BufferedReader(
						new InputStreamReader(err));
				StringBuilder builder = new StringBuilder();
				while ((buf = reader.readLine())!= null) {
					builder.append(buf);
					builder.append(newLine);
				}
				return builder.toString();
			}
			return null;
		} finally {
			if (reader != null) {
				reader.close();
			}
			if (in != null) {
				in.close();
			}
			if (openChannel != null && !openChannel.isClosed()) {
				openChannel.disconnect();
			}
		}
	}

	public static CmdTextResult execCommand(String host, int port, String user,
			String pwd, String newLineJoinChar,  String command) throws JSchException,
			IOException {
		Session session = null;
		try {
			session = getSessionChannel(host, port, user, pwd);
			// Each call opens and then disconnects its own session in finally, so no connection is
			// reused across calls.
			return execCommand(session, newLineJoinChar, command);
		} finally {
			if (session != null && session.isConnected()) {
				session.disconnect();
			}
		}
	}
	
	public static CmdTextListResult execCommand(String host, int port, String user,
			String pwd, String command) throws JSchException, IOException {
		Session session = null;
		try {
			session = getSessionChannel(host, port, user, pwd);
			return execCommand(session, command);
		} finally {
			if (session != null && session.isConnected()) {
				session.disconnect();
			}
		}
	}
		
	public static String execCommand(String host, int port, String user,
			String pwd, String command, ICommandPipeline commandPipeline) throws JSchException,
			IOException {
		Session session = null;
		try {
			session = getSessionChannel(host, port, user, pwd);
			return execCommand(session, command, commandPipeline);
		} finally {
			if (session != null && session.isConnected()) {
				session.disconnect();
			}
		}
	}
	

	public static void shell(Session session, String cmd, String outputFileName) throws IOException, JSchException, InterruptedException{
		ChannelShell channelShell = null;
		PipedInputStream pipeIn = null;
		PipedOutputStream pipeOut = null;
		FileOutputStream fileOut = null;
		try {
			channelShell = (ChannelShell) session.openChannel("shell");
			
			pipeIn = new PipedInputStream();
			pipeOut = new PipedOutputStream(pipeIn);
			fileOut = new FileOutputStream(outputFileName);
			
			// The remote shell reads from the pipe and its output goes to the file, so the file
			// receives the shell's echo and the command output.
			channelShell.setInputStream(pipeIn);
			channelShell.setOutputStream(fileOut);
			channelShell.connect();
			
			
			pipeOut.write(cmd.getBytes());
			pipeOut.write("\n".getBytes());
				
			// Only output that arrives within this 1 s pause is written. The finally block then
			// closes the file and disconnects the shell.
			Thread.sleep(1000);
		} finally{
			if (pipeOut!=null) {
				pipeOut.close();
			}
			if (pipeIn!=null) {
				pipeIn.close();
			}
			if (fileOut!=null) {
				fileOut.close();
			}
			if (channelShell!=null) {
				channelShell.disconnect();
			}
		}
	}
	
	public static void shell2(Session session) throws JSchException{
		ChannelShell channel  = null;
		try {
			channel = (ChannelShell)session.openChannel("shell");
	        // Bridges the local console to the remote shell until the shell exits.
	        channel.setInputStream(System.in);
	        channel.setOutputStream(System.out);
	        channel.connect();
	        while (true) {
	            // JSch reports -1 until the remote exit status arrives, so this polls once a
	            // second until the shell ends, then disconnects.
	            if (channel.getExitStatus() == -1) {
	                try {
	                    Thread.sleep(1000);
	                } catch (Exception e) {
	                    System.out.println(e);
	                }
	            } else {
	                channel.disconnect();
	                break;
	            }
	        }
		} finally{
			if (channel!=null) {
				channel.disconnect();
			}
		}
	}	
	
	public static void shell3(Session session,String...cmds) throws IOException{
		if (cmds==null || cmds.length==0) {
			return;
		}
		
		
		PipedInputStream pipeIn = new PipedInputStream();
		PipedOutputStream pipeOut = new PipedOutputStream(pipeIn);
		Channel channel =null;
		try {
			// Created lazily and kept across commands, so one Scanner wraps System.in for the
			// whole run.
			Scanner scanner = null;
			channel = session.openChannel("shell");
			OutputStreamExt channelOut = new OutputStreamExt();
			channel.setOutputStream(System.out);
			channel.setOutputStream(channelOut);
			channel.setInputStream(pipeIn);
			channel.connect();
			
			// Gives the shell 1 s to print its login text before the first command is written.
			Thread.sleep(1000);
			for (String cmd : cmds) {
				// The buffer is cleared before each command so isEnd and isWaitInput only look at
				// that command's output.
				channelOut.reset();
				pipeOut.write((cmd+"\n").getBytes());
				pipeOut.flush();

				// Polls every 500 ms with the session's user name until the buffer reports the
				// command finished. A command that never reaches that state blocks this loop.
				while(channelOut.isEnd(session.getUserName())==false) {
					Thread.sleep(500);
				}
				// answer prompts: console input for unknown commands, preset reply otherwise
				while(channelOut.isWaitInput()) {
					// A tail command is left running for 7 s and then abandoned; the next command
					// goes to the same shell.
					if(cmd.startsWith("tail")) {
						channelOut.reset();
						Thread.sleep(7000);
						break;
					}else if(!cmdToAutoInputMap.containsKey(cmd)){
						if(scanner == null) {
							scanner = new Scanner(System.in);
						}
						if(scanner.hasNextLine()) {
							channelOut.reset();
							String ch = scanner.nextLine();
							// Typing q sends an INT signal to the remote command instead of
							// forwarding the letter.
							if (ch.equals("q")) {
								try {
									channel.sendSignal("INT");
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else {
								pipeOut.write((ch+"\n").getBytes());
							}
							pipeOut.flush();
							Thread.sleep(200);
						}else {
							break; // 没有控制台输入可以应答
						}
					}else {
						// A preset reply is sent once, then the loop ends even if the command
						// prompts again.
						channelOut.reset();
						pipeOut.write((cmdToAutoInputMap.get(cmd)+"\n").getBytes());
						pipeOut.flush();
						Thread.sleep(200);
						break;
					}
				}
				
			}
			// Waits 1 s after the last command so its remaining output reaches the buffer before
			// disconnecting.
			Thread.sleep(1000);
			channel.disconnect();
		} catch (JSchException e) {
			throw new IOException(e);
		} catch (InterruptedException e) {
			// Restores the interrupt flag before wrapping the interruption, so callers can still
			// see it.
			Thread.currentThread().interrupt();
			throw new IOException(e);
		} finally{
			if (channel!=null) {
				channel.disconnect();
			}
			if (pipeIn!=null) {
				try {
					pipeIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (pipeOut!=null) {
				try {
					pipeOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}	

	public static void closeSFtpChannel(ChannelSftp sftp){
		if (sftp!=null) {
			if (!sftp.isClosed()) {
				sftp.disconnect();
			}
			try {
				// Also closes the session behind the channel, so a channel opened on a shared
				// session takes that session down with it.
				closeSession(sftp.getSession());
			} catch (JSchException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 用单引号包起来，作为shell命令的一个参数
	 */
	public static String quote(String arg){
		// Each embedded quote closes the quoted text, adds an escaped quote, and reopens it: it's
		// becomes 'it'\''s'.
		return "'" + arg.replace("'", "'\\''") + "'";
	}
	
	public static void closeSession(Session session){
		if (session!=null && session.isConnected()) {
			session.disconnect();
			
		}
	}
	


	/**
	 * Copies sourceFile into targetPath, recursing into directories. Copying dir app holding x.jar
	 * to /opt creates /opt/app and writes /opt/app/x.jar.
	 */
	public static void copyFiles(ChannelSftp sftp, File sourceFile,String targetPath) throws SftpException, IOException {
		if (sourceFile.isDirectory()) {
			 File[] list = sourceFile.listFiles();
			try {
				try {
					String fileName = sourceFile.getName();
					sftp.cd(targetPath);
					System.out.println("正在创建目录:"+ sftp.pwd()+"/"+fileName);
					// Errors here, such as an existing directory, are ignored, so the copy still
					// goes on into the directory.
					sftp.mkdir(fileName);
					System.out.println("目录创建成功:"+ sftp.pwd()+"/"+fileName);
				} catch (Exception e) {
				}
				
				targetPath = targetPath + "/"+sourceFile.getName();
				try {
					sftp.cd(sourceFile.getName());
				} catch (SftpException e) {
					e.printStackTrace();
				}
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			// This check runs after the remote directory was already made, so a failed local
			// listing can leave an empty remote directory.
			if (list == null) {
				throw new IOException("无法读取目录:" + sourceFile.getAbsolutePath());
			}
			for (int i = 0; i < list.length; i++) {
				// Skips any entry whose name contains ".git", such as ".gitignore", not just the
				// ".git" folder.
				if (list[i].getName().indexOf(".git")>-1) {
					continue;
				}
				copyFiles(sftp, list[i], targetPath);
			}
		}
		else {
		   
			// Each file changes the channel's remote directory, so the working directory after a
			// copy is the last target used.
			sftp.cd(targetPath);
			
			System.out.println("正在复制文件:"+sourceFile.getAbsolutePath());
			InputStream instream  = null;
			OutputStream outstream = null;
			try {
				 outstream = sftp.put(sourceFile.getName());
				 instream = new FileInputStream(sourceFile);
				
	            // Copies in 1024-byte blocks, writing only the n bytes each read returns.
	            byte b[] = new byte[1024];
	            int n;
	            while ((n = instream.read(b)) != -1) {
	                outstream.write(b, 0, n);
	            }
	            outstream.flush();
			} finally {
	            if (instream != null) {
	                instream.close();
	            }
	            if (outstream != null) {
	                outstream.close();
	            }
	        }
		}
		
	}

	


	
	public static void main(String[] args) throws Exception {
		String host = "172.18.66.51";
		int port = 22;
		String userName = "root";
		String userPwd = "<PASSWORD>";
		String newLineChar = "\r\n";
		String cmd =  "uname -a && date && uptime && who";
		Session session = null;
		session = getSessionChannel(host, port, userName, userPwd);
		
		// The last command takes the tail branch of shell3, which leaves it running for 7 s.
		shell3(session, "ls","rm test.txt","ps -ef|grep java","tail -f auto_del.sh");
		System.out.println("end");
	}


}
