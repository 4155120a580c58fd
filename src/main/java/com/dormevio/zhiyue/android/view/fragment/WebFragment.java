/*
 * A channel tab that is a web page: the URL comes from the fragment's arguments and a JsWebView
 * shows it. The view is built in onCreateView and released in onDestroyView; between these,
 * results sent to the fragment go to the view's WebViewHelper.
 */
package com.dormevio.zhiyue.android.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.WebViewHelper;
import com.dormevio.zhiyue.android.view.widget.JsWebView;

/**
 * 频道页里的网页标签：打开参数 show_url 指向的页面，页面里的 /jsapi/ 链接由 JsWebView 执行。
 */
public class WebFragment extends Fragment {

    public static final String ARG_SHOW_URL = "show_url";

    JsWebView webView;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments url stays null and the tab stays blank.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_SHOW_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new JsWebView(getActivity());
        webView.initSettings();
        // 没有地址的标签（未注册的栏目）只是空白页，点击时由宿主另行打开
        if (StringUtils.hasContent(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives after onDestroyView finds webView null and is dropped.
        WebViewHelper helper = webView != null ? webView.getWebViewHelper() : null;
        if (helper != null) {
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.release();
            // Cleared so that a later onActivityResult does not reach the released view.
            webView = null;
        }
        super.onDestroyView();
    }
}
