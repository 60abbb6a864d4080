/*
 * Uploads a local directory to a remote server using six JVM system properties. exec reports every
 * missing property, and only when all are present passes them to FileTransfer.transfer. main calls
 * the inherited start(args) before exec.
 */
package com.telmerel.client;

import com.base.util.StringUtils;
import com.telmerel.inter.ICallBack;

/**
 * @ClassName: DirUpload
 * @Description: 目录中文件上传
 */
public class DirUpload extends ClientStartup{
	
	
	
	/**** 
	 * @Title: exec
	 * @param callback
	 * @return void    返回类型 
	 */
	public void exec(ICallBack<Integer> callback) {
		// Settings come from -D system properties such as -DuploadServer=host, not from the args
		// given to main.
		String uploadServer = System.getProperty("uploadServer");
		String uploadServerPort = System.getProperty("uploadServerPort");
		String uploadServerName = System.getProperty("uploadServerName");
		String uploadServerPwd = System.getProperty("uploadServerPwd");
		String localDir = System.getProperty("localDir");
		String remoteTargetDir = System.getProperty("remoteTargetDir");
		
		
		// All six checks run before returning, so one run reports every missing setting, not just
		// the first.
		boolean isConfigOk=true;
        if (StringUtils.isEmpty(uploadServer)) {
            System.err.println("uploadServer is null");
            isConfigOk=false;
        }
        if (StringUtils.isEmpty(uploadServerPort)) {
            System.err.println("uploadServerPort is null");
            isConfigOk=false;
        }
        if (StringUtils.isEmpty(uploadServerName)) {
            System.err.println("uploadServerName is null");
            isConfigOk=false;
        }
        if (StringUtils.isEmpty(uploadServerPwd)) {
            System.err.println("uploadServerPwd is null");
            isConfigOk=false;
        }
        if (StringUtils.isEmpty(localDir)) {
            System.err.println("localDir is null");
            isConfigOk=false;
        }
        
        if (StringUtils.isEmpty(remoteTargetDir)) {
            System.err.println("remoteTargetDir is null");
            isConfigOk=false;
        }
        
        // Returning here skips the callback; a non-numeric port passes this check and makes
        // Integer.valueOf throw.
        if(!isConfigOk)return;

        
        // 开始上传文件
		boolean isSuccess=FileTransfer.transfer(uploadServer, Integer.valueOf(uploadServerPort), uploadServerName, uploadServerPwd, localDir, remoteTargetDir);
		// A failed transfer prints nothing.
		if(isSuccess){
			System.out.println("全部上传成功！");
		}
		
		
        // The callback gets 0 after any completed transfer attempt, success or not; it may be
        // null.
        if(callback!=null)callback.call(0);
		
	}
	
	
	public static void main(String[] args) {
		DirUpload dir=new DirUpload();
		dir.start(args);
		dir.exec(null);
	}

}
