/*
 * Standard ad label panel: a concrete AdBasePanelView that differs only in the layout it inflates,
 * while binding, padding and click routing all come from the base class; each constructor forwards
 * unchanged so the panel can be built from code or XML.
 */
package com.wellatro.adsdk.core.feedad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.core.feedad.view.base.AdBasePanelView;

public class AdNormalPanel extends AdBasePanelView {
    public AdNormalPanel(Context context) {
        super(context);
    }

    public AdNormalPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdNormalPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdNormalPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        // Called from the base constructors before this class's fields exist, so it must stay a
        // fixed resource id.
        return R.layout.ad_panel;
    }

}
