/*
 * Shows a URL passed in the launching Intent in a full-screen WebView with JavaScript enabled, and
 * reports a screen view to Google Analytics in onStart. Intent extras choose an optional
 * background colour and whether a loading dialog is shown. YLWebClient hides that dialog when a
 * page finishes loading, and YLHeaderOverrideWebClient extends it to load each followed link
 * itself with extra headers. Exceptions thrown during setup are caught and printed.
 */
package com.brirovo.utilities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brirovo.R;
import com.brirovo.YooRewardApplication;
import com.brirovo.activities.YLActivity;

import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.FROYO)
public class WebViewActivity extends YLActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BACKGROUND_COLOR = "background_color";
    public static final String EXTRA_SHOW_PROGRESS = "show_progress";
    public static final String EXTRA_INCLUDE_YL_HEADERS = "include_yl_headers";

    @Override
    protected void onStart() {
        YooRewardApplication application = (YooRewardApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // Exception reporting is switched off on this tracker before the screen view is sent.
        mTracker.setScreenName("WebView Activity");
        mTracker.enableExceptionReporting(false);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        super.onStart();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.FROYO)
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            WebView webView = new WebView(this);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The colour is applied only when the extra is present. Color.TRANSPARENT is just the
            // fallback that getIntExtra requires.
            if (getIntent().hasExtra(EXTRA_BACKGROUND_COLOR)) {
                webView.setBackgroundColor(getIntent().getIntExtra(EXTRA_BACKGROUND_COLOR, Color.TRANSPARENT));
            }
            setContentView(webView);

            // The URL is read as a Serializable and cast to String, so a value of another type
            // throws and is caught below.
            final String url = (String) getIntent().getSerializableExtra(EXTRA_URL);
            // This client replaces the one set above, and its alert handler passes straight
            // through to the default behaviour.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView webview, String url, String message,
                                         JsResult result) {
                    return super.onJsAlert(webview, url, message, result);
                }
            });

            webView.setWebViewClient(new YLWebClient());

            webView.loadUrl(url);

            // The dialog is shown after loadUrl has started, and YLWebClient's onPageFinished
            // hides it.
            if (getIntent().getBooleanExtra(EXTRA_SHOW_PROGRESS, false)) {
                mHelper.showDialog(R.string.web_progress_dialog_loading);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Web client that hides the progress dialog once a page has finished loading
    private class YLWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs after every finished page, so each navigation hides the dialog, whether or
            // not one was shown.
            mHelper.hideDialog();
        }
    }

    // Web client that adds extra headers to every URL it loads
    private class YLHeaderOverrideWebClient extends YLWebClient {
        /**
         * The constructor replaces this empty map with the map the caller passes in.
         */
        private Map<String, String> additionalHeaders = new HashMap<>();

        public YLHeaderOverrideWebClient(Map<String, String> headers) {
            additionalHeaders = headers;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL with the headers stops the WebView from loading
            // the same URL again without them.
            view.loadUrl(url, additionalHeaders);
            return true;
        }
    }
}
