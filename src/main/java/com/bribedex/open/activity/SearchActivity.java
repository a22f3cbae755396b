package com.bribedex.open.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import baseModule.activity.BaseHttpActivity;

import com.bribedex.open.R;
import com.bribedex.open.utils.SharedPreferencesUtil;
import com.just.agentweb.AgentWeb;

public class SearchActivity extends BaseHttpActivity {

    private LinearLayout mainLinearLayout;
    private AgentWeb mAgentWeb;
    private WebView webview;
    /**
     * Selects the page to show, read in initview with 1 as the default.
     */
    private int search_flag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        initview();
    }

    private void initview() {
        mainLinearLayout = findViewById(R.id.main);
        webview = findViewById(R.id.webview);
        /**
         * DOM Storage: 支持使用html5提供的接口，默认不开启
         */
        webview.getSettings().setDomStorageEnabled(true);
        // Read once here and captured by the page-finished handlers below, and only flags 1, 5 and
        // 6 use it.
        String IdCard = SharedPreferencesUtil.getString(this, "IdCard");
        // A missing extra gives 1, and a value outside 1 to 6 matches no case, so nothing is
        // loaded.
        search_flag = getIntent().getIntExtra("search_flag", 1);
        switch (search_flag) {
            case 1:
                // JavaScript must be enabled for the javascript: URLs run in onPageFinished.
                webview.getSettings().setJavaScriptEnabled(true);
                // onPageFinished runs after every page this WebView finishes loading, so the field
                // value and heading are applied again after each navigation, not just the first
                // page.
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The stored value is placed inside single quotes and written into the
                        // input named idCard through the page's $ function.
                        webview.loadUrl("javascript:(function() { $(\"[name='idCard']\").val('"+IdCard+"');})()");
                        webview.loadUrl("javascript:(function() { $('.copyright').css('display','none');$('form').before(\"<div style='text-align: center;margin-top: 20px;font-size: 20px;font-weight: bolder'>身份证办理进度查询</div>\")})()");
                    }
                });
                webview.loadUrl("\n" +
                        "https://app2.henanga.gov.cn/jmth5/queryIdCard/queryIdCardProgress");
                break;
            case 2:
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        webview.loadUrl("javascript:(function() { $('.copyright').css('display','none');$('form').before(\"<div style='text-align: center;margin-top: 20px;font-size: 20px;font-weight: bolder'>机动车违法查询</div>\")})()");
                    }
                });
                webview.loadUrl("\n" +
                        "http://app2.henanga.gov.cn/jmth5/queryTraffic/queryTrafficViolations");
                break;
            case 3:
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Flag 3 works like flag 2, with a different heading and page.
                        webview.loadUrl("javascript:(function() { $('.copyright').css('display','none');$('form').before(\"<div style='text-align: center;margin-top: 20px;font-size: 20px;font-weight: bolder'>驾驶证记分查询</div>\")})()");
                    }
                });
                webview.loadUrl("\n" +
                        "http://app2.henanga.gov.cn/jmth5/queryTraffic/queryTrafficJszMsg");
                break;
            case 4:
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        webview.loadUrl("javascript:(function() { document.getElementsByClassName('copyright')[0].style.display='none'; })()");
                    }
                });
                webview.loadUrl("\n" +
                        "https://app1.henanga.gov.cn/jmth5/H5/demo/jpyc/pages/cmcx.html");
                break;
            case 5:
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Flag 5 writes the same stored ID-card value into a field named crjNum
                        // rather than idCard.
                        webview.loadUrl("javascript:(function() { $(\"[name='crjNum']\").val('"+IdCard+"');})()");
                        webview.loadUrl("javascript:(function() { $('.copyright').css('display','none');$('form').before(\"<div style='text-align: center;margin-top: 20px;font-size: 20px;font-weight: bolder'>出入境证件办理进度</div>\")})()");
                    }
                });
                webview.loadUrl("\n" +
                        "https://app2.henanga.gov.cn/jmth5/queryExitEntry/queryExitEntryProgress");
                break;
            case 6:
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Flag 6 fills idCard as flag 1 does, with a different heading and page.
                        webview.loadUrl("javascript:(function() { $(\"[name='idCard']\").val('"+IdCard+"');})()");
                        webview.loadUrl("javascript:(function() { $('.copyright').css('display','none');$('form').before(\"<div style='text-align: center;margin-top: 20px;font-size: 20px;font-weight: bolder'>出入境证件查询</div>\")})()");
                    }
                });
                webview.loadUrl("\n" +
                        "https://app2.henanga.gov.cn/jmth5/queryExitEntry/queryExitEntryInfo");
                break;
        }

    }


    /**
     * This screen makes no HTTP requests, so both callbacks are empty.
     */
    @Override
    public void onSuccess(int requestCode, Object result) {

    }

    @Override
    public void onFail(int requestCode, String msg) {

    }
}
