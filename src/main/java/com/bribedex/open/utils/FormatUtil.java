package com.bribedex.open.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatUtil {

    /**
     * Re-writes a "yyyy-MM-dd" date in the given pattern, e.g. ("yyyy-M-d", "2020-01-05") gives
     * "2020-1-5". A value that is not such a date is returned as it came.
     */
    public static String timeformat(String pattern, String date) {
        if (date == null) {
            return null;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            in.setLenient(false);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(in.parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }
}
