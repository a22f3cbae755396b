package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

/**
 * An answer that carries only a fresh session token (account/newCheckPassWord).
 */
public class PublicBean extends BaseBean {
    String token;

    public String getToken() {
        return token;
    }
}
