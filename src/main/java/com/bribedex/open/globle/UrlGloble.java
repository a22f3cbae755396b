/*
 * Collects server addresses as string constants: two base addresses, relative endpoint paths, and
 * several absolute addresses. Only URL, URL_FACE and IsTimeOut are non-final and can be reassigned
 * at runtime. All the others are fixed.
 */
package com.bribedex.open.globle;

public class UrlGloble {
    /**
     * This base has no trailing slash and the relative paths below have no leading slash, so a
     * separator has to be inserted when the two are joined.
     */
    public static String URL =  "http://service.example/ctid_api_fem/api/IOS";
    /**
     * Second base: the same prefix as URL without its last path segment. The absolute
     * face-verification address below begins with this same prefix.
     */
    public static String URL_FACE = "http://service.example/ctid_api_fem/api";

    /**
     * From here on, entries are relative paths without a leading slash, to be joined to one of the
     * base addresses.
     */
    public static final String RegistUrl = "User/addUserInfo";//注册接口
    public static final String GetCodeUrl = "sendMessage/sendVerifyMsg";//获取验证码接口
    public static final String LoginUrl = "User/userLogin";
    public static final String ModifyPswUrl = "account/pwd/modify";//修改登录密码
    public static final String GetHomeUrl = "cardInfo/info";
    public static final String GetSencendUrl = "document/second";
    public static final String ModifyLock = "account/cardPWDmodify";//修改锁
    public static final String DeletdLockpwd = "account/deleteLockPW";//删除解锁密码
    public static final String SetLock = "account/addLockPW";//设置解锁密码
    public static final String ChangPhonedUrl = "account/phone/modify";//更改手机号
    public static final String ChangHeaddUrl = "account/picture/post";//用户头像修改
    public static final String GetHeadUrl = "head/picture";
    public static final String GetMessageUrl = "searchNotice/searchNoticeInfo";//获取消息列表
    public static final String ModifyMsgStateUrl = "searchNotice/readNotice";//修改消息状态
    public static final String AllCardUrl = "cardInfo/allInfo";
    public static final String LoginGureUrl = "account/newCheckPassWord";
    public static final String ExpireTime = "cardInfo/expire";

    /**
     * Non-final, unlike the paths around it, so it can be reassigned at runtime.
     */
    public static  String IsTimeOut = "User/vaildGesture";



    public static final String CheckCodeUrl = "sendMessage/textMsgCode";
    public static final String AddFriendUrl = "User/addrelt";//添加好友
    public static final String GetFriendList = "friend/getInfo";//获取好友列表
    public static final String DelFriendUrl = "friend/delInfo";//删除好友
    public static final String GetNameById = "userInfo/getName";//根据Id查询姓名

    public static final String GetSFZUrl = "cardInfo/sfzInfo";   //身份证详情
    public static final String GetJSZUrl = "cardInfo/jszInfo";   //驾驶证详情
    public static final String GetXSZUrl = "cardInfo/xszInfo";   //行驶证详情
    public static final String GetJZZUrl = "cardInfo/jzzInfo";
    public static final String GetHZUrl = "cardInfo/hzInfo";   //护照详情
    public static final String GetTXZUrl = "cardInfo/txzInfo";
    public static final String GetCJZUrl = "cardInfo/cjzInfo";


    public static final String GetYYZZUrl = "cardInfo/yyzzInfo";   //营业执照详情
    /**
     * Ends with an empty query value, so the version has to be appended directly to this string.
     * qrUrl below works the same way with its parameter.
     */
    public static final String updateUrl=  "http://service.example/ctid_api_fem/fastversion/info?version=";                          //检测更新
    /**
     * These absolute addresses spell out the full host and path instead of building on URL_FACE,
     * so reassigning URL_FACE at runtime does not change them.
     */
    public static final String VerifyUrl=  "http://service.example/ctid_api_fem/api/humanFace/verfication";         //人脸验证
    public static final String postProblem=  "http://service.example/ctid_api_fem/api/User/problemFeedback";         //问题反馈
    public static final String postRegistCode=  "http://service.example/ctid_api_fem/api/sendMessage/checkMsg";
    public static final String postName=  "http://service.example/ctid_api_fem/api/convenient/name";
    public static final String qrUrl="http://service.example/ctid_api_fem/QRCode/page?param=";
}
