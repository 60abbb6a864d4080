/* Stand-in for the maker's com.base library (not served anywhere): AES with a text key (its SHA-256, first 16 bytes), hex text out. */
package com.base.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class AESUtil {

	private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
		byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
		return cipher;
	}

	public static String encode(String key, String text) {
		try {
			return Hex.encodeHexString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decode(String key, String text) throws GeneralSecurityException, DecoderException {
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Hex.decodeHex(text)), StandardCharsets.UTF_8);
	}
}
