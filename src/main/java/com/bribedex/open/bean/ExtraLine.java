package com.bribedex.open.bean;

/**
 * One line under a card: a title, its detail (HTML) and the screen it leads to.
 */
public class ExtraLine {
    private String title;
    private String detail;
    private String className;

    public ExtraLine(String title, String detail, String className) {
        this.title = title;
        this.detail = detail;
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
