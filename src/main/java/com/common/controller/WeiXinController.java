/*
 * Handles two mini-program endpoints. login passes the client's code, iv and encrypted data, with
 * the static credentials, to SmallProgameApi to get the user's info. It rejects a missing or
 * failed result with a BizException. It then asks the replaceable loginSuccess hook for a user id
 * and returns the session entry created by WeiXinAuthFilter. getPhoneNumber gets the requesting
 * user's session key from the replaceable getUserSessionKey hook and decrypts the phone number
 * with it. Both hooks and both credentials are shared static state that other code can overwrite.
 */
package com.common.controller;

import com.base.domain.WeiXinUserInfo;
import com.base.domain.WeiXinUserPhoneInfo;
import com.base.inter.IGetUserSessionKey;
import com.base.inter.ILoginSuccessAction;
import com.base.weixin.open.SmallProgameApi;
import com.common.filter.WeiXinAuthFilter;
import com.data.access.common.Utils;
import com.telmerel.client.DevHelper;
import com.netty.web.server.annotaction.Controller;
import com.netty.web.server.annotaction.RequestMapping;
import com.netty.web.server.exception.BizException;
import com.netty.web.server.inter.IRequest;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.springframework.stereotype.Service;

@Service
@Controller
public class WeiXinController {
	/**
	 * Credentials passed to every SmallProgameApi call made here; they stay null until other code
	 * assigns them.
	 */
	public static String appId;
	public static String appSecret;
	/**
	 * The default hook returns -1 as the user id for every user, so each login gets the same id
	 * until a real hook is installed.
	 */
	public static ILoginSuccessAction loginSuccess = new ILoginSuccessAction(){
		@Override
		public Long callBack(WeiXinUserInfo userInfo,Map<String,List<String>> requestMap) {
			return -1L;
		}};
    /**
     * The default lookup yields an empty session key for any user id.
     */
    public static IGetUserSessionKey getUserSessionKey = new IGetUserSessionKey() {
		@Override
		public String get(Long userId) {
			return "";
		}
	};
    /**
     * 超时30S
     */
	@RequestMapping(value="login",timeout=30000)
	public String login(String code,String encryptedData, String iv,IRequest request)  throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		// Its checked crypto exceptions are not caught here; they pass straight to the caller.
		WeiXinUserInfo userInfo = SmallProgameApi.getUserInfo(appId,appSecret,code,iv,encryptedData);
		if(userInfo == null) {
			// A null result fails with code -1. A non-empty error code fails with -2, and its
			// message joins the code and the text with a comma: code X and message Y become "X,Y".
			throw new BizException(-1,"登录失败！");
		}else if(!Utils.isEmpty(userInfo.getErrCode())) {
			throw new BizException(-2,userInfo.getErrCode()+","+userInfo.getErrMsg());
		}
		// The hook also gets the raw request parameters, so it can read extra client fields. Its
		// returned id is stored in the session entry.
		Long userId=loginSuccess.callBack(userInfo,request.getParameterMap());
		return WeiXinAuthFilter.addSessionEntry(userInfo, userId);
	}
	/**
     * 超时30S
     */
	@RequestMapping(value="getPhoneNumber",timeout=30000)
	public String getPhoneNumber(String encryptedData, String iv,IRequest request) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
		// The key is looked up by the system user id that DevHelper reads from the request.
		String sessionKey = getUserSessionKey.get(DevHelper.getSysUserId(request));
		WeiXinUserPhoneInfo userPhoneInfo = SmallProgameApi.getUserPhoneNumber(appId,appSecret, iv, encryptedData,sessionKey);
		if(userPhoneInfo == null) {
			throw new BizException(-1,"获取手机号失败！");
		}else if(!Utils.isEmpty(userPhoneInfo.getErrCode())) {
			throw new BizException(-2,userPhoneInfo.getErrCode()+","+userPhoneInfo.getErrMsg());
		}
		// Only the phone number string reaches the client; the other decrypted fields are dropped.
		return userPhoneInfo.getPhoneNumber();
	}
}
