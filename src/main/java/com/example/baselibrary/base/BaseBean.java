package com.example.baselibrary.base;

import java.io.Serializable;

/**
 * Common part of every server answer: code 1 is success, 0 a failure whose msg is shown.
 */
public class BaseBean implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
