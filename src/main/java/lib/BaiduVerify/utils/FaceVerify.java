package lib.BaiduVerify.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Online liveness check of the face cloud.
 */
public class FaceVerify {
    public static final String VERIFY_URL = "http://aip.baidubce.com/rest/2.0/face/v3/faceverify";

    /**
     * Sends every image of imageMap (Base64 values) and returns the cloud's JSON answer, which
     * holds error_code, error_msg and result.face_liveness with result.thresholds.
     * Throws when the cloud cannot be reached or sends no answer.
     */
    public static String faceVerify(String token, HashMap<String, String> imageMap) throws Exception {
        JSONArray images = new JSONArray();
        for (String image : imageMap.values()) {
            JSONObject item = new JSONObject();
            item.put("image", image);
            item.put("image_type", "BASE64");
            images.put(item);
        }
        byte[] body = images.toString().getBytes("UTF-8");

        String url = VERIFY_URL + "?access_token=" + URLEncoder.encode(String.valueOf(token), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try {
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            return AuthService.readAll(in);
        } finally {
            connection.disconnect();
        }
    }
}
