/*
 * Handles system user requests. The add and update hooks inherited from WebController replace a
 * submitted login password with its MD5 digest. login asks sysUserInfoService for a token, info
 * returns the caller's name, and modifyPwd changes a password. In info and modifyPwd the caller is
 * identified through DevHelper.getSysUserId on the request, and passwords are compared and saved
 * as MD5 digests.
 */
package com.telmerel.controller;

import com.base.util.Md5;
import com.telmerel.client.DevHelper;
import com.telmerel.domain.SysUserInfo;
import com.telmerel.service.ServiceContext;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;
import com.web.common.controller.WebController;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
@Controller
public class SysUserInfoController extends WebController {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.web.common.controller.WebController#addBefore(com.netty.web.server.
	 * inter.IRequest, java.lang.Object)
	 */
	@Override
	protected void addBefore(IRequest request, Object entity) {
		SysUserInfo userInfo = (SysUserInfo) entity;
		// Only a non-empty password is hashed, so an entity without one keeps its empty value
		// instead of receiving the digest of an empty string.
		if (!StringUtils.isEmpty(userInfo.getLoginPwd())) {
			try {
				userInfo.setLoginPwd(Md5.getMD5(userInfo.getLoginPwd()));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.web.common.controller.WebController#updateBefore(com.netty.web.server
	 * .inter.IRequest, java.lang.Object)
	 */
	@Override
	protected void updateBefore(IRequest request, Object entity) {
		SysUserInfo userInfo = (SysUserInfo) entity;
		// Same rule as in addBefore: a non-empty password on the entity is replaced in place by
		// its MD5 digest.
		if (!StringUtils.isEmpty(userInfo.getLoginPwd())) {
			try {
				userInfo.setLoginPwd(Md5.getMD5(userInfo.getLoginPwd()));
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 登陆。返回Token值。
	 */
	@RequestMapping(value="login")  
	public String login(String account,String pwd) throws NoSuchAlgorithmException{ 
		return ServiceContext.sysUserInfoService.login(account, pwd);
	} 
	/**
	 * 获取登录用户的信息。
	 */
	@RequestMapping(value="info")
	public Map<String,String> info(IRequest request) throws NoSuchAlgorithmException{
		SysUserInfo userInfo=ServiceContext.sysUserInfoService.getUserInfo(DevHelper.getSysUserId(request));
		Map<String,String> returnMap=new HashMap<String,String>();
		// Only the user name goes into the response; the stored password digest and other fields
		// are left out.
		returnMap.put("username", userInfo.getUserName());
		return returnMap;
	}
	/**
	 * 修改密码。
	 * @param userId -1时为修改自己的密码，其它为管理员重置的。
	 */
	@RequestMapping("modifyPwd")
	public int modifyPwd(IRequest request,Long userId,String oldPwd,String newPwd,String confirmPwd) throws NoSuchAlgorithmException
	{
		SysUserInfo userInfo=ServiceContext.sysUserInfoService.getUserInfo(DevHelper.getSysUserId(request));
		// Any id other than -1 is an admin reset, which skips the confirmation and old-password
		// checks of the self-service branch.
		if(userId!=-1)
		{
			// A null isAdmin counts as not admin, the same as 0.
			if(userInfo.getIsAdmin()==null||userInfo.getIsAdmin()==0)
			{
				throw new BizException(-1,"只有管理员才有权限重置密码");
			}
			
			userInfo=ServiceContext.sysUserInfoService.getUserInfo(userId);
			if(userInfo==null)
			{
				throw new BizException(-1,"用户不存在");
			}
		}else 
		{
			if(!confirmPwd.equals(newPwd))
			{
				throw new BizException(-1,"新密码与确认密码不一致");
			}
			String pwdMd5=Md5.getMD5(oldPwd);
			// The stored password is an MD5 digest, so the old password is hashed before
			// comparing.
			if(!userInfo.getLoginPwd().equals(pwdMd5))
			{
				throw new BizException(-1,"旧密码不正确");
			}
		}
		// userId is taken from the resolved user, so -1 becomes the caller's own id; for example,
		// caller 7 with userId -1 updates user 7.
		userId=userInfo.getUserId();
		return ServiceContext.sysUserInfoService.modifyPwd(userId, Md5.getMD5(newPwd));
	}
}
