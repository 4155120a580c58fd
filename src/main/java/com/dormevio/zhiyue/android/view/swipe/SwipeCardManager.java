package com.dormevio.zhiyue.android.view.swipe;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The rules of the swipe card stack: a dragged top card leaves the stack (left, right or up) once it was
 * dragged past a third of its width (or height, up); otherwise it goes back. Who may swipe: during the
 * guide anyone; then a logged-in dating user; others get two demo swipes and are then sent to the login
 * (or to fill in their dating profile). An up swipe (the daily super like) stops once the day's one is
 * used.
 */
public class SwipeCardManager<T> {

    public interface SwipeCardCallback {
        void login();

        void onDetailRequested();

        boolean isDailyQuotaUsed();
    }

    final RecyclerView recyclerView;
    final List<T> list;
    final CardTouchCallback config;
    private SwipeCardCallback callback;
    private boolean datingUser;
    private boolean loggedIn;
    private boolean guideEnabled;
    private boolean empty;
    private boolean swipeLocked;
    private boolean realSwipe = true;
    /** The swipes made so far; below 2 a user who may not swipe still gets a demo swipe. */
    private int count;

    public SwipeCardManager(RecyclerView recyclerView, List<T> list, CardTouchCallback config) {
        this.recyclerView = recyclerView;
        this.list = list;
        this.config = config;
    }

    public void setCallback(SwipeCardCallback callback) {
        this.callback = callback;
    }

    public void setDatingUser(boolean datingUser) {
        this.datingUser = datingUser;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setGuideEnabled(boolean guideEnabled) {
        this.guideEnabled = guideEnabled;
    }

    /** The stack shows only the "no more cards" card: it can't be swiped. */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /** Locked while an up swipe is on its way. */
    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    /** false: the next swipes are demos (not submitted). */
    public void setRealSwipe(boolean realSwipe) {
        this.realSwipe = realSwipe;
    }

    public void setVisibleCount(int count) {
        this.count = count;
    }

    /** Whether a hand drag may move the top card now. */
    boolean canDrag() {
        return !empty && !swipeLocked && !list.isEmpty();
    }

    /** The top card follows the finger; the listener is told which way it is heading. */
    void onDrag(View view, float dx, float dy) {
        if (!canDrag()) {
            return;
        }
        view.setTranslationX(dx);
        view.setTranslationY(dy);
        view.setRotation(dx / Math.max(1, view.getWidth()) * 15f);
        float dw = clamp(dx / threshold(view.getWidth()));
        float dh = clamp(dy / threshold(view.getHeight()));
        int state = Math.abs(dx) >= Math.abs(dy) || dy > 0 ? (dx < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT)
                : ItemTouchHelper.UP;
        ItemSwipeCallback listener = config.getItemSwipeListener();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (listener != null && holder != null) {
            listener.onItemDraw(holder, dx, dy, state, dw, dh);
        }
    }

    /** The finger left the card: it leaves the stack or goes back. */
    void onRelease(View view, float dx, float dy) {
        if (!canDrag()) {
            return;
        }
        int direction = 0;
        if (Math.abs(dx) > threshold(view.getWidth())) {
            direction = dx < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
        } else if (-dy > threshold(view.getHeight())) {
            direction = ItemTouchHelper.UP;
        }
        if (direction == 0 || !mayDragSwipe(direction)) {
            restore(view);
        } else {
            swipeOut(view, direction);
        }
    }

    private boolean mayDragSwipe(int direction) {
        if (guideEnabled) {
            return true;
        }
        if (loggedIn && datingUser) {
            if (direction == ItemTouchHelper.UP && callback != null && callback.isDailyQuotaUsed()) {
                return false;
            }
            realSwipe = true;
            return true;
        }
        if (count < 2) {
            realSwipe = false;
            return true;
        }
        if (callback != null) {
            if (loggedIn) {
                callback.onDetailRequested();
            } else {
                callback.login();
            }
        }
        return false;
    }

    void restore(View view) {
        view.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
        ItemSwipeCallback listener = config.getItemSwipeListener();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        if (listener != null && holder != null) {
            listener.onItemDraw(holder, 0, 0, 0, 0, 0);
        }
    }

    /** The card flies out the given way and leaves the list. */
    void swipeOut(final View view, final int direction) {
        float toX = direction == ItemTouchHelper.LEFT ? -view.getWidth() * 1.5f
                : direction == ItemTouchHelper.RIGHT ? view.getWidth() * 1.5f : view.getTranslationX();
        float toY = direction == ItemTouchHelper.UP ? -view.getHeight() * 1.5f : view.getTranslationY();
        view.animate().translationX(toX).translationY(toY).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeTop(view, direction);
            }
        }).start();
    }

    @SuppressWarnings("unchecked")
    private void removeTop(View view, int direction) {
        if (list.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        T item = list.remove(0);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemRemoved(0);
        }
        swipeLocked = false;
        boolean swipe = realSwipe;
        realSwipe = true;
        ItemSwipeCallback listener = config.getItemSwipeListener();
        if (listener != null) {
            listener.onItemSwiped(holder, item, direction, list.size(), swipe);
        }
    }

    private static float threshold(int size) {
        return Math.max(1f, size / 3f);
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }
}
