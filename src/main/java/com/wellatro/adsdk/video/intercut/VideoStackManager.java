/*
 * Keeps one stack of presenter and video pairs per Context, so nested playback can return to the
 * video underneath. push and clear look up a context's stack and make it the current one. pop,
 * peek and the query methods then act only on that current stack, so they see nothing until push
 * or clear has run. The map holds Contexts weakly, so a context's stack is dropped once nothing
 * else references the context.
 */
package com.wellatro.adsdk.video.intercut;

import android.content.Context;

import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.presenter.IVideoPresenter;

import java.util.Stack;
import java.util.WeakHashMap;

/**
 * Description : 视频栈
 */

public final class VideoStackManager {
    private static volatile VideoStackManager sInstance;
    private final String TAG = VideoStackManager.class.getSimpleName();
    private final WeakHashMap<Context, Stack<VideoStackData>> mVideoStackMap = new WeakHashMap<Context, Stack<VideoStackData>>();
    /**
     * The last stack selected by push or clear; null before either has run.
     */
    private Stack<VideoStackData> mVideoStack;
    private boolean isSwitching = false;

    private VideoStackManager() {
    }

    public static VideoStackManager getInstance() {
        if (sInstance == null) {
            synchronized (VideoStackManager.class) {
                if (sInstance == null) {
                    sInstance = new VideoStackManager();
                }
            }
        }
        return sInstance;
    }

    public void push(Context context, final VideoStackData stackData) {
        // Null data and nullable data such as NullableVideoData are never pushed.
        if (stackData == null || stackData.getVideoData() == null ||
                stackData.getVideoData().isNullable()) {
            return;
        }
        mVideoStack = mVideoStackMap.get(context);
        if (mVideoStack == null) {
            mVideoStack = new Stack<>();
            mVideoStackMap.put(context, mVideoStack);
        }
        // 与栈顶视频相同则不重复入栈
        if (!mVideoStack.isEmpty() && mVideoStack.peek() != null && mVideoStack.peek().getVideoData() != null
                && mVideoStack.peek().getVideoData().getVideoOriginUrl().equalsIgnoreCase(stackData.getVideoData().getVideoOriginUrl())) {
            // The comparison ignores case, so a top entry with origin URL "A.MP4" blocks pushing
            // one with "a.mp4".
            return;
        }
        mVideoStack.push(stackData);
    }

    public VideoStackData pop() {
        // Returns null when the stack is empty or none is selected yet, rather than throwing as
        // Stack.pop would.
        if (mVideoStack != null && !mVideoStack.isEmpty()) {
            return mVideoStack.pop();
        }
        return null;
    }

    public VideoStackData peek() {
        if (mVideoStack != null && !mVideoStack.isEmpty()) {
            return mVideoStack.peek();
        }
        return null;
    }

    public void clear(Context context) {
        mVideoStack = mVideoStackMap.get(context);
        if (mVideoStack != null) {
            mVideoStack.clear();
        }
    }

    public boolean needResumeVideo(IVideoPresenter presenter) {
        if (mVideoStack == null) {
            return false;
        }
        // True only when the given presenter owns the top entry and at least one other entry lies
        // beneath it to return to.
        return peek() != null && peek().getPresenter() == presenter && mVideoStack.size() >= 2;
    }

    @InterCutType
    public int beenInterPosition() {
        if (mVideoStack == null) {
            return InterCutType.NULL;
        }
        // The top's insertion type is reported only once its position is expired; a
        // NullInterPosition is always expired and yields 0.
        if (peek() != null && peek().getVideoData() != null && peek().getVideoData().getInterPosition() != null
                && peek().getVideoData().getInterPosition().isExpire()) {
            return peek().getVideoData().getInterPosition().getType();
        }
        return InterCutType.NULL;
    }

    public boolean isCurrentPlay(IVideoPresenter presenter, IVideoData data) {
        // Both presenter and data are compared by reference, not with equals.
        return mVideoStack != null && (peek() != null && peek().getPresenter() == presenter && peek().getVideoData() == data);
    }

    public void setSwitching(boolean switching) {
        isSwitching = switching;
    }

    public boolean isSwitching() {
        return isSwitching;
    }

    public boolean isInitialVideo() {
        // True with no current stack or one entry at most, so nothing has been pushed over the
        // first video.
        return mVideoStack == null || mVideoStack.size() <= 1;
    }

    private void log() {
        VideoStackData videoStackData = peek();
        if (videoStackData != null) {
            LogUtils.i(TAG, videoStackData.getVideoData().getVideoUrl());
        }
    }
}
