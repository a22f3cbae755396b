/*
 * Holds static, mutable face SDK settings; VerifyUtile.initFaceConfig reads licenseID and
 * licenseFileName when it initializes the face SDK.
 */
package lib.BaiduVerify;

public class Config {
    // 此处需要替换为你的apiKey等信息
    public static String apiKey = "YOUR_API_KEY";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String groupID = "\u66ff\u6362\u4e3a\u4f60\u7684\u4eba\u8138\u7ec4groupID";

    public static String licenseID = "YOUR_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";
}
