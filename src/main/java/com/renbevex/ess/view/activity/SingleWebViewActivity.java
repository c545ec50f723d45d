/*
 * Shows a single web page inside the screen. onCreate reads the page address and title from the
 * launching intent's extras and puts the title in the header, with a back button that closes the
 * screen. It then configures the WebView and loads the address. onDestroy destroys the WebView
 * before the base activity's own teardown.
 */
package com.renbevex.ess.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

public class SingleWebViewActivity extends RxMvpBaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    private String load_url;
    private String load_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_web_view);
        // Both values come from the same extras bundle under the keys "load_url" and "load_title";
        // a key that is absent yields null.
        load_url = getIntent().getExtras().getString("load_url");
        load_title = getIntent().getExtras().getString("load_title");

        HexLog.e("接收到的load_url=" + load_url);
        HexLog.e("接收到的load_title=" + load_title);

        headLayout.showTitle(load_title);

        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
            }

        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // LOAD_NO_CACHE sends every load to the network instead of using cached copies, so the
        // page is fetched fresh each time the screen opens.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(load_url);

    }

    /**
     * paramet问号后面的参数，即要获取的拼写参数
     * url拼写的参数
     */
    private String getParameter(String paramet, String url) {
        String str = "";
        int fristIndex = 0;
        int endIndex = 0;
        int len1 = paramet.length();
        fristIndex = url.indexOf(paramet);
        if (fristIndex == -1) {
            str = "";
        } else {
            // The start skips the name plus one character, the '=' after it, and the value ends at
            // the next '&' or at the end of the string. For example, name "id" in "a?id=7&x=1" is
            // found at 2, so the value runs from 5 to 6 and gives "7". A name that is not found
            // gives "".
            endIndex = url.indexOf("&", fristIndex + len1 + 1);
            if (endIndex == -1) {
                str = url.substring(fristIndex + len1 + 1);
            } else {
                str = url.substring(fristIndex + len1 + 1, endIndex);
            }
        }
        return str;
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
