package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The link bar of the post editor: it shows the link being resolved, and a tap on it hands the typed address to
 * the TextInputListener, which offers it for editing.
 */
public class LinkPreviewBar extends LinkBarController {

    public interface TextInputListener {
        void onTextInput(String text);
    }

    final TextInputListener inputListener;
    String originalUrl;

    public LinkPreviewBar(Activity activity, ViewGroup container, TextInputListener inputListener) {
        super(activity, container);
        this.inputListener = inputListener;
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LinkPreviewBar.this.inputListener != null) {
                    LinkPreviewBar.this.inputListener.onTextInput(originalUrl);
                }
            }
        });
    }

    /** The address as the user gave it, before the server resolved it. */
    public void setOriginalUrl(String url) {
        this.originalUrl = url;
    }
}
