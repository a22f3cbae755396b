package com.example.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks mainland resident ID numbers: 15 digits (birth date yyMMdd in the 1900s), or 18
 * characters (birth date yyyyMMdd) whose last one is the ISO 7064 mod 11-2 check digit, 0-9 or X.
 */
public class IdcardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 15) {
            return idcard.matches("\\d{15}") && isValidDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18) {
            return idcard.matches("\\d{17}[0-9Xx]") && isValidDate(idcard.substring(6, 14))
                    && Character.toUpperCase(idcard.charAt(17)) == checkCode(idcard);
        }
        return false;
    }

    /**
     * Check digit of the first 17 digits of an 18-character number.
     */
    private static char checkCode(String idcard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd that is a real calendar day, not after today.
     */
    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
