/* Stand-in for the maker's com.base library (not served anywhere): MD5 as 32 lower-case hex digits. */
package com.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

public class Md5 {

	public static String getMD5(String text) throws NoSuchAlgorithmException {
		return Hex.encodeHexString(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
	}
}
