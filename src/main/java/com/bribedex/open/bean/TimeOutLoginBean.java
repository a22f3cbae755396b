package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

/**
 * The User/vaildGesture answer: show is true when the session has expired and the user must log
 * in again; otherwise token is the session's renewed token.
 */
public class TimeOutLoginBean extends BaseBean {
    boolean show;
    String token;

    public boolean isShow() {
        return show;
    }

    public String getToken() {
        return token;
    }
}
