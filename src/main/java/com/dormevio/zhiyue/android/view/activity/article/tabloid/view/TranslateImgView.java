/*
 * An ImageView that ignores layout() while layoutEnabled is false. A position set by an explicit
 * layout() call therefore survives the framework's later layout passes until layout is turned on
 * again.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TranslateImgView extends ImageView {
    boolean layoutEnabled = true;

    public TranslateImgView(Context context) {
        super(context);
    }

    public TranslateImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslateImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutEnable(boolean e) {
        this.layoutEnabled = e;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // While this is false the view keeps its previous bounds and skips the base layout
        // entirely.
        if (this.layoutEnabled) {
            super.layout(l, t, r, b);
        }

    }
}
