/*
 * Shows a progress dialog and loads the address from the "URL" intent extra in a WebView with
 * JavaScript enabled. Its WebViewClient keeps every navigation inside the same view, shows the
 * dialog again for each new load, and dismisses it when a page finishes.
 */
package com.brirovo.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirovo.R;

public class TwitterFollowWebView extends Activity {

    private String strUrl = "https://twitter.com/intent/follow?screen_name=@ExampleBrand";
    private WebView webview_follow;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.twitter_follow_webview);
        webview_follow = (WebView) findViewById(R.id.webview_follow);

        // The extra replaces the field's initial value before anything is loaded.
        strUrl = getIntent().getStringExtra("URL");
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait Loading...");
        pd.show();
        webview_follow.setWebViewClient(new MyWebViewClient());
        webview_follow.getSettings().setJavaScriptEnabled(true);

        webview_follow.loadUrl(strUrl);

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The address is loaded in this same view, and returning true stops the system from
            // handling it elsewhere.
            view.loadUrl(url);
            if (!pd.isShowing()) pd.show();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            if (pd.isShowing())
                pd.dismiss();
        }
    }

}
