package com.example.baselibrary.utils;

public class MatchUtile {
    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isCellPhoneNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
