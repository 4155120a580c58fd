/*
 * Handles the "headerMenu" JS API call by turning a header view supplied from outside into a menu
 * entry. The title param becomes the view's text. A HeaderMenuClickListener reads type, link and
 * open mode back from this action when the view is tapped. setHeaderView must be called before
 * doJsApi, otherwise the call does nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HeaderMenuAction extends JsApi {

    static int paramCount = 5;
    Activity activity;
    /**
     * Helper the click listener uses to check whether an embedded action needs login and to run
     * it.
     */
    WebViewHelper jsApi;

    public HeaderMenuAction(Activity context, WebViewHelper jsApi) {
        super("headerMenu", paramCount);
        this.activity = context;
        this.jsApi = jsApi;
    }

    // 右上标题字段
    private View headerView;

    public void setHeaderView( View headerView) {
        this.headerView = headerView;
    }

    public String getType() {
        return getApiParam(0);
    }

    public String getTitle() {
        return getApiParam(1);
    }

    public String getLinkUrl() {
        return getApiParam(2);
    }

    public String getOpenMode() {
        return getApiParam(3);
    }

    @Override
    public void doJsApi() {
        if (headerView != null) {
            // A view that is neither a TextView nor a Button keeps its current visibility and
            // text, but still receives the click listener below.
            if (headerView instanceof TextView) {
                headerView.setVisibility(View.VISIBLE);
                ((TextView) headerView).setText(getTitle());
            }
            if (headerView instanceof Button) {
                headerView.setVisibility(View.VISIBLE);
                ((Button) headerView).setText(getTitle());
            }
            // The listener holds this action, not copies of its params, so it reads type, link and
            // open mode at tap time.
            headerView.setOnClickListener(new HeaderMenuClickListener(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
