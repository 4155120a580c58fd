/*
 * Checks that YdRatioImageView takes its height from its width times a ratio, and that a new ratio
 * relays out the view. At width 600 the default gives 300, a ratio of 0.5; after
 * setLengthWidthRatio(1f) the height becomes 600.
 */
package com.wellatro.adsdk.widget.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YdRatioImageViewTest {

    @Test
    public void aNewRatioChangesTheHeightOfALaidOutView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YdRatioImageView view = new YdRatioImageView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(600, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Layout runs on the main looper, so idling it completes the pass before heights are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, view.getHeight());

        view.setLengthWidthRatio(1f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, view.getHeight());
    }
}
