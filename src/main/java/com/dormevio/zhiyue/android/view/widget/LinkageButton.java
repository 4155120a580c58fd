/*
 * A button whose visibility changes are mirrored onto one linked view, either in the same sense or
 * inverted. setLinkage() chooses the view and the mode, and every later setVisibility() call on
 * the button also sets the linked view.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class LinkageButton extends Button {

    private View linkedView;

    /**
     * True means the linked view copies the button's visibility; false means it takes the
     * opposite.
     */
    private boolean linkedVisibleWhenShown = false;

    public LinkageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LinkageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public LinkageButton(Context context) {
        super(context);
        init();

    }

    public void init() {
        addTextChangedListener(new LinkageWatcher(this));

    }

    /**
     * Nothing is applied here. The linked view changes only on the next setVisibility() call.
     */
    public void setLinkage(View linkedView, boolean linkedVisibleWhenShown) {
        this.linkedView = linkedView;
        this.linkedVisibleWhenShown = linkedVisibleWhenShown;
    }
    
    @Override
    public void setVisibility(int visibility) {
        // In inverted mode, VISIBLE maps to GONE, and both INVISIBLE and GONE map to VISIBLE.
        if (linkedView != null)
            linkedView.setVisibility(linkedVisibleWhenShown ? visibility : (visibility == View.VISIBLE ? View.GONE:View.VISIBLE));
        super.setVisibility(visibility);
    }
}
