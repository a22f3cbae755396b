/*
 * GZIP-compresses a string into a string and back. The compressed bytes are carried as ISO-8859-1
 * text, where each byte maps to exactly one char, so they survive the round trip. Null or empty
 * input is returned as is.
 */
package com.bribedex.open.utils.encode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * des:压缩工具类
 */

public class ZipUtil {
	/**
	 * GZIP压缩方法
	 *
	 * @param srcStr
	 * @return
	 */
	public static String compress(String srcStr) throws IOException {
		if (null == srcStr || srcStr.length() == 0) {
			return srcStr;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(srcStr.getBytes());
		// Closing finishes the GZIP stream and writes its trailer, so reading out before this
		// would give truncated data.
		gzip.close();
		return out.toString("ISO-8859-1");
	}

	/**
	 * GZIP解压缩方法
	 *
	 * @param srcStr
	 * @return
	 */
	public static String uncompress(String srcStr) throws IOException {
		if (null == srcStr || srcStr.length() == 0) {
			return srcStr;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayInputStream in = new ByteArrayInputStream(srcStr.getBytes("ISO-8859-1"));
		GZIPInputStream gunzip = new GZIPInputStream(in);
		byte[] buffer = new byte[256];
		int n;
		// read returns -1 only at end of stream. A 0-byte read just writes nothing.
		while ((n = gunzip.read(buffer)) >= 0) {
			out.write(buffer, 0, n);
		}
		gunzip.close();

		// Decodes with the platform charset, matching the getBytes() call in compress.
		return out.toString();
	}
}
