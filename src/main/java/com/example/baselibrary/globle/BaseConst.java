package com.example.baselibrary.globle;

public class BaseConst {
    /**
     * Shortest interval in ms between two accepted clicks.
     */
    public static long ClickDurTime = 500;
    /**
     * Page size of the lists.
     */
    public static int pageNum = 20;
}
