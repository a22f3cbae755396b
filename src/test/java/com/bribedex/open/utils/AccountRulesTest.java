package com.bribedex.open.utils;

import static org.junit.Assert.assertEquals;

import com.bribedex.open.MyApplication;
import com.bribedex.open.StandIn;
import com.example.baselibrary.utils.IdcardValidator;
import com.example.baselibrary.utils.MatchUtile;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the login, registration and reset screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void servers() {
        StandIn.start(); // MyApplication asks the face cloud for its token at each start
    }

    @Test
    public void idNumbers() {
        Object[][] cases = {
                {"410105199003151539", true},
                {"41010219880722164X", true},
                {"41010219880722164x", true},
                {"410105200002291535", true},   // 29 Feb of a leap year
                {"410105199003151538", false},  // wrong check digit
                {"410105199003151534", false},
                {"410105199002301531", false},  // 30 Feb, right check digit
                {"410105190002291539", false},  // 1900 was no leap year
                {"410105209903151530", false},  // born in the future
                {"4101051990X3151539", false},
                {"41010519900315153", false},
                {"4101051990031515390", false},
                {"410105900315153", true},      // 15 digits: yyMMdd in the 1900s
                {"410105901315153", false},     // month 13
                {"41010590031515X", false},
                {"", false},
                {null, false},
        };
        for (Object[] c : cases) {
            assertEquals(String.valueOf(c[0]), c[1], IdcardValidator.isValidatedAllIdcard((String) c[0]));
        }
    }

    /** One phone rule under two names: 11 digits starting 13 to 19. */
    @Test
    public void phoneNumbers() {
        Object[][] cases = {
                {"13800138001", true}, {"19912345678", true}, {"15000000000", true},
                {"12800138001", false}, {"10800138001", false}, {"23800138001", false},
                {"1380013800", false}, {"138001380011", false}, {"1380013800a", false},
                {" 13800138001", false}, {"", false}, {null, false},
        };
        for (Object[] c : cases) {
            assertEquals(String.valueOf(c[0]), c[1], MatchUtile.isCellPhoneNo((String) c[0]));
            assertEquals(String.valueOf(c[0]), c[1], StringUtil.isCellPhoneNo((String) c[0]));
        }
    }

    /** An unset int reads -1 (never used: the agreement shows), an unset string ""; both outlive the session's removal. */
    @Test
    public void settingsApartFromTheSession() {
        MyApplication app = MyApplication.getApp();
        assertEquals(-1, SharedPreferencesUtil.getInt(app, "isLogin"));
        assertEquals("", SharedPreferencesUtil.getString(app, "IdCard"));
        SharedPreferencesUtil.setInt(app, "isLogin", 1);
        SharedPreferencesUtil.setString(app, "IdCard", "410105199003151539");
        app.setLoginIdCard("410105199003151539");
        app.clearData();
        assertEquals("", app.getLoginIdCard());
        assertEquals(1, SharedPreferencesUtil.getInt(app, "isLogin"));
        assertEquals("410105199003151539", SharedPreferencesUtil.getString(app, "IdCard"));
    }
}
