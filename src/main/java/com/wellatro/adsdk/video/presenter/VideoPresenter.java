/*
 * Specialises BaseVideoPresenter with concrete views: createVideoView builds a VideoPlayerView and
 * createVideoControllerView a single VideoControllerView. Each view is sized to the given maximum
 * width and height with FrameLayout parameters and bound to the presenter passed in.
 * onProcessVideoUrl hands the video to the inherited onPostProcessVideoUrl with a true flag. Most
 * other overrides have empty bodies, playVideo returns false, and isNullable answers false, which
 * tells this presenter apart from NullableVideoPresenter.
 */
package com.wellatro.adsdk.video.presenter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.adsdk.video.model.IVideoData;
import com.wellatro.adsdk.video.news.presenter.VideoPresenterFactory;
import com.wellatro.adsdk.video.view.IBaseVideoView;
import com.wellatro.adsdk.video.view.IFloatView;
import com.wellatro.adsdk.video.view.VideoPlayerView;
import com.wellatro.adsdk.video.view.controller.IBaseVideoControllerView;
import com.wellatro.adsdk.video.view.controller.VideoControllerView;

import java.util.ArrayList;
import java.util.List;

public class VideoPresenter extends BaseVideoPresenter {

    @Override
    public void onProcessVideoUrl(IVideoData videoData) {
        // Nothing else happens here, so URL processing depends wholly on the inherited method.
        onPostProcessVideoUrl(videoData, true);
    }

    @Override
    protected IBaseVideoView createVideoView(Context context, IVideoData.VideoType vType,
                                             int maxWidth, int maxHeight, IVideoPresenter presenter) {
        // The casts that follow rely on VideoPlayerView being an Android View, and the presenter
        // bound is the argument, which need not be this object.
        IBaseVideoView bc = new VideoPlayerView(context);
        bc.setPresenter(presenter);
        // FrameLayout parameters of maxWidth by maxHeight, which fit a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(maxWidth, maxHeight);
        ((View) bc).setLayoutParams(params);
        return bc;
    }

    @Override
    protected List<IBaseVideoControllerView> createVideoControllerView(Context context, IVideoData.VideoType vType,
                                                                       int maxWidth, int maxHeight, IVideoPresenter presenter) {
        // The list holds exactly one controller, but the loop sizes and binds whatever the list
        // contains, so any controller added here gets the same treatment.
        List<IBaseVideoControllerView> views = new ArrayList<>();
        VideoControllerView view = new VideoControllerView(context);
        views.add(view);
        for (IBaseVideoControllerView vcv : views) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(maxWidth, maxHeight);
            ((View) vcv).setLayoutParams(params);
            vcv.setPresenter(presenter);
        }
        return views;
    }


    @Override
    public boolean playVideo(Context mContext, View videoContainrParent, View oldVideoView, int width, int height,
                             IVideoData videoData) {
        // Returns false without building or attaching any view.
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFucus) {

    }

    @Override
    public boolean isNullable() {
        // False marks this as an acting presenter, the opposite of NullableVideoPresenter.
        return false;
    }

    @Override
    public void replayVideo(Context context) {

    }

    @Override
    public void onFetchRecommendVideoFail(IVideoData videoData) {

    }

    @Override
    public void onFetchRecommendVideoSuccess(IVideoData videoData, List<IVideoData> relatedVideos) {

    }

    @Override
    public void onRecommendVideoClick(IVideoData videoData) {

    }

    @Override
    public void setBackFlowListener(BackFlowListener backFlowListener) {

    }

    @Override
    public void showBackFlowView(IVideoData videoData) {

    }

    @Override
    public void getBackFlowListener(IVideoData videoData) {

    }

    @Override
    public void setFetchRecommendVideosListener(FetchRecommendVideosListener fetchRecommendVideosListener) {

    }

    @Override
    public void setGetConvertedVideoUrlListener(GetConvertedVideoUrlListener listener) {

    }

    @Override
    public void onFullScreenSwitched() {

    }

    @Override
    public void onNormalScreenSwitched() {

    }

    @Override
    public void onRender(int position, Context activity, IFloatView fl_main_info_float_view,
                         VideoPresenterFactory.VideoPresenterEntity entity) {

    }

    @Override
    public void onMuteBtnClick() {

    }

    @Override
    public void onShowFromTopOrBottom() {

    }
}
