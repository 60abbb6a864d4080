/*
 * Stand-in for the maker's WeChat mini-program API (com.base, not served anywhere). WeChat's server is a
 * sign-in service and is not rebuilt: where it would turn the sign-in code into a session key, this
 * stand-in takes the code itself as that key. The data is then decrypted for real, as WeChat sends it:
 * AES-128-CBC, PKCS#7 padding, base64 key, iv and data, JSON inside. Data that does not decrypt gives null.
 */
package com.base.weixin.open;

import com.alibaba.fastjson.JSON;
import com.base.domain.WeiXinUserInfo;
import com.base.domain.WeiXinUserPhoneInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SmallProgameApi {

	static String decrypt(String sessionKey, String iv, String encryptedData) {
		try {
			Base64.Decoder decoder = Base64.getMimeDecoder();
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decoder.decode(sessionKey), "AES"), new IvParameterSpec(decoder.decode(iv)));
			return new String(cipher.doFinal(decoder.decode(encryptedData)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	public static WeiXinUserInfo getUserInfo(String appId, String appSecret, String code, String iv, String encryptedData) {
		String json = decrypt(code, iv, encryptedData);
		return json == null ? null : JSON.parseObject(json, WeiXinUserInfo.class);
	}

	public static WeiXinUserPhoneInfo getUserPhoneNumber(String appId, String appSecret, String iv, String encryptedData, String sessionKey) {
		String json = decrypt(sessionKey, iv, encryptedData);
		return json == null ? null : JSON.parseObject(json, WeiXinUserPhoneInfo.class);
	}
}
