// Stand-in for the Decoder base64 jar (not served here): hands on to java.util.Base64's MIME decoder.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String value) throws IOException {
        return Base64.getMimeDecoder().decode(value);
    }
}
