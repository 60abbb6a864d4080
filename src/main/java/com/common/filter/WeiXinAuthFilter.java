/*
 * Authenticates requests by session token and manages each token's lifetime. A token is the AES
 * encoding, under the key given to the constructor, of "userId@#@currentMillis". Each login writes
 * two SysCache rows, token to user id and user id to token, and first deletes the user's previous
 * pair, so a new login replaces the old token. A concurrent in-memory map caches token to user id
 * in front of that table: process reads the map first, falls back to the table, and on success
 * stores the user id on the request as "userId". The constructor registers the filter with
 * WebContext and sets the static key, so it must run before any token is made or decoded.
 */
package com.common.filter;

import com.base.domain.WeiXinUserInfo;
import com.base.encrypt.AESUtil;
import com.base.util.StringUtils;
import com.telmerel.client.DevHelper;
import com.telmerel.data.DBContext;
import com.telmerel.domain.SysCache;
import com.netty.web.server.core.BaseRequestFilter;
import com.netty.web.server.core.WebContext;
import com.netty.web.server.inter.IRequest;
import com.netty.web.server.inter.IResponse;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WeiXinAuthFilter extends BaseRequestFilter{
	
	/**
	 * Static, so every instance shares it and the last constructed filter's key is the one used.
	 */
	private static String authAesKey;
	public WeiXinAuthFilter(String aesKey,String[] matchs,String ... ignores){
		this.allowMatchs=matchs;
		this.denyMatchs=ignores;
		authAesKey = aesKey;
		//注册本对象
		WebContext.addRequestFilter(this);
	}
	
	/**
	 * In-memory cache of token to user id; it holds only tokens seen in this process, and the
	 * SysCache table is the fallback.
	 */
	static Map<String,Long> sessionIdToUserId = new ConcurrentHashMap<String, Long>();
	
	public static boolean clearSessionByUserId(Long userId) {
		String userIdStr = userId.toString();
		SysCache lastLoginCache = DBContext.SysCache.selectById(userId.toString()); 
		if(lastLoginCache!=null) {
			//删除旧的sessionId对应的数据
			DBContext.SysCache.deleteByIds(Arrays.asList(new String[] {userIdStr,lastLoginCache.getDataValue()}));
			sessionIdToUserId.remove(lastLoginCache.getDataValue());
		}
		return true;
	}
	
	public static String refreshSession(Long userId) {
		// No user info is passed; only the user id and current time go into the token.
		String sessionId=newSessionId(null, userId);
		sessionIdToUserId.put(sessionId, userId);
		
		String userIdStr = userId.toString();
		SysCache lastLoginCache = DBContext.SysCache.selectById(userIdStr); 
		if(lastLoginCache!=null) {
			//删除旧的sessionId对应的数据
			DBContext.SysCache.deleteByIds(Arrays.asList(new String[] {userIdStr,lastLoginCache.getDataValue()}));
			sessionIdToUserId.remove(lastLoginCache.getDataValue());
		}
		
		SysCache cache1 = new SysCache();
		cache1.setDataKey(sessionId);
		cache1.setDataValue(userIdStr);
		cache1.setCreateTime(System.currentTimeMillis());
		
		SysCache cache2 = new SysCache();
		cache2.setDataKey(userIdStr);
		cache2.setDataValue(sessionId);
		cache2.setCreateTime(System.currentTimeMillis());
		
		// Both rows are inserted together: the token row lets process resolve a user, and the user
		// row lets the next login find and delete this token.
		DBContext.SysCache.batchInsert(Arrays.asList(new SysCache[] {cache1,cache2}));
		return sessionId;
	}
	

	public static String addSessionEntry(WeiXinUserInfo userInfo,Long userId) {
		String sessionId=newSessionId(userInfo,userId);
		sessionIdToUserId.put(sessionId, userId);
		
		String userIdStr = userId.toString();
		SysCache lastLoginCache = DBContext.SysCache.selectById(userIdStr); 
		if(lastLoginCache!=null) {
			//删除旧的sessionId对应的数据
			DBContext.SysCache.deleteByIds(Arrays.asList(new String[] {userIdStr,lastLoginCache.getDataValue()}));
			sessionIdToUserId.remove(lastLoginCache.getDataValue());
		}
		
		SysCache cache1 = new SysCache();
		cache1.setDataKey(sessionId);
		cache1.setDataValue(userIdStr);
		cache1.setCreateTime(System.currentTimeMillis());
		
		SysCache cache2 = new SysCache();
		cache2.setDataKey(userIdStr);
		cache2.setDataValue(sessionId);
		cache2.setCreateTime(System.currentTimeMillis());
		
		DBContext.SysCache.batchInsert(Arrays.asList(new SysCache[] {cache1,cache2}));
		return sessionId;
	}
	
	public static void delSessionEntry(String sessionId) {
		// Only the in-memory entry is removed; the SysCache rows remain, so process can still
		// reload this token from the table.
		sessionIdToUserId.remove(sessionId);
	}
	
	public static Long getUserIdBySessionId(String sessionId) {
		try {
			String key = AESUtil.decode(authAesKey,sessionId);
			if(StringUtils.isEmpty(key))return null;
			// The decoded text is "userId@#@millis", so for "42@#@123" keys[0] is "42" and the
			// result is 42.
			String[] keys = key.split("@#@");
			return Long.valueOf(keys[0]);
		}catch(Exception ex) {
			return null;
		}
	}
	
	static String newSessionId(WeiXinUserInfo userInfo,Long userId) {
		String key = userId + "@#@" + System.currentTimeMillis();
		return AESUtil.encode(authAesKey,key);
	}
	
	@Override
	public String name() {
		return "WeiXinAuthFilter";
	}
	@Override
	public boolean process(IRequest request, IResponse response) {
		// Only login type 1 is checked here; requests of any other type pass.
		if(DevHelper.getLoginType(request)!=1) {
			return true;
		}
		String token = DevHelper.getSessionId(request);
		// A request with no token is rejected.
		if(StringUtils.isEmpty(token))return false;
		
		Long userId = sessionIdToUserId.get(token);
		if(userId == null) {
			SysCache tokenCache = DBContext.SysCache.selectById(token);
			if(tokenCache == null) {
				return false;
			}
			try {
				userId = Long.valueOf(tokenCache.getDataValue());
			}catch(NumberFormatException ex) {
				//用户ID对应的缓存行，其值是sessionId，不是登录凭证
				return false;
			}
			// The table lookup is cached, so later requests with this token skip the database.
			sessionIdToUserId.put(token, userId);
		}
		// Later handlers read the authenticated user from this "userId" request data.
		request.setData("userId", userId);
		return true;
	}

	@Override
	public String returnError() {
		return "{\"state\":\"false\",\"code\":\"-403\",\"msg\":\"用户登录状态过期，请重新登录！\"}";
	}
}
