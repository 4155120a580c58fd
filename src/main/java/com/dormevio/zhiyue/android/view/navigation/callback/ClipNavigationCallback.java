/*
 * Turns a clip picked in the navigation into a CardHolder and starts the main feed frame through
 * MainActivityFactory. openFeed copies the given clip settings onto a new holder. openTag builds a
 * holder for one tag of an existing clip, reusing its clip id, feed type, show type, tags, params,
 * sort, sub and lbs. The short overloads pass null link data and show the clip tag.
 */
package com.dormevio.zhiyue.android.view.navigation.callback;

import android.content.Context;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.jump.MainActivityFactory;
import com.dormevio.zhiyue.android.view.activity.main.CardHolder;
import com.dormevio.zhiyue.android.view.activity.main.MainFeed;

import java.util.List;
import java.util.Map;

/**
 * 从栏目导航打开一个栏目的信息流页面
 */
public class ClipNavigationCallback {

    final Context context;

    public ClipNavigationCallback(Context context) {
        this.context = context;
    }

    public void openFeed(int showType, String title, MainFeed.FeedType feedType, String clipId, String tag, String sort,
                         int sub, boolean lbs, boolean column, boolean fromFeed, List<ClipMeta.Tag> tags,
                         boolean showSearch, Map<String, String> params) {
        // A null linkId and linkName keep the given title and leave the source parameter null.
        openFeed(showType, title, feedType, clipId, tag, sort, sub, lbs, column, fromFeed, tags, showSearch, params,
                null, null);
    }

    /**
     * 链接栏目：linkId 作为信息流的来源参数，有 linkName 时作标题
     */
    public void openFeed(int showType, String title, MainFeed.FeedType feedType, String clipId, String tag, String sort,
                         int sub, boolean lbs, boolean column, boolean fromFeed, List<ClipMeta.Tag> tags,
                         boolean showSearch, Map<String, String> params, String linkId, String linkName) {
        // A linkName with content replaces the title: title "News" with linkName "Local news"
        // opens as "Local news".
        CardHolder holder = new CardHolder(clipId, StringUtils.hasContent(linkName) ? linkName : title, feedType,
                showType, showSearch, true, tags, params);
        holder.setTag(tag);
        holder.setSort(sort);
        holder.setSub(sub);
        holder.setLbs(lbs);
        holder.setColumn(column);
        holder.setSourceParam(linkId);
        // 从信息流中打开时带转场动画
        if (fromFeed) {
            MainActivityFactory.startMainFrame(context, holder);
        } else {
            MainActivityFactory.startMainFrameNoAnim(context, holder);
        }
    }

    public void openTag(CardHolder clip, String tagId, String tagName) {
        openTag(clip, tagId, tagName, true);
    }

    /**
     * 打开栏目中的一个标签
     */
    public void openTag(CardHolder clip, String tagId, String tagName, boolean showClipTag) {
        // A tag page turns search off and takes the tag name as its title. Column and source
        // parameter are not copied from the clip.
        CardHolder holder = new CardHolder(clip.getClipId(), tagName, clip.getFeedType(), clip.getShowType(), false,
                true, clip.getTags(), clip.getParams());
        holder.setTag(tagId);
        holder.setSort(clip.getSort());
        holder.setSub(clip.getSub());
        holder.setLbs(clip.isLbs());
        holder.setShowClipTag(showClipTag);
        // Tag pages always open with the animated start.
        MainActivityFactory.startMainFrame(context, holder);
    }
}
