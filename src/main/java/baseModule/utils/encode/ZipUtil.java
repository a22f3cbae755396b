/*
 * Gzip-compresses a string into a string and back again. compress gzips the text's bytes and
 * stores each compressed byte as one ISO-8859-1 character, and uncompress reverses that mapping
 * before inflating. A null or empty input is returned as it is by both methods.
 */
package baseModule.utils.encode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ZipUtil {

    public static String compress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes());
        gzip.close();
        // ISO-8859-1 maps every byte value 0 to 255 to exactly one char, so the binary gzip data
        // survives being held in a String.
        return out.toString("ISO-8859-1");
    }
    /**
     * 解压缩
     */
    public static String uncompress(String str) throws IOException {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Must use the same charset as compress, or the chars would not turn back into the
        // original gzip bytes.
        ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
        GZIPInputStream gunzip = new GZIPInputStream(in);
        byte[] buffer = new byte[256];
        int n;
        // read returns -1 at the end of the stream; a 0-byte read is still written, which adds
        // nothing.
        while ((n = gunzip.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        gunzip.close();
        // Decodes with the platform default charset, which matches the plain getBytes() used in
        // compress.
        return out.toString();
    }
}
