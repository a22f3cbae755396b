package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

/**
 * The User/userLogin answer: the account and its session. cardPassFlag is 1 when a gesture lock
 * is set.
 */
public class LoginResult extends BaseBean {
    String idCard;
    String phone;
    String token;
    String loginId;
    String realName;
    int cardPassFlag;
    String profilePhoto;

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getRealName() {
        return realName;
    }

    public int getCardPassFlag() {
        return cardPassFlag;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }
}
