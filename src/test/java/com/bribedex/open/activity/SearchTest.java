package com.bribedex.open.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bribedex.open.R;
import com.bribedex.open.Signed;
import com.bribedex.open.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Job 21: the home's five query rows open SearchActivity, whose WebView loads the flag's page and fills it when loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SearchTest.RecordingWebView.class)
public class SearchTest {
    /**
     * The ID number expected for the signed-in user; the fill scripts must carry it.
     */
    private static final String ID = "410105199003151539";

    /** Robolectric's WebView, keeping every URL loaded (the page's scripts are loaded one after another). */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * The list belongs to each shadow, so each WebView's loads are counted separately.
         */
        final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            loaded.add(url);
            // Calling super keeps ShadowWebView's own record, which getLastLoadedUrl reads.
            super.loadUrl(url);
        }
    }

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void setUp() {
        StandIn.start();
        // Signing in before each test gives the pages an ID number to fill.
        Signed.in("13800138001", "zhangwei1990");
    }

    @Test
    public void homeRowsOpenTheirPagesAndFillThem() {
        MainTwoActivity home = Signed.open(MainTwoActivity.class, new Intent());
        // The columns are the row's view id, the expected search_flag, the page path suffix, the
        // title the scripts must carry, and the selector of the field to fill or null.
        Object[][] rows = {
                {R.id.ll_id_deal_progress_search, 1, "/queryIdCard/queryIdCardProgress", "身份证办理进度查询", "[name='idCard']"},
                {R.id.car_illegal_search, 2, "/queryTraffic/queryTrafficViolations", "机动车违法查询", null},
                {R.id.driving_licence_search, 3, "/queryTraffic/queryTrafficJszMsg", "驾驶证记分查询", null},
                {R.id.exit_and_entry_progerss_search, 5, "/queryExitEntry/queryExitEntryProgress", "出入境证件办理进度", "[name='crjNum']"},
                {R.id.exit_and_entry_search, 6, "/queryExitEntry/queryExitEntryInfo", "出入境证件查询", "[name='idCard']"}};
        for (Object[] row : rows) {
            StandIn.click(home.findViewById((Integer) row[0]));
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(row[1], intent.getIntExtra("search_flag", 0));
            SearchActivity search = Signed.open(SearchActivity.class, intent);
            WebView web = search.findViewById(R.id.webview);
            RecordingWebView shadow = (RecordingWebView) shadowOf(web);
            // Before the load is reported finished, only the page itself has been loaded.
            assertEquals(1, shadow.loaded.size());
            String page = shadow.getLastLoadedUrl().trim();
            // the pages the ID number is filled into go over HTTPS
            assertTrue(page, page.startsWith(row[4] == null ? "http://app2.henanga.gov.cn/jmth5" : "https://app2.henanga.gov.cn/jmth5")
                    && page.endsWith((String) row[2]));
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertTrue(web.getSettings().getDomStorageEnabled());

            // Robolectric does not run the page, so the test calls onPageFinished directly; the
            // scripts this loads are appended to loaded.
            shadow.getWebViewClient().onPageFinished(web, page);
            // Index 0 is the page itself, so subList(1, ...) keeps only the scripts loaded
            // afterwards.
            String scripts = String.join("\n", shadow.loaded.subList(1, shadow.loaded.size()));
            assertTrue(scripts, scripts.contains("$('.copyright').css('display','none')") && scripts.contains((String) row[3]));
            // The two booleans must match: the fill script appears exactly when the row has a
            // selector. A null row builds a script from "null", which is never found.
            assertEquals(scripts, row[4] != null, scripts.contains("$(\"" + row[4] + "\").val('" + ID + "')"));
        }
    }
}
