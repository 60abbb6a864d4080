/* Stand-in for the maker's com.base library (not served anywhere): gives the WeChat session key of a user. */
package com.base.inter;

public interface IGetUserSessionKey {
	String get(Long userId);
}
