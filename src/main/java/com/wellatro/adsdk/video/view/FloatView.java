/*
 * Overlays the shared video player on a thumbnail inside a list or pager. prepareForPlay records
 * the thumbnail, sizes the inner container to it, and scrolls this view so the container sits over
 * the thumbnail on screen. A global layout listener on the thumbnail resizes the container
 * whenever the thumbnail's size changes outside full screen. switchScreen saves this view's scroll
 * offset on entering full screen and restores it on leaving. List, RecyclerView and ViewPager
 * detectors set mStartScroll, or release the player on page changes, which feeds the show and hide
 * notifications sent to VideoManager.
 */
package com.wellatro.adsdk.video.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.adsdk.R;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.video.ListViewScrollDetector;
import com.wellatro.adsdk.video.VideoManager;
import com.wellatro.adsdk.video.ViewUtils;
import com.wellatro.adsdk.video.report.IVideoClickData;
import com.wellatro.adsdk.video.view.controller.IBaseVideoControllerView;
import com.wellatro.adsdk.video.view.controller.VideoClickCollectFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FloatView extends FrameLayout implements IFloatView {
    public static final String TAG = FloatView.class.getSimpleName();
    /**
     * Gate for moveViewToVideoThumbnailLocation. onResume sets it and onPause clears it, and while
     * it is false no positioning or visibility reporting happens.
     */
    boolean isAlive;
    /**
     * Controller views currently parented in the container. addControllerViews compares the
     * incoming list with this one to decide whether to rebuild.
     */
    private final List<IBaseVideoControllerView> mVideoControllerViews = new ArrayList<>(4);
    private static boolean DEBUG = false;
    OnDispatchTouchEvent mOnDispatchTouchEvent;
    // 用作控制转屏前后动画是否执行
    private boolean preShown;
    /**
     * Thumbnail the overlay follows. prepareForPlay sets it, and the layout and scroll-changed
     * listeners are registered on its ViewTreeObserver.
     */
    View mVideoThumbnail;
    /**
     * Last thumbnail size applied to the container. A change in either dimension triggers
     * updateContainerLayout.
     */
    protected int mVideoThumbnailWidth;
    protected int mVideoThumbnailHeight;
    private int mImagePreLocationY;
    /**
     * Set by either scroll-direction callback and cleared by prepareForPlay. The reshow
     * notification requires it, so a thumbnail that reappears with no list scroll since the last
     * prepare does not restart playback.
     */
    private boolean mStartScroll;
    private IBaseVideoView mVideoView;
    private VideoClickCollectFrameLayout mVideoViewContainer;
    /**
     * Shared by the AbsListView and RecyclerView attach methods and created on first use, so both
     * paths feed the same mStartScroll flag.
     */
    ListViewScrollDetectorImpl mScrollDetector;
    private ViewPagerScrollDetectorImpl mViewPagerScrollDetectorImpl;
    private ListViewScrollDetector mListViewScrollDetectorImpl;
    private OnVideoViewVisibilityListener mOnVideoViewVisibilityListener;
    /**
     * Keeps the container the same size as the thumbnail after each layout pass. Example: the
     * thumbnail is laid out at 720x405, then measures 720x0 while collapsing; the zero height
     * returns early, so the container stays 720x405 instead of collapsing.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mThumbLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            if (mVideoThumbnail == null) {
                return;
            }
            int curThumbnailWidth = mVideoThumbnail.getWidth();
            int curThumbnailHeight = mVideoThumbnail.getHeight();
            //宽或高等于0的时候，跳过
            if (curThumbnailWidth == 0 || curThumbnailHeight == 0) {
                return;
            }
            //全屏的时候跳过
            if (VideoManager.getInstance().isFullScreen()) {
                return;
            }
            // The fields are updated only after resizing, so later layout passes at the same size
            // do nothing.
            if (mVideoThumbnailHeight != curThumbnailHeight || mVideoThumbnailWidth != curThumbnailWidth) {
                updateContainerLayout(curThumbnailWidth, curThumbnailHeight);
                mVideoThumbnailWidth = curThumbnailWidth;
                mVideoThumbnailHeight = curThumbnailHeight;
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
        }
    };
    /**
     * Screen positions from getLocationOnScreen, stored as [x, y].
     */
    private int[] preImageLocation = new int[2];
    private int[] mImageLocation = new int[2];

    public FloatView(Context context) {
        super(context);
        init();
    }

    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FloatView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
        init();
    }

    protected void init() {
        // Inflates with attachToRoot true so the lookup below finds the container. Every later
        // container access depends on this having run.
        LayoutInflater.from(getContext()).inflate(R.layout.video_float_view, this, true);
        mVideoViewContainer = (VideoClickCollectFrameLayout) findViewById(R.id.video_view_container);
    }

    /**
     * Scroll offset of this view, saved on entering full screen and restored on leaving. Both
     * fields start at 0.
     */
    private int preFloatVideoViewscrollX;
    private int preFloatVideoViewscrollY;

    @Override
    public void switchScreen(boolean isFullScreen, int screenWidth, int screenHeight) {
        // In full screen the container must sit at this view's origin, so the offset that aligned
        // it with the thumbnail is saved and then cleared.
        if (isFullScreen) {
            preFloatVideoViewscrollX = getScrollX();
            preFloatVideoViewscrollY = getScrollY();

            scrollTo(0, 0);
        } else {
            scrollTo(preFloatVideoViewscrollX, preFloatVideoViewscrollY);
        }
        // The container and each of its direct children take the passed size.
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
        containerParams.width = screenWidth;
        containerParams.height = screenHeight;
        mVideoViewContainer.setLayoutParams(containerParams);
        for (int i = 0, childCount = mVideoViewContainer.getChildCount(); i < childCount; i++) {
            View child = mVideoViewContainer.getChildAt(i);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
            child.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void prepareForPlay(View thumbnail, int thumbnailWidth, int thumbnailHeight) {
        // Detaches the scroll-changed listener from the previous thumbnail before switching
        // targets.
        if (mVideoThumbnail != null) {
            mVideoThumbnail.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        }
        setVisibility(View.VISIBLE);
        int[] imageLocation = new int[2];
        thumbnail.getLocationOnScreen(imageLocation);

        //全屏的时候跳过
        if (thumbnailWidth != 0 && thumbnailHeight != 0) {
            if (!VideoManager.getInstance().isFullScreen() && (mVideoThumbnailHeight != thumbnailHeight || mVideoThumbnailWidth != thumbnailWidth)) {
                updateContainerLayout(thumbnailWidth, thumbnailHeight);
            }
        }
        mVideoThumbnailWidth = thumbnailWidth;
        mVideoThumbnailHeight = thumbnailHeight;
        mVideoThumbnail = thumbnail;
        // Marks the view alive first, so positioning runs on this call.
        onResume();
        // With isScroll false, this only aligns the container over the thumbnail and never fires
        // show or hide notifications.
        moveViewToVideoThumbnailLocation(false, thumbnail);
        mImagePreLocationY = imageLocation[1];
        mVideoThumbnail.getViewTreeObserver().addOnGlobalLayoutListener(mThumbLayoutListener);
        // Seeds preShown with the current visibility so the first scroll-driven check compares
        // against it.
        preShown = thumbnail.isShown();
        mStartScroll = false;
        mVideoThumbnail.getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
    }

    /**
     * Writes only when LogUtils reports debug mode.
     */
    private static void printLog(String s) {
        if (LogUtils.isDebug()) {
            LogUtils.d(TAG, s);
        }
    }

    @Override
    public void onResume() {
        isAlive = true;
    }

    @Override
    public void onPause() {
        isAlive = false;
    }

    /**
     * Sizes the container and each of its direct children to width x height. It does nothing until
     * init has found the container.
     */
    final void updateContainerLayout(int width, int height) {
        if (mVideoViewContainer != null) {
            FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) mVideoViewContainer.getLayoutParams();
            containerLayoutParams.width = width;
            containerLayoutParams.height = height;
            mVideoViewContainer.setLayoutParams(containerLayoutParams);
            for (int i = 0, childCount = mVideoViewContainer.getChildCount(); i < childCount; i++) {
                View child = mVideoViewContainer.getChildAt(i);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                child.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Removes the size-tracking listener from the current thumbnail. The API-level check picks
     * removeOnGlobalLayoutListener on Jelly Bean and later, and the older method name before that.
     */
    public void removeGlobalLayoutListener() {
        if (mVideoThumbnail != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mVideoThumbnail.getViewTreeObserver().removeOnGlobalLayoutListener(mThumbLayoutListener);
            } else {
                mVideoThumbnail.getViewTreeObserver().removeGlobalOnLayoutListener(mThumbLayoutListener);
            }
        }
    }

    /**
     * Aligns the container with the thumbnail and reports visibility transitions to VideoManager.
     * It returns early when paused, when there is no thumbnail, or in full screen.
     */
    private void moveViewToVideoThumbnailLocation(boolean isScroll, View thumbnail) {
        if (!isAlive) {
            return;
        }
        if (thumbnail == null || VideoManager.getInstance().isFullScreen()) {
            return;
        }
        mImageLocation = new int[2];
        thumbnail.getLocationOnScreen(mImageLocation);
        boolean isShown = ViewUtils.isViewShown(thumbnail);
        printLog("moveViewToVideoThumbnailLocation: isShown" + isShown);
        if (isShown) {
            // 如果之前是隐藏，现在需要显示，重新播放
            if (!preShown && mStartScroll && isScroll && !VideoManager.getInstance().isFullScreenToggled()) {
                VideoManager.getInstance().onShowFromTopOrBottom();
                printLog("moveViewToVideoThumbnailLocation: reshow");
            }
            int[] containerLocation = new int[2];
            mVideoViewContainer.getLocationOnScreen(containerLocation);
            // Scrolls by the container position minus the thumbnail position. Example: container
            // at (0, 300) and thumbnail at (0, 500) gives scrollBy(0, -200), which moves the
            // content down 200 px so the container lands at y=500.
            scrollBy(containerLocation[0] - mImageLocation[0], containerLocation[1] - mImageLocation[1]);
            preImageLocation = mImageLocation;
        } else {
            // Hide needs a shown-to-hidden change during a scroll. Unlike reshow, it does not
            // require mStartScroll.
            if (preShown && isScroll && !VideoManager.getInstance().isFullScreenToggled()) {
                // 之前显示、滚动后隐藏时，通知隐藏
                VideoManager.getInstance().onHideFromTopOrBottom();
                printLog("moveViewToVideoThumbnailLocation: hide");
            }
        }
        // Recorded on every pass that reaches here, so each notification fires once per transition
        // rather than on every check.
        preShown = isShown;
    }

    // 1. 普通列表
    public void attachToListView(AbsListView listView) {
        if (listView == null) {
            return;
        }
        attachToListView(listView, null);
    }

    // 2. 继承列表
    public void attachToListView(AbsListView listView, AbsListView.OnScrollListener onScrollListener) {
        if (listView == null) {
            return;
        }
        if (mScrollDetector == null) {
            mScrollDetector = new ListViewScrollDetectorImpl();
        }
        mScrollDetector.setOnScrollListener(onScrollListener);
        listView.setOnScrollListener(mScrollDetector);
    }

    /**
     * 从ListView去除滑动事件
     * @param listView
     */
    public static void detachFromListView(AbsListView listView) {
        // Clears whatever scroll listener the list has, including one set by other code.
        if (listView == null) {
            return;
        }
        listView.setOnScrollListener(null);
    }

    /**
     * 从RecyclerView去除滑动事件
     * @param recyclerView
     */
    public void detachFromRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.removeOnScrollListener(mScrollDetector);
    }

    // 3. RecyclerView
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        if (mScrollDetector == null) {
            mScrollDetector = new ListViewScrollDetectorImpl();
        }
        // RecyclerView keeps a list of scroll listeners, so this path registers the detector
        // without wrapping a caller listener.
        recyclerView.addOnScrollListener(mScrollDetector);
    }

    /**
     * Subclass of ListViewScrollDetector that overrides its up and down callbacks to set
     * mStartScroll. After calling the base, it forwards both AbsListView callbacks to the wrapped
     * listener when one is set.
     */
    private class ListViewScrollDetectorImpl extends ListViewScrollDetector {
        AbsListView.OnScrollListener mOnScrollListener;

        public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
            mOnScrollListener = onScrollListener;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            if(mOnScrollListener != null) {
                mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            super.onScrollStateChanged(view, scrollState);
            if(mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void beforeScroll() {

        }

        @Override
        public void afterScroll() {
            printLog("afterScroll: ");
        }

        @Override
        public void onScrollUp() {
            mStartScroll = true;
        }

        @Override
        public void onScrollDown() {
            mStartScroll = true;
        }
    }


    /**
     * A touch-down clears the full-screen-toggled flag, so the next visibility change counts as
     * user-driven. The extra listener only observes: its return value is ignored, and the event
     * always continues to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            VideoManager.getInstance().setFullScreenToggled(false);
        }
        if (mOnDispatchTouchEvent != null) {
            mOnDispatchTouchEvent.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public interface OnDispatchTouchEvent {
        boolean dispatchTouchEvent(MotionEvent event);
    }

    public void setOnDispatchTouchEvent(OnDispatchTouchEvent onDispatchTouchEvent) {
        mOnDispatchTouchEvent = onDispatchTouchEvent;
    }

    /**
     * onInVisible is called when a ViewPager settles on a different page.
     */
    public interface OnVideoViewVisibilityListener{
        void onVisible();
        void onInVisible();
    }

    public void setOnVideoViewVisibleListener(OnVideoViewVisibilityListener onVideoViewVisibilityListener){
        mOnVideoViewVisibilityListener = onVideoViewVisibilityListener;
    }

    public void attachToViewPager(ViewPager viewPager) {
        attachToViewPager(viewPager, null);
    }

    /**
     * 设置FloatView浮层绑定viewPager
     */
    public void attachToViewPager(ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        // Replaces any page-change listener on the pager with a new detector that wraps the
        // caller's listener. This instance is separate from the one getOnPageChangeListener
        // caches.
        viewPager.setOnPageChangeListener(new ViewPagerScrollDetectorImpl(onPageChangeListener));
    }
    /**
     * Lazily creates one detector with no wrapped listener, for callers that register it on a
     * pager themselves.
     */
    public ViewPager.OnPageChangeListener getOnPageChangeListener(){
        if (mViewPagerScrollDetectorImpl == null){
            mViewPagerScrollDetectorImpl = new ViewPagerScrollDetectorImpl(null);
        }
        return mViewPagerScrollDetectorImpl;
    }

    /**
     * Lazily creates a list detector with no wrapped listener. It is separate from the
     * mScrollDetector used by the attach methods.
     */
    public AbsListView.OnScrollListener getOnScrollListener(){
        if (mListViewScrollDetectorImpl == null){
            mListViewScrollDetectorImpl = new ListViewScrollDetectorImpl();
        }
        return mListViewScrollDetectorImpl;
    }

    /**
     * 处理页面选中事件
     */
    @NBSInstrumented
    private class ViewPagerScrollDetectorImpl implements ViewPager.OnPageChangeListener{
        /**
         * Each callback forwards to the wrapped listener when one is present. The instrumentation
         * enter and exit calls bracket the selection handler.
         */
        ViewPager.OnPageChangeListener mOnPageChangeListener;
        /**
         * mCurPosition is the last selected page and mPrePosition is the page at the last idle
         * state. Both start at 0, so settling on page 0 at first reports nothing.
         */
        private int mCurPosition;
        private int mPrePosition;

        public ViewPagerScrollDetectorImpl(ViewPager.OnPageChangeListener onPageChangeListener) {
            mOnPageChangeListener = onPageChangeListener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if(mOnPageChangeListener != null)
                mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            mCurPosition = position;
            if(mOnPageChangeListener != null)
                mOnPageChangeListener.onPageSelected(position);
            // Every page selection hides and releases the shared player before the new page
            // settles.
            VideoManager.getInstance().hideAndReleaseVideoView();
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Example: moving from page 0 to 2, onPageSelected(2) sets mCurPosition to 2. At IDLE,
            // 0 != 2, so onInVisible fires and mPrePosition becomes 2, and a later idle with no
            // change fires nothing.
            if (state == ViewPager.SCROLL_STATE_IDLE){
                if (mPrePosition != mCurPosition &&
                        mOnVideoViewVisibilityListener != null){
                    mOnVideoViewVisibilityListener.onInVisible();
                }
                mPrePosition = mCurPosition;
            }

            if(mOnPageChangeListener != null)
                mOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void addVideoView(IBaseVideoView baseVideoView) {
        // Players that are not Views are ignored, since they cannot be parented into the
        // container.
        if (!(baseVideoView instanceof View)) {
            return;
        }
        // Passing the same instance again does nothing. A different one replaces the old player in
        // the container and is reparented through safeAddView.
        if (mVideoView != baseVideoView) {
            //移出之前的播放器
            mVideoViewContainer.removeView((View) this.mVideoView);
            safeAddView(mVideoViewContainer, (View) baseVideoView);
            this.mVideoView = baseVideoView;
        }
    }

    @Override
    public void addControllerViews(List<IBaseVideoControllerView> controllerViews) {
        // List equality compares element by element, so the same controllers in the same order
        // skip all view work. Any difference removes every old controller view and adds every new
        // one.
        if (!mVideoControllerViews.equals(controllerViews)) {
            //控制器列表变化，移除旧的视图
            for (IBaseVideoControllerView baseVideoControllerView : mVideoControllerViews) {
                //是View才移出
                if (baseVideoControllerView instanceof View) {
                    //移出旧的视图
                    mVideoViewContainer.removeView((View) baseVideoControllerView);
                }
            }
            //添加新的控制器视图
            for (IBaseVideoControllerView baseVideoControllerView : controllerViews) {
                if (baseVideoControllerView instanceof View) {
                    safeAddView(mVideoViewContainer, (View) baseVideoControllerView);
                    // Controllers that also supply click data are registered with the container as
                    // well as added to it.
                    if (baseVideoControllerView instanceof IVideoClickData) {
                        mVideoViewContainer.addClickDataList((IVideoClickData) baseVideoControllerView);
                    }
                }

            }
            // Copies the elements, so later changes to the caller's list do not affect the next
            // comparison.
            mVideoControllerViews.clear();
            mVideoControllerViews.addAll(controllerViews);
        }
    }

    /**
     * A view can have only one parent, and adding one that still has a parent throws. So it is
     * first removed from any current ViewGroup parent.
     */
    private static void safeAddView(ViewGroup viewGroup, View view) {
        if (view.getParent() instanceof ViewGroup) {
            final ViewManager parent = (ViewManager) view.getParent();
            parent.removeView(view);
        }
        viewGroup.addView(view);
    }

    /**
     * Overrides the ViewGroup method to clear only the container, leaving this view's inflated
     * layout in place. It also resets the cached player and controller references so the next
     * addVideoView and addControllerViews attach again.
     */
    @Override
    public void removeAllViews() {
        mVideoViewContainer.removeAllViews();
        mVideoViewContainer.resetData();
        mVideoView = null;
        mVideoControllerViews.clear();
    }
}
