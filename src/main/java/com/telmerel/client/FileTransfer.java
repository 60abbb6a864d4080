/*
 * Copies local files to a remote host over SFTP through SSHHelper, returning true on success and
 * false on any failure instead of throwing. Both methods check that the source exists, open one
 * channel, copy, and close the channel in finally.
 */
package com.telmerel.client;

import com.telmerel.deploy.SSHHelper;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;

import java.io.File;

public class FileTransfer {
	/**
	 * Copies the source file or directory to the remote target path over SFTP.
	 */
	public static boolean transfer(String host,int port,String userName,String userPwd,String sourcePath,String remoteTargetPath){
		File sourceFile = new File(sourcePath);
		
		// A missing source fails before any connection is opened.
		if(!sourceFile.exists()){
			System.err.println("无效的源文件！");
			
			return false;
		}
		
		ChannelSftp sftpChannel = null;
		
		try {
			sftpChannel = SSHHelper
					.createSFtpChannel(host, port, userName, userPwd);
			
			SSHHelper.copyFiles(sftpChannel, sourceFile, remoteTargetPath);
		} catch (JSchException e) {
			System.err.println("建立传输通道失败！");
			
			e.printStackTrace();
			
			return false;
		} catch (Exception e) {
			System.err.println("传输文件失败！");
			
			e.printStackTrace();
			
			return false;
		}finally{
			// Runs on success, failure and the early directory return alike, so an opened channel
			// is always closed.
			if(sftpChannel != null)
				SSHHelper.closeSFtpChannel(sftpChannel);
		}
		
		return true;
	}
	
	/**
	 * Like transfer, but for a directory copies its children rather than the directory itself.
	 */
	public static boolean transferFiles(String host,int port,String userName,String userPwd,String sourcePath,String remoteTargetPath){
		File sourceFile = new File(sourcePath);
		
		if(!sourceFile.exists()){
			System.err.println("无效的源文件！");
			
			return false;
		}
		
		ChannelSftp sftpChannel = null;
		
		try {
			sftpChannel = SSHHelper
					.createSFtpChannel(host, port, userName, userPwd);
			
			if(sourceFile.isDirectory()){
				// Each child is handed to copyFiles with the same target path; an empty directory
				// copies nothing and still returns true.
				for(File file : sourceFile.listFiles()){
					SSHHelper.copyFiles(sftpChannel, file, remoteTargetPath);
				}
				
				return true;
			}
			
			SSHHelper.copyFiles(sftpChannel, sourceFile, remoteTargetPath);
		} catch (JSchException e) {
			System.err.println("建立传输通道失败！");
			
			e.printStackTrace();
			
			return false;
		} catch (Exception e) {
			System.err.println("传输文件失败！");
			
			e.printStackTrace();
			
			return false;
		}finally{
			if(sftpChannel != null)
				SSHHelper.closeSFtpChannel(sftpChannel);
		}
		
		return true;
	}
}
