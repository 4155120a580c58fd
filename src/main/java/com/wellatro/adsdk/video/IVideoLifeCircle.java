package com.wellatro.adsdk.video;

import android.content.Context;

import com.wellatro.adsdk.video.news.presenter.VideoPresenterFactory;
import com.wellatro.adsdk.video.view.IFloatView;

/**
 * Life cycle of a video item in a list: rendered, destroyed, and the window's focus.
 */
public interface IVideoLifeCircle extends INullable {

    void onRender(int hashCode, Context context, IFloatView videoFloat, VideoPresenterFactory.VideoPresenterEntity videoPresenter);

    void onDestroy(int hashCode);

    void onWindowFocusChanged(boolean hasFocus);
}
