/*
 * Holds the process-wide application object, exposed through a static getter, and caches the
 * logged-in user's details. Most string setters write both a field and a SharedPfUtil preference
 * under the same key, and their getters reload from that preference whenever the field is null or
 * empty. The boolean and int getters always read the preference and ignore their fields. onCreate
 * also fetches an auth token on a background thread. It keeps a list of registered activities,
 * which exitApp finishes after clearData wipes the cached and stored values.
 */
package com.bribedex.open;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.example.baselibrary.utils.SharedPfUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.BaiduVerify.VerifyUtile;
import lib.BaiduVerify.utils.AuthService;

public class MyApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so getApp returns null before the application is created.
     */
    private static MyApplication app ;
    private String loginHeader;
    private String loginId;

    private String loginName;
    private String loginIdCard;
    private String loginPhone;
    private String logintoken;
    private String loginPsw;

    private String token;


    /**
     * These three fields are written by their setters and reset by clearData, but their getters
     * never read them; the initial values match the defaults the getters pass to getSP.
     */
    private boolean isFirstLogin=false;
    private int hasLookPsw=0;
    private int laseLoginType=1;

    /**
     * Filled only by addActivity; exitApp walks it to finish every registered screen.
     */
    private List<Activity> activityList =new ArrayList<Activity>();



    @Override
    public void onCreate() {
        super.onCreate();
        app=this;
        // Runs off the main thread because AuthService.getAuth may block; until it finishes,
        // getToken returns whatever token was stored earlier.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String auth = AuthService.getAuth();
                setToken(auth);
            }
        }).start();
        VerifyUtile.initFaceConfig();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so the secondary dex files are loadable before onCreate runs.
        MultiDex.install(base);
    }

    public static MyApplication getApp() {
        return app;
    }
    public String getLoginIdCard() {
        // A null or empty cache triggers a preference read, so after a process restart the value
        // stored by setLoginIdCard is returned again.
        if (TextUtils.isEmpty(loginIdCard))
            loginIdCard= SharedPfUtil.getInstance(this).getSP("loginIdCard");

        return loginIdCard;
    }

    public void setLoginIdCard(String loginIdCard) {
        this.loginIdCard = loginIdCard;
        SharedPfUtil.getInstance(this).putSP("loginIdCard",loginIdCard);
    }

    public String getLoginName() {
        if (TextUtils.isEmpty(loginName))
            loginName= SharedPfUtil.getInstance(this).getSP("loginName");
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
        SharedPfUtil.getInstance(this).putSP("loginName",loginName);
    }

    public String getLoginPhone() {
        if (TextUtils.isEmpty(loginPhone))
            loginPhone= SharedPfUtil.getInstance(this).getSP("loginPhone");
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
        SharedPfUtil.getInstance(this).putSP("loginPhone",loginPhone);
    }

    public String getToken() {
        if (TextUtils.isEmpty(token))
            token= SharedPfUtil.getInstance(this).getSP("token");
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        SharedPfUtil.getInstance(this).putSP("token",token);
    }



    public static void setApp(MyApplication app) {
        MyApplication.app = app;
    }



    public String getLoginHeader() {
        if (TextUtils.isEmpty(loginHeader))
            loginHeader= SharedPfUtil.getInstance(this).getSP("loginHeader");
        return loginHeader;
    }

    public void setLoginHeader(String loginHeader) {
        this.loginHeader = loginHeader;
        SharedPfUtil.getInstance(this).putSP("loginHeader",loginHeader);
    }

    public String getLogintoken() {
        if (TextUtils.isEmpty(logintoken))
            logintoken= SharedPfUtil.getInstance(this).getSP("logintoken");

        return logintoken;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
        SharedPfUtil.getInstance(this).putSP("logintoken",logintoken);
    }

    public String getLoginId() {
        if (TextUtils.isEmpty(loginId))
            loginId= SharedPfUtil.getInstance(this).getSP("loginId");
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
        SharedPfUtil.getInstance(this).putSP("loginId",loginId);
    }

    /**
     * Has no preference fallback, so it returns null after a restart or after clearData.
     */
    public String getLoginPsw() {
        return loginPsw;
    }

    // Kept in memory only: a password is not written to the preferences.
    public void setLoginPsw(String loginPsw) {
        this.loginPsw = loginPsw;

    }


    public boolean isFirstLogin() {
        // Read from the preferences on each call, with false when nothing is stored.
        return SharedPfUtil.getInstance(this).getSP("isFirstLogin",false);
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
        SharedPfUtil.getInstance(this).putSP("isFirstLogin",isFirstLogin);
    }

    public int getHasLookPsw() {
        return SharedPfUtil.getInstance(this).getSP("hasLookPsw",0);
    }

    public void setHasLookPsw(int hasLookPsw) {
        this.hasLookPsw = hasLookPsw;
        SharedPfUtil.getInstance(this).putSP("hasLookPsw",hasLookPsw);
    }

    public int getLaseLoginType() {
        return SharedPfUtil.getInstance(this).getSP("laseLoginType",1);
    }

    public void setLaseLoginType(int laseLoginType) {
        this.laseLoginType = laseLoginType;
        SharedPfUtil.getInstance(this).putSP("laseLoginType",laseLoginType);
    }

    public void addActivity(Activity activity){
        activityList.add(activity);
    }
    public void removeActivity(Activity activity){
        // Removes every occurrence, since addActivity accepts the same activity more than once.
        activityList.removeAll(Collections.singletonList(activity));
    }
    public void closeActivity(Activity activity){
        // Skips activities already finishing, so finish is not called twice.
        if (!activity.isFinishing()){
            activity.finish();
        }
    }
    /**
     * 退出App
     */
    public void exitApp(){
        clearData();
        // Only finishes the activities; the list itself is not emptied here.
        for (int i = 0; i <activityList.size() ; i++) {
            closeActivity(activityList.get(i));
        }


    }

    /**
     * 清空数据
     */
    public void clearData() {
        // The in-memory values are reset first; the next getter call then falls back to the
        // preferences, which removeAll below empties.
        loginIdCard= null;
        loginHeader=null;
         loginName=null;
         loginPhone=null;
         logintoken=null;
         loginPsw=null;
         loginId=null;
        isFirstLogin=false;
        hasLookPsw=0;
        laseLoginType=1;
        SharedPfUtil.getInstance(this).removeAll();
    }

}
