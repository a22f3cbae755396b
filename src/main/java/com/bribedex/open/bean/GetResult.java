/*
 * Extends BaseBean with a single path string, which is null until setPath stores one.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

public class GetResult extends BaseBean {
    String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
