package com.dormevio.zhiyue.android.view.activity.live;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the live room's user track windows out to the users on the mic and takes them back.
 */
public class TrackWindowMgr {
    private final List<UserTrackView> windows;
    private final List<UserTrackView> used = new ArrayList<>();

    public TrackWindowMgr(List<UserTrackView> windows) {
        this.windows = windows;
    }

    /** The window showing userId, or a free one given to that user; null when all are used. */
    public UserTrackView addTrack(String userId, String name, boolean canKick) {
        UserTrackView window = findTrack(userId);
        if (window != null) {
            return window;
        }
        for (UserTrackView view : windows) {
            if (!used.contains(view)) {
                used.add(view);
                view.setUser(userId, name, canKick);
                return view;
            }
        }
        return null;
    }

    public UserTrackView findTrack(String userId) {
        for (UserTrackView view : used) {
            if (userId != null && userId.equals(view.getUserId())) {
                return view;
            }
        }
        return null;
    }

    public void removeTrack(String userId) {
        UserTrackView view = findTrack(userId);
        if (view != null) {
            view.clear();
            view.setVisibility(android.view.View.GONE);
            used.remove(view);
        }
    }

    public void setTrackUserWindowsVisibility(int visibility) {
        for (UserTrackView view : windows) {
            view.setVisibility(visibility);
        }
    }

    public void reset() {
        for (UserTrackView view : used) {
            view.clear();
        }
        used.clear();
    }
}
