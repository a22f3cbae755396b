/*
 * Turns strings into DES-encrypted, Base64-encoded text and back, with an optional GZIP layer from
 * ZipUtil on top. plus encrypts the platform-charset bytes with the instance key and
 * Base64-encodes them, and cut reverses that. compressAndPlus runs plus and then compress, and
 * uncompressAndCut runs uncompress and then cut, so the two must be paired. On failure, plus and
 * cut return an empty string, while the compress variants return their input unchanged.
 */
package com.bribedex.open.utils.encode;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * des:传递参数加密
 */

public class PlusCut {
	/**
	 * This is the key used by getInstance(). DESKeySpec reads only the first 8 bytes of a key and
	 * rejects keys shorter than that.
	 */
	private static final String defaultKey = "PLACEHOLDER_DES_KEY";
	private byte[] desKey;

	private static PlusCut plusCut;

	private PlusCut(String key) {
		this.desKey = key.getBytes();
	}

	/**
	 * Returns plusCut when it is set; otherwise it builds a new instance on the default key.
	 */
	public static PlusCut getInstance() {
		if (plusCut == null) {
			return new PlusCut(defaultKey);
		}
		return plusCut;
	}

	/**
	 * A null key yields null rather than an instance, so callers must check the result. Each call
	 * builds a separate instance.
	 */
	public static PlusCut getInstance(String key) {
		if (key == null) {
			return null;
		}
		return new PlusCut(key);
	}

	/**
	 * The DES key is rebuilt from desKey on every call. Cipher "DES" uses the provider's default
	 * mode and padding, so cut must run on the same platform setup to read the output back.
	 */
	private byte[] desEncrypt(byte[] clearText) throws Exception {
		DESKeySpec desKeySpec = new DESKeySpec(this.desKey);
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, new SecureRandom());
		return cipher.doFinal(clearText);
	}

	/**
	 * Mirrors desEncrypt and needs the same key bytes. A wrong key or altered input throws, and
	 * cut turns that into an empty string.
	 */
	private byte[] desDecrypt(byte[] cipherText) throws Exception {
		DESKeySpec desKeySpec = new DESKeySpec(this.desKey);
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new SecureRandom());
		return cipher.doFinal(cipherText);
	}

	/**
	 * Base64编码
	 * @param buff
	 * @return
	 */
	public static String base64Encode(byte[] buff) {
		if (buff == null) {
			return null;
		}
		return new BASE64Encoder().encode(buff);
	}

	public static byte[] base64Decode(String value) throws IOException {
		if (value == null) {
			return null;
		}
		return new BASE64Decoder().decodeBuffer(value);
	}

	/**
	 * Null and empty input both give an empty string, so an empty result cannot tell a failure
	 * apart from empty input.
	 */
	public String plus(String exp) {
		if (exp == null || "".equals(exp)) {
			return "";
		}
		try {
			return base64Encode(desEncrypt(exp.getBytes()));
		} catch (Exception e) {
		}
		return "";
	}

	public String cut(String exp) {
		if (exp == null || "".equals(exp)) {
			return "";
		}
		try {
			return new String(desDecrypt(base64Decode(exp)));
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Reverses compressAndPlus. Both methods call plus or cut on getInstance(), so they use the
	 * default key whichever instance they are called on.
	 */
	public String uncompressAndCut(String exp) {
		if (exp == null || "".equals(exp)) {
			return "";
		}
		try {
			String str = ZipUtil.uncompress(exp);
			return getInstance().cut(str);
		} catch (IOException e) {

		}
		return exp;
	}

	public String compressAndPlus(String exp) {
		if (exp == null || "".equals(exp)) {
			return "";
		}
		try {
			String str = getInstance().plus(exp);
			return ZipUtil.compress(str);
		} catch (IOException e) {

		}
		return exp;
	}

	/**
	 * Prints the length of a compressed cipher string, then round-trips the same sample through
	 * both directions.
	 */
	public static void main(String[] args) {
		System.out.println("加密压缩："+getInstance().compressAndPlus("sampleuser").length());
		System.out.println("解压解密："+getInstance().uncompressAndCut(getInstance().compressAndPlus("sampleuser")));
	}
}
