// Stand-in for the Decoder base64 jar (not served here): hands on to java.util.Base64's MIME encoder.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder().encodeToString(bytes);
    }
}
