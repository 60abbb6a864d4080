/* Stand-in for the maker's com.base library (not served anywhere): called after a WeChat sign-in; answers the user's id. */
package com.base.inter;

import com.base.domain.WeiXinUserInfo;

import java.util.List;
import java.util.Map;

public interface ILoginSuccessAction {
	Long callBack(WeiXinUserInfo userInfo, Map<String, List<String>> requestMap);
}
