/*
 * A concrete AdBasePanelView that inflates the layout with the video action button; tag, source,
 * count, feedback binding and click forwarding are all inherited, and every constructor passes its
 * arguments straight to the base class.
 */
package com.wellatro.adsdk.core.feedad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.core.feedad.view.base.AdBasePanelView;

/**
 * ad panel for video
 */
public class AdVideoPanel extends AdBasePanelView {

    public AdVideoPanel(Context context) {
        super(context);
    }

    public AdVideoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdVideoPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdVideoPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        // Read during base construction through initWidget, so it returns a constant and must not
        // depend on instance fields.
        return R.layout.ad_panel_video_btn;
    }
}
