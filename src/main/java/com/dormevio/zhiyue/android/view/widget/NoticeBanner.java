package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.ZhiyueApplication;

/**
 * The notice bar at the top of a tag's list: hidden until show(); its click is set by the list.
 */
public class NoticeBanner {

    private final TextView view;

    public NoticeBanner() {
        Context context = ZhiyueApplication.getInstance();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        view = new TextView(context);
        view.setText("公告");
        view.setPadding(pad, pad, pad, pad);
        view.setVisibility(View.GONE);
    }

    public View getView() {
        return view;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }
}
