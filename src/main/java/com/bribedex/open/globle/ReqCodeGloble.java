/*
 * Holds integer request codes. They are static but not final, so any code can reassign them, and
 * every reader sees the change.
 */
package com.bribedex.open.globle;

public class ReqCodeGloble {


    //获取验证码code
    public static int GetCode_Code = 1112;
    //校验验证码Code
    public static int Check_Code = 1114;
    //刷新验证码Code
    public static int Refresh_code = 1110;
    //注册Code
    public static int Regist_Code = 1113;

    //修改登录密码Code
    public static int ModifyLogin_Code = 1115;

    //登录Code
    public static int LoginCode = 11111;

}
