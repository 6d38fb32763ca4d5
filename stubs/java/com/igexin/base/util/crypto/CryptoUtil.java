/*
 * Stand-in for the Getui push SDK's cipher (no registry serves the SDK): AES/CBC from the JDK with
 * a random IV in front of the result, keyed by the SHA-256 of the key text (first 16 bytes).
 * decrypt reverses encrypt under the same key; under another key it throws.
 */
package com.igexin.base.util.crypto;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {

	public static byte[] encrypt(byte[] data, String key) {
		byte[] iv = new byte[16];
		new SecureRandom().nextBytes(iv);
		byte[] body = run(Cipher.ENCRYPT_MODE, data, key, iv);
		byte[] out = Arrays.copyOf(iv, 16 + body.length);
		System.arraycopy(body, 0, out, 16, body.length);
		return out;
	}

	public static byte[] decrypt(byte[] data, String key) {
		return run(Cipher.DECRYPT_MODE, Arrays.copyOfRange(data, 16, data.length), key, Arrays.copyOf(data, 16));
	}

	private static byte[] run(int mode, byte[] data, String key, byte[] iv) {
		try {
			byte[] k = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), 16);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
