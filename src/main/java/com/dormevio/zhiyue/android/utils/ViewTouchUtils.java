/*
 * Posts a TouchDelegateExpander to the item's parent, so the touch area is grown after pending
 * layout has run. A null parent throws here, and the exception is logged and dropped.
 */
package com.dormevio.zhiyue.android.utils;

import android.view.View;

public class ViewTouchUtils {
    public static void restoreTouchDelegate(View itemView,
                                            int restoreTop, int restoreBottom, int restoreLeft, int restoreRight) {
        try {
            ((View) itemView.getParent()).post(new TouchDelegateExpander(itemView,
                    restoreTop, restoreBottom, restoreLeft, restoreRight));
        } catch (Exception e) {
            Logger.errorWithThrowable("ViewTouchUtils", "restoreViewTouchDelegate error ", e);
        }
    }
}
