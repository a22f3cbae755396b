package com.bribedex.open.utils;

import com.example.baselibrary.utils.MatchUtile;

public class StringUtil {

    /**
     * The phone number rule is MatchUtile's; it is written there only.
     */
    public static boolean isCellPhoneNo(String phone) {
        return MatchUtile.isCellPhoneNo(phone);
    }
}
