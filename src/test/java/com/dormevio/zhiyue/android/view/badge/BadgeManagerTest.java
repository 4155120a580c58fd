/*
 * BadgeManager sends each count to the targets registered under its tag and, for clip targets,
 * under its clip id. Each TaggedCounter wraps a CappedButtonCounter that writes the count on a
 * button, with 99 as the cap. The second test shows that a target from a destroyed activity gives
 * way to a new one with the same tag.
 */
package com.dormevio.zhiyue.android.view.badge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BadgeManagerTest {

    @Test
    public void countsReachOnlyTheBadgesOfTheirTagAndClip() {
        Context context = RuntimeEnvironment.getApplication();
        Button messages = new Button(context);
        Button clipTab = new Button(context);
        Button otherClipTab = new Button(context);
        BadgeManager manager = new BadgeManager();
        manager.addTarget(new TaggedCounter(new CappedButtonCounter(messages, 99), 4));
        manager.addTarget(new TaggedCounter(new CappedButtonCounter(clipTab, 99), 38, "clip1", true));
        manager.addTarget(new TaggedCounter(new CappedButtonCounter(otherClipTab, 99), 38, "clip2", true));

        // 120 is over the cap of 99, so the button shows 99+.
        manager.sendCount(4, 0, 120);
        assertEquals("99+", messages.getText().toString());

        // Only the clip1 target takes the 3; the clip2 button under the same tag gets no text.
        manager.sendCount(38, "clip1", 0, 3);
        assertEquals("3", clipTab.getText().toString());
        assertEquals(View.VISIBLE, clipTab.getVisibility());
        assertEquals("", otherClipTab.getText().toString());

        // Opening the clip clears the badges that a click clears; the message count stays.
        manager.clearCount("clip1", true);
        assertEquals(View.GONE, clipTab.getVisibility());
        assertEquals(View.VISIBLE, messages.getVisibility());
    }

    @Test
    public void aRecreatedScreensBadgeTakesTheDestroyedScreensPlace() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Button oldBadge = new Button(first.get());
        BadgeManager manager = new BadgeManager();
        manager.addTarget(new TaggedCounter(new CappedButtonCounter(oldBadge, 99), 4));
        // The first screen is destroyed before the second badge is added, and the count of 5 then
        // reaches only the new button.
        first.pause().stop().destroy();
        Button newBadge = new Button(Robolectric.setupActivity(Activity.class));
        manager.addTarget(new TaggedCounter(new CappedButtonCounter(newBadge, 99), 4));

        manager.sendCount(4, 0, 5);
        assertEquals("", oldBadge.getText().toString());
        assertEquals("5", newBadge.getText().toString());
    }
}
