package com.dormevio.zhiyue.android.view.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.clip.LastUpdateTime;
import com.dormevio.zhiyue.android.utils.UserPreferences;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.task.EventReporter;

/**
 * The page that shows a feed, as the feed's views and controllers see it: its context, images,
 * model and loading indicator (the header_progress view of the page, if it has one).
 */
public class MainActivityHost {

    final Activity activity;
    final ZhiyueApplication application;
    final View loadingView;
    /** Where the page's feed items were opened from, for the feed item events. */
    public String pageSource;

    public MainActivityHost(Activity activity, View page) {
        this.activity = activity;
        this.application = ZhiyueApplication.getInstance();
        this.loadingView = page.findViewById(R.id.header_progress);
    }

    public Context getContext() {
        return activity;
    }

    public LayoutInflater getInflater() {
        return activity.getLayoutInflater();
    }

    public Resources getResources() {
        return activity.getResources();
    }

    public DisplayMetrics getDisplayMetrics() {
        return application.getDisplayMetrics();
    }

    public SystemManagers getSystemManagers() {
        return application.getSystemManagers();
    }

    public ZhiyueModel getZhiyueModel() {
        return application.getZhiyueModel();
    }

    /** Loads, preloads and cancels the feed's images. */
    public ImageTaskManager getImageFetcher() {
        return application.getImageTaskManager();
    }

    public UpdateTimeStore getUpdateTimeStore() {
        return new UpdateTimeStore(application.getUserSettings());
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a shown atom as opened from this clip's feed, for the events of its article page.
     */
    public void bindCardData(CardMetaAtom atom, CardHolder cardParams) {
        if (atom.linkParam == null) {
            atom.linkParam = new CardMetaAtom.LinkParam();
        }
        atom.linkParam.entry = EventReporter.ActionPage.CLIP;
        atom.linkParam.entryId = cardParams.getClipId();
    }

    /**
     * Keeps the last update time of the feed ("label:time") in the user settings.
     */
    public static class UpdateTimeStore {

        final UserPreferences settings;

        UpdateTimeStore(UserPreferences settings) {
            this.settings = settings;
        }

        public void save(LastUpdateTime lastUpdateTime) {
            settings.setLastUpdateTime("", lastUpdateTime.toString());
        }
    }
}
