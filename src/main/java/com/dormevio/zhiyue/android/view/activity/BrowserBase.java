package com.dormevio.zhiyue.android.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

/**
 * Base of the in-app browsers: a JsWebView whose pages run the app's JS commands, a loading bar,
 * the page title in the header, and the file inputs of the page answered from the system chooser.
 */
public abstract class BrowserBase extends FrameActivity {

    static final int REQUEST_CODE_FILE_CHOOSER = 10601;
    static final int REQUEST_CODE_LEGACY_FILE_CHOOSER = 10600;

    protected JsWebView webView;
    View loadingProgress;
    WebViewHelper webViewHelper;
    String pageUrl;
    String currentUrl;
    ValueCallback<Uri[]> uploadMessage;
    ValueCallback legacyUploadMessage;

    abstract int getLayoutResID();

    abstract View getRightTextView();

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(getLayoutResID());
        initSlidingMenu();
        webView = (JsWebView) findViewById(R.id.inter_web);
        loadingProgress = findViewById(R.id.header_progress);
        webViewHelper = webView.getWebViewHelper();
        webViewHelper.handleView(getRightTextView());
        webView.setWebChromeClient(new BrowserChromeClient(this, "adu", cn.pedant.SafeWebViewBridge.HostJsScope.class));
        webView.setWebViewClient(new BrowserWebViewClient(this));
    }

    void updateTitle(String title) {
        setHeaderTitle(title);
    }

    /**
     * An icon on the right of the header takes the place of the right text.
     */
    protected void setRightIcon(int resId) {
        View rightText = getRightTextView();
        if (resId > 0 && rightText != null) {
            rightText.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the user pick a file for the page's file input (before Android 5).
     */
    void chooseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_CODE_LEGACY_FILE_CHOOSER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_CODE_LEGACY_FILE_CHOOSER) {
            if (legacyUploadMessage != null) {
                legacyUploadMessage.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
                legacyUploadMessage = null;
            }
        } else if (webViewHelper != null) {
            webViewHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.release();
        }
    }
}
