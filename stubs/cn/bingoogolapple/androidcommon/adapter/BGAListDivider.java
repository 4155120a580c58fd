// Stand-in for BGABaseAdapter-Android (a second divider ItemDecoration): draws the theme's list divider between items.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class BGAListDivider extends BGADrawableDivider {

    public BGAListDivider(Context context) {
        super(listDivider(context));
    }

    private static Drawable listDivider(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        return divider;
    }
}
