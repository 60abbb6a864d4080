package com.telmerel.client;

import com.base.util.StringUtils;
import com.common.filter.WeiXinAuthFilter;
import com.netty.web.server.inter.IRequest;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: DevHelper
 * @Description: 开发辅助类
 */
public class DevHelper {

	public final static String userIdKey = "userId";
	public final static String sessionIdKey = "actk";

	public final static String fromUserIdKey = "from";
	public final static String source = "_source";

	/**** 
	 * 获取用户ID
	 * @Title: getSysUserId
	 * @param request
	 * @return Long    返回类型 
	 */
	public static Long getSysUserId(IRequest request) {
		// The user id is read from request data, not from request parameters. A stored value that
		// is not a Long throws ClassCastException on the cast.
		Object val = request.getData(userIdKey);
		if (val != null) {
			return (Long) val;
		}
		return null;
	}

	/**** 
	 * 获取SessionId
	 * @Title: getSessionId
	 * @param requestMap
	 * @return String    返回类型 
	 */
	public static String getSessionId(Map<String, List<String>> requestMap) {
		// Only the first value of a repeated parameter is used. Returns null when the key is
		// absent or has no values.
		List<String> sessionIds = requestMap.get(sessionIdKey);
		if (sessionIds != null && !sessionIds.isEmpty()) {
			return sessionIds.get(0);

		}
		return null;
	}

	/**** 
	 * 根据SessionKey获取Session
	 * @Title: getSessionId
	 * @param request
	 * @return String    返回类型 
	 */
	public static String getSessionId(IRequest request) {
		return request.getParameter(sessionIdKey);
	}

	/**** 
	 * 获取fromSessionId
	 * @Title: getFromSessionId
	 * @param request
	 * @return String    返回类型 
	 */
	public static String getFromSessionId(IRequest request) {
		// Reads the "from" parameter, the same key as the map variant.
		return request.getParameter(fromUserIdKey);
	}

	/**** 
	 * 获取fromSessionId
	 * @Title: getFromSessionId
	 * @param requestMap
	 * @return String    返回类型 
	 */
	public static String getFromSessionId(Map<String, List<String>> requestMap) {
		List<String> fromUserIds = requestMap.get(fromUserIdKey);
		if (fromUserIds != null && !fromUserIds.isEmpty()) {
			return fromUserIds.get(0);

		}
		return null;
	}

	/**** 
	 * 清除用户登录Session
	 * @Title: clearSessionByUserId
	 * @param userId
	 * @return boolean    返回类型 
	 */
	public static boolean clearSessionByUserId(Long userId) {
		return WeiXinAuthFilter.clearSessionByUserId(userId);
	}

	/**** 
	 * 根据用户ID刷新用户的Session
	 * @Title: refreshSession
	 * @param userId
	 * @return String    返回类型 
	 */
	public static String refreshSession(Long userId) {
		return WeiXinAuthFilter.refreshSession(userId);
	}

	/**** 
	 * 获取用户登录来源(默认是手机1)
	 * @Title: getLoginType
	 * @param request
	 * @return int    返回类型 
	 */
	public static int getLoginType(IRequest request) {

		String clientType = request.getParameter(source);
		if (StringUtils.isEmpty(clientType)) {
			return 1; // 默认是手机
		}
		try {
			// Any integer is returned unchecked, e.g. "2" gives 2 and "-5" gives -5. " 2" with a
			// space, or a value outside int range, fails to parse and gives 1.
			return Integer.parseInt(clientType);
		} catch (NumberFormatException e) {
			return 1; // 无法识别的来源按手机处理
		}
	}

}
