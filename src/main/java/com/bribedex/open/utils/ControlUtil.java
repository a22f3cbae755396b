package com.bribedex.open.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the documents arrive as "yyyy-MM-dd" strings; an ID card valid for life says "长期".
 */
public class ControlUtil {

    /**
     * True while the document is still valid: today is not after its end date. An end date that
     * is empty or not a date counts as expired, except "长期" (no end).
     */
    public static boolean isLater(String endDate) {
        if (TextUtils.isEmpty(endDate)) {
            return false;
        }
        if (endDate.contains("长期")) {
            return true;
        }
        String end = endDate.replaceAll("[^0-9]", "");
        if (end.length() != 8) {
            return false;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return today.compareTo(end) <= 0;
    }

    /**
     * One end of a validity period as printed on the card: "2020-01-31" gives "2020.01.31".
     */
    public static String textformat1(String date) {
        if (date == null) {
            return "";
        }
        return date.replace("-", ".");
    }
}
