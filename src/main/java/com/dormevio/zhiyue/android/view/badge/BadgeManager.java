package com.dormevio.zhiyue.android.view.badge;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the badge targets on screen and hands each count sent for a tag to the targets registered under that tag.
 * A target added again for the same view and tag replaces the old one; a target whose view's screen is destroyed
 * goes when the next target is added.
 */
public class BadgeManager {

    /** Shows a count on one view. type 0 is a number, other types a mark without number. */
    public interface Counter {
        void showCount(int type, int count);

        Object getView();
    }

    private final List<TaggedCounter> targets = new ArrayList<>();

    public synchronized void addTarget(TaggedCounter target) {
        Iterator<TaggedCounter> it = targets.iterator();
        while (it.hasNext()) {
            TaggedCounter old = it.next();
            Object view = old.counter.getView();
            Activity screen = view instanceof View ? ActivityUtils.scanForActivity(((View) view).getContext()) : null;
            if (old.tag == target.tag && view == target.counter.getView() || screen != null && screen.isDestroyed()) {
                it.remove();
            }
        }
        targets.add(target);
    }

    public synchronized void sendCount(int tag, int type, int count) {
        for (TaggedCounter target : targets) {
            if (target.tag == tag) {
                target.counter.showCount(type, count);
            }
        }
    }

    /** Sends the count to the targets registered under the tag and the name. */
    public synchronized void sendCount(int tag, String name, int type, int count) {
        for (TaggedCounter target : targets) {
            if (target.tag == tag && name != null && name.equals(target.name)) {
                target.counter.showCount(type, count);
            }
        }
    }

    /** Sends count 0 to the targets registered under the name; with clickOnly, only to those a click clears. */
    public synchronized void clearCount(String name, boolean clickOnly) {
        for (TaggedCounter target : targets) {
            if (name != null && name.equals(target.name) && (!clickOnly || target.clickClears)) {
                target.counter.showCount(target.badgeType, 0);
            }
        }
    }
}
