package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListSecondLevelTagView;
import com.dormevio.zhiyue.android.view.activity.article.topic.NormalListTagView;

import java.util.ArrayList;

/**
 * The header of a user's profile feed: avatar and name, the exposure count, the tab bar (posts,
 * services, joined, recommended, favorites; favorites has a second bar of posts, services and
 * shops) and the view shown when a tab has no rows. Tab picks go to the listeners the feed sets.
 */
public class ProfileHeaderProvider {

    public interface TabSelectListener {
        void onTabSelected(int index, String name);
    }

    /** The screen's lifecycle, which the feed that owns the header passes on. */
    public interface HeaderCallback {
        void onResume();

        void onStopHeader();

        void onPause();
    }

    /** The tab that has the second bar. */
    static final int FAVORITES_TAB = 4;

    public final ArrayList<NormalListTagView.TagItem> tabTags = new ArrayList<NormalListTagView.TagItem>();
    public final ArrayList<NormalListSecondLevelTagView.SecondLevelTagItem> subTabTags = new ArrayList<NormalListSecondLevelTagView.SecondLevelTagItem>();

    final Activity activity;
    final View headerView;
    final NormalListTagView tabView;
    final NormalListSecondLevelTagView subTabView;
    final View defaultView;
    User user;
    int tabIndex;
    int subTabIndex;
    TabSelectListener tabListener;
    TabSelectListener subTabListener;
    HeaderCallback headerCallback;

    /** parent only lends its layout params to the inflated header; it may be null. */
    public ProfileHeaderProvider(Activity activity, ViewGroup parent, User user) {
        this.activity = activity;
        this.user = user;
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_other_profile_header, parent, false);
        tabView = (NormalListTagView) headerView.findViewById(R.id.loph_nltv_tab);
        subTabView = (NormalListSecondLevelTagView) headerView.findViewById(R.id.loph_nltv_sub_tab);
        defaultView = headerView.findViewById(R.id.loph_ll_default);

        String[] tabs = {"发布", "服务", "参与", "推荐", "收藏"};
        for (int i = 0; i < tabs.length; i++) {
            tabTags.add(new NormalListTagView.TagItem(i, tabs[i]));
        }
        String[] subTabs = {"帖子", "服务", "商家"};
        for (int i = 0; i < subTabs.length; i++) {
            subTabTags.add(new NormalListSecondLevelTagView.SecondLevelTagItem(i, subTabs[i]));
        }
        tabView.setTags(tabTags, 0);
        subTabView.initData(subTabTags, 0);
        tabView.setCallback(new NormalListTagView.OnTagChangeListener() {
            @Override
            public void onTagSelected(int index, String name) {
                tabIndex = index;
                updateSubTabVisibility();
                if (tabListener != null) {
                    tabListener.onTabSelected(index, name);
                }
            }
        });
        subTabView.setCallback(new NormalListSecondLevelTagView.SecondLevelTagSelectCallback() {
            @Override
            public void onSelected(int index, String name) {
                subTabIndex = index;
                if (subTabListener != null) {
                    subTabListener.onTabSelected(index, name);
                }
            }
        });
        refresh();
    }

    public View getHeaderView() {
        return headerView;
    }

    /** The view shown under the tabs when the current tab has no rows. */
    public View getDefaultView() {
        return defaultView;
    }

    public void setDefaultImage(int res) {
        ((ImageView) headerView.findViewById(R.id.loph_iv_default)).setImageResource(res);
    }

    public void setDefaultText(String text) {
        ((TextView) headerView.findViewById(R.id.loph_tv_default)).setText(text);
    }

    public void setUser(User user) {
        this.user = user;
        refresh();
    }

    /** Shows the user's name and avatar again, and the current tabs. */
    public void refresh() {
        if (user != null) {
            ((TextView) headerView.findViewById(R.id.loph_tv_user_name)).setText(user.getName());
            ImageView avatar = (ImageView) headerView.findViewById(R.id.loph_iv_avatar);
            if (StringUtils.hasContent(user.getAvatar())) {
                ImageLoader.getInstance().displayImageUrlRound(user.getAvatar(), avatar);
            } else {
                avatar.setImageResource(R.drawable.default_avatar);
            }
        }
        tabView.setSelect(tabIndex);
        subTabView.setSelect(subTabIndex);
        updateSubTabVisibility();
    }

    public void setHeaderVisibility(int visibility) {
        headerView.setVisibility(visibility);
    }

    public void setTabIndex(int index) {
        tabIndex = index;
        tabView.setSelect(index);
        updateSubTabVisibility();
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setSubTabIndex(int index) {
        subTabIndex = index;
        subTabView.setSelect(index);
    }

    public int getSubTabIndex() {
        return subTabIndex;
    }

    public void setTabSelectListeners(TabSelectListener tabs, TabSelectListener subTabs) {
        this.tabListener = tabs;
        this.subTabListener = subTabs;
    }

    public void setHeaderCallback(HeaderCallback callback) {
        this.headerCallback = callback;
    }

    /** The user may have changed name or avatar on another screen. */
    public void onResume() {
        refresh();
    }

    /** The header holds nothing that runs in the background, so there is nothing to stop. */
    public void onStop() {
    }

    void updateSubTabVisibility() {
        subTabView.setVisibility(tabIndex == FAVORITES_TAB ? View.VISIBLE : View.GONE);
    }
}
