/*
 * Prepares request text for sending and unwraps replies. encryption URL-encodes the string as
 * UTF-8 and then applies PlusCut.compressAndPlus. decrypt applies uncompressAndCut and then
 * URL-decodes, which reverses the order of encryption.
 */
package baseModule.utils;

import com.bribedex.open.utils.encode.PlusCut;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class EncryptUtil {

    public static String encryption(String str) {
        String enCode = null;
        try {
            enCode = URLEncoder.encode(str, "utf-8");
            enCode = PlusCut.getInstance().compressAndPlus(enCode);
        } catch (Exception e) {
            // A failure in either step, including one inside PlusCut, makes the method return null
            // instead of throwing.
            e.printStackTrace();
            enCode = null;
        }

        return enCode;
    }

    public static String decrypt(String str) {
        String jsonbody = PlusCut.getInstance().uncompressAndCut(str);
        try {
            jsonbody = URLDecoder.decode(jsonbody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            jsonbody = null;
        }
        return jsonbody;
    }
}
