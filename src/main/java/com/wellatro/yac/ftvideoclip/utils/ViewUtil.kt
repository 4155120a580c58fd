package com.wellatro.yac.ftvideoclip.utils

import android.graphics.drawable.Drawable
import android.widget.TextView

class ViewUtil {

    companion object {
        /**
         * Puts the drawable, at its own size, on one side of the text; the other sides are cleared.
         */
        fun setTextDrawable(textView: TextView, drawable: Drawable, direction: ViewDirection) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            textView.setCompoundDrawables(
                if (direction == ViewDirection.LEFT) drawable else null,
                if (direction == ViewDirection.TOP) drawable else null,
                if (direction == ViewDirection.RIGHT) drawable else null,
                if (direction == ViewDirection.BOTTOM) drawable else null
            )
        }
    }
}

/**
 * The receiver arrives as the first parameter, so Java callers pass the TextView explicitly.
 */
fun TextView.setTopRes(drawable: Drawable) {
    ViewUtil.setTextDrawable(this, drawable, ViewDirection.TOP)
}
