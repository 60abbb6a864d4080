/* Stand-in for the maker's com.base library (not served anywhere): a WeChat user as decrypted from encryptedData, or WeChat's error. */
package com.base.domain;

public class WeiXinUserInfo {
	private String errCode;
	private String errMsg;

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
