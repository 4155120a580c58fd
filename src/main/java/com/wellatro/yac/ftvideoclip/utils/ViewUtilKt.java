package com.wellatro.yac.ftvideoclip.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class ViewUtilKt {
   /**
    * The receiver arrives as the first parameter, so Java callers pass the TextView explicitly.
    */
   public static final void setTopRes(TextView $this$setTopRes,  Drawable drawable) {
      ViewUtil.Companion.setTextDrawable($this$setTopRes, drawable, ViewDirection.TOP);
   }
}
