/*
 * Supplies, as its macro value, whatever DevHelper.getSysUserId returns for the current request.
 */
package com.telmerel.macro;

import com.telmerel.client.DevHelper;
import com.netty.web.server.inter.IRequest;
import com.web.inter.IMacroObject;

/**
 * 登录用户ID宏
 */
public class UserIdMacro implements IMacroObject {
	@Override
	public Object getValue(IRequest request) {
		return DevHelper.getSysUserId(request);
	}
}
