/*
 * Fetches an access token from the face cloud over HTTP with the client-credentials grant, sending
 * Config.apiKey and Config.secretKey. getAuth maps every failure to null, so callers only learn
 * whether a token came back. readAll turns a response stream into text and is also used by
 * FaceVerify for its answers.
 */
package lib.BaiduVerify.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

import lib.BaiduVerify.Config;

/**
 * Access token of the face cloud, asked for with Config's apiKey and secretKey.
 */
public class AuthService {
    public static final String AUTH_URL = "http://aip.baidubce.com/oauth/2.0/token";

    /**
     * The access_token of the cloud's answer, or null when the request or the answer fails.
     */
    public static String getAuth() {
        try {
            // Both values are URL-encoded, so an '&' or '=' in a key cannot split the query into
            // extra parameters.
            String url = AUTH_URL + "?grant_type=client_credentials"
                    + "&client_id=" + URLEncoder.encode(Config.apiKey, "UTF-8")
                    + "&client_secret=" + URLEncoder.encode(Config.secretKey, "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try {
                // A non-200 answer such as 401 returns null without its body being read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                JSONObject json = new JSONObject(readAll(connection.getInputStream()));
                return json.has("access_token") ? json.getString("access_token") : null;
            } finally {
                // Runs on every path out of the inner try, including both returns and a throw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Timeouts, bad JSON and I/O errors all end here, so they all produce the same null
            // result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The whole stream as UTF-8 text; the stream is closed.
     */
    static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens only after all bytes are collected, so a multi-byte character split
            // across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
