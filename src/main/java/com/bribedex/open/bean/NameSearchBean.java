/*
 * A plain holder of two ints, code and resultData, both 0 until set. It extends nothing and is not
 * Serializable.
 */
package com.bribedex.open.bean;

public class NameSearchBean {
    private int code;
    private int resultData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getResultData() {
        return resultData;
    }

    public void setResultData(int resultData) {
        this.resultData = resultData;
    }
}
