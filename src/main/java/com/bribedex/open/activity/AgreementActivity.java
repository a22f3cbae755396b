/*
 * Shows the agreement page in a WebView: onCreate binds the views, then initview enables DOM
 * storage and loads the page.
 */
package com.bribedex.open.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bribedex.open.R;

public class AgreementActivity extends AppCompatActivity {

  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.main)
  LinearLayout main;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_agreement);
    ButterKnife.bind(this);
    initview();
  }

  private void initview() {
    WebSettings setting = webview.getSettings();
    // WebView leaves DOM storage off by default; turning it on lets the page use localStorage and
    // sessionStorage.
    setting.setDomStorageEnabled(true);
    webview.loadUrl("\n" +
        "http://portal.example/ctid_api_fem/ctid/agreement");
  }
}
