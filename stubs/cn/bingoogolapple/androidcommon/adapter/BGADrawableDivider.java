// Stand-in for BGABaseAdapter-Android (its divider ItemDecoration): draws a drawable between RecyclerView items.
package cn.bingoogolapple.androidcommon.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BGADrawableDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public BGADrawableDivider(Context context, int drawableRes) {
        this(context.getResources().getDrawable(drawableRes));
    }

    BGADrawableDivider(Drawable divider) {
        this.divider = divider;
    }

    private int dividerHeight() {
        return divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + dividerHeight());
            divider.draw(c);
        }
    }
}
