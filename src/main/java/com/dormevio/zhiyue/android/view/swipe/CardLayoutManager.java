/*
 * Lays out RecyclerView items as a centred stack of cards. Item 0 sits on top at full size, and
 * each deeper card is scaled down and shifted toward the configured stack direction.
 * SwipeCardController supplies the RecyclerView, and CardTouchCallback supplies the stack count,
 * scale step, translation divisor and direction. Each layout pass scraps all views and adds them
 * from the deepest position up to 0. It attaches the swipe or touch listener only to the top card,
 * so swipe handling follows whichever item is at position 0.
 */
package com.dormevio.zhiyue.android.view.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    final SwipeCardController host;

    final RecyclerView mRecyclerView;

    float swipeStartX;

    float swipeStartY;

    /**
     * This listener is attached to the top card only when that card is not a SwipeTouchLayout,
     * which can happen only when the item count does not exceed the stack count.
     */
    private final View.OnTouchListener touchListener = new CardTouchListener(this);

    /**
     * One instance, created with the manager, is reused for every SwipeTouchLayout top card across
     * layout passes.
     */
    private SwipeTouchLayout.SwipeTouchListener swipeListener = new CardSwipeTouchListener(this);
    private CardTouchCallback config;

    /**
     * The RecyclerView is read from host right away, so the controller must already hold one when
     * the manager is built.
     */
    public CardLayoutManager(SwipeCardController host, CardTouchCallback config) {
        this.mRecyclerView = host.getRecyclerView();
        this.host = host;
        this.config = config;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching all children into the scrap first makes each pass rebuild the stack from
        // nothing, and lets getViewForPosition reuse those views.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        int maxVisibleItem = config.getStackCount();
        float scale = config.getScaleStep();
        if (itemCount > maxVisibleItem) {
            // One view more than the stack count is laid out. With stack count 3, scale step 0.1
            // and five items, positions 3, 2, 1 and 0 are added.
            int bottomPosition = maxVisibleItem;

            // Counting down adds the deepest card first. A child added later draws above earlier
            // ones, so position 0 ends up on top.
            for (int position = bottomPosition; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                // This branch requires every laid-out item to use SwipeTouchLayout as its root,
                // and throws IllegalArgumentException otherwise. Making the card clickable lets it
                // claim the down event, so later touch events reach it.
                if (view instanceof SwipeTouchLayout) {
                    ((SwipeTouchLayout) view).setClickable(true);
                } else {
                    throw new IllegalArgumentException(
                            "pls use SwipeTouchLayout as root on your item xml");
                }

                // 将view添加给RecyclerView
                addView(view);

                // 测量View
                measureChildWithMargins(view, 0, 0);

                // 让子View在容器中居中。
                final int leftOffset = (getWidth() - getDecoratedMeasuredWidth(view)) / 2;
                // Centring example: with a 1080-wide parent and a 900-wide decorated card,
                // leftOffset is (1080 - 900) / 2 = 90.
                final int topOffset = (getHeight() - getDecoratedMeasuredHeight(view)) / 2;

                // 摆放子View
                layoutDecoratedWithMargins(view, leftOffset, topOffset, leftOffset
                        + getDecoratedMeasuredWidth(view), topOffset + getDecoratedMeasuredHeight(view));

                if (position == bottomPosition) {
                    // 最底层的卡片与上一层使用相同的缩放和位移
                    float deltaScale = 1.0f - (position - 1) * scale;
                    // For position 3 with step 0.1 this gives 1 - 2 * 0.1 = 0.8, the same as
                    // position 2, so the deepest card matches its neighbour.
                    view.setScaleX(deltaScale);
                    view.setScaleY(deltaScale);

                    // UP and LEFT shift deeper cards by negative amounts, and DOWN and RIGHT by
                    // positive ones. Any other direction value falls back to the DOWN shift.
                    switch (config.getStackDirection()) {
                        case ItemTouchHelper.UP:
                            // For the deepest card at position 3, with height 400 and divisor 10,
                            // this is -(2 * 400) / 10 = -80 pixels.
                            view.setTranslationY(-(position - 1)
                                    * view.getMeasuredHeight() / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.DOWN:
                            view.setTranslationY((position - 1)
                                    * view.getMeasuredHeight() / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.LEFT:
                            view.setTranslationX(-(position - 1)
                                    * view.getMeasuredWidth() / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.RIGHT:
                            view.setTranslationX((position - 1)
                                    * view.getMeasuredWidth() / config.getTranslationDivisor());
                            break;
                        default:
                            view.setTranslationY((position - 1)
                                    * view.getMeasuredHeight() / config.getTranslationDivisor());
                            break;
                    }
                } else if (position > 0) {
                    // Middle cards shrink by one step per level: with step 0.1, position 1 is
                    // scaled to 0.9 and position 2 to 0.8.
                    float deltaScale = 1.0f - (position) * scale;
                    view.setScaleX(deltaScale);
                    view.setScaleY(deltaScale);

                    switch (config.getStackDirection()) {
                        case ItemTouchHelper.UP:
                            view.setTranslationY(-position * view.getMeasuredHeight()
                                    / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.DOWN:
                            view.setTranslationY(position * view.getMeasuredHeight()
                                    / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.LEFT:
                            view.setTranslationX(-position * view.getMeasuredWidth()
                                    / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.RIGHT:
                            view.setTranslationX(position * view.getMeasuredWidth()
                                    / config.getTranslationDivisor());
                            break;
                        default:
                            view.setTranslationY(position * view.getMeasuredHeight()
                                    / config.getTranslationDivisor());
                            break;
                    }
                } else {
                    // The top card gets full scale and zero offset, and it is the only card
                    // given the swipe listener.
                    view.setScaleX(1);
                    view.setScaleY(1);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    ((SwipeTouchLayout) view).setSwipeTouchListener(swipeListener);
                }
            }

        } else {

            // When the items fit in the stack, every one is laid out and no extra card is added.
            // With zero items the loop never runs and nothing is added.
            for (int position = itemCount - 1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                // Unlike the other branch, any View may be the root here.
                view.setClickable(true);
                addView(view);
                measureChildWithMargins(view, 0, 0);

                // 让子View在容器中居中。
                final int leftOffset = (getWidth() - getDecoratedMeasuredWidth(view)) / 2;
                final int topOffset = (getHeight() - getDecoratedMeasuredHeight(view)) / 2;

                layoutDecoratedWithMargins(view, leftOffset, topOffset, leftOffset
                        + getDecoratedMeasuredWidth(view), topOffset + getDecoratedMeasuredHeight(view));

                if (position > 0) {
                    float deltaScale = 1.0f - (position) * scale;

                    view.setScaleX(deltaScale);
                    view.setScaleY(deltaScale);

                    switch (config.getStackDirection()) {
                        case ItemTouchHelper.UP:
                            view.setTranslationY(-position * view.getMeasuredHeight()
                                    / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.DOWN:
                            view.setTranslationY(position * view.getMeasuredHeight()
                                    / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.LEFT:
                            view.setTranslationX(-position * view.getMeasuredWidth()
                                    / config.getTranslationDivisor());
                            break;
                        case ItemTouchHelper.RIGHT:
                            view.setTranslationX(position * view.getMeasuredWidth()
                                    / config.getTranslationDivisor());
                            break;
                        default:
                            view.setTranslationY(position * view.getMeasuredHeight()
                                    / config.getTranslationDivisor());
                            break;
                    }
                } else {
                    // Scale and translation are reset because a reused view can still carry the
                    // shift from a deeper position.
                    view.setScaleX(1);
                    view.setScaleY(1);
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    // A SwipeTouchLayout top card gets the swipe listener, and any other root gets
                    // the plain touch listener instead.
                    if (view instanceof SwipeTouchLayout) {
                        ((SwipeTouchLayout) view).setSwipeTouchListener(swipeListener);
                    } else {
                        view.setOnTouchListener(touchListener);
                    }
                }
            }
        }
    }
}
