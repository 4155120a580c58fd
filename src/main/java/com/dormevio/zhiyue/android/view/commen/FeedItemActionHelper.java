package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ad.wellatro.WellaTroFeedHolder;
import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.article.ArticleItemHolder;
import com.dormevio.zhiyue.android.article.CommentItemHolder;
import com.dormevio.zhiyue.android.article.FeedCardViewHolder;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.article.PostItemHolder;
import com.dormevio.zhiyue.android.article.SubjectArticleViewHolder;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.userfollow.MixFeedClickMeta;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.navigation.JobItemHolder;

import java.util.Collections;

/**
 * Renders the rows of the mixed feed lists: picks a row's layout from its item type, makes the row's holder, binds
 * an item into it and routes its clicks (the open of the item to the FeedItemCallback and the article screen, clicks
 * inside the row to the MixFeedItemListener, a dislike to the DislikeListener). The listeners ride on the row's
 * FeedViewHolder tag, where the item holders look them up while they bind.
 */
public class FeedItemActionHelper {

    /** Told when a row is opened. */
    public interface FeedItemCallback {
        void onFeedItemClick(MixFeedItemBvo item);
    }

    /** Told of a click on a control inside a row (e.g. the follow button), with that control's id. */
    public interface MixFeedItemListener {
        void onItemClick(MixFeedItemBvo item, int viewId, View view, MixFeedClickMeta meta);
    }

    /** Told when the user dislikes a row: the list drops it. */
    public interface DislikeListener {
        void onDislike(MixFeedItemBvo item);
    }

    /** Removes a row's item from the list and from the server. */
    public interface FeedRemoveCallback {
        void onRemove(MixFeedItemBvo item);
    }

    /** Told of the article a row opens, with the clip and feed info it came with. */
    public interface ActionHandler {
        void articleHandle(VoArticleDetail detail, ClipMeta clipMeta, FeedInfoBvo feedInfo);
    }

    /** How a list shows and opens its rows; shared by all rows of a list. */
    public static class FeedItemSettings {
        boolean subjectView;
        boolean jobFeed;
        boolean enabled;
        boolean compactMode;
        boolean showLabels;
        boolean showDivider;
        String sort;
        String source;

        public boolean isSubjectView() {
            return subjectView;
        }

        public void setJobFeed(boolean jobFeed) {
            this.jobFeed = jobFeed;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setCompactMode(boolean compactMode) {
            this.compactMode = compactMode;
        }

        public void setShowLabels(boolean showLabels) {
            this.showLabels = showLabels;
        }

        public void setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /** The page the rows are opened from; stamped on each item as its from-page. */
        public void setSource(String source) {
            this.source = source;
        }
    }

    /** The tag of a feed row: the holder that binds its views and the listeners of its clicks. */
    public static class FeedViewHolder extends ListItemSupport.BaseViewHolder {
        final ItemHolder itemHolder;
        FeedItemCallback itemCallback;
        MixFeedItemListener itemListener;
        DislikeListener dislikeListener;

        FeedViewHolder(ItemHolder itemHolder) {
            this.itemHolder = itemHolder;
        }
    }

    final Activity activity;
    final ActionHandler actionHandler;
    final MixFeedItemListener defaultListener;
    final FeedRemoveCallback removeCallback;

    public FeedItemActionHelper(Activity activity) {
        this(activity, null, null, null);
    }

    public FeedItemActionHelper(Activity activity, ActionHandler actionHandler, MixFeedItemListener listener,
                                FeedRemoveCallback removeCallback) {
        this.activity = activity;
        this.actionHandler = actionHandler;
        this.defaultListener = listener;
        this.removeCallback = removeCallback;
    }

    public static int getLayoutId(MixFeedItemBvo item) {
        return getLayoutId(item, false);
    }

    /**
     * The row layout of an item by its type; with checkValid an item that fails isTypeValid gets the invalid row.
     * Job rows are not among isTypeValid's feed types, yet the job lists (JobFeedAdapter, ZhipinHotJobListAdapter)
     * ask with checkValid: a job always gets its row.
     */
    public static int getLayoutId(MixFeedItemBvo item, boolean checkValid) {
        if (item != null && MixFeedItemBvo.MIX_FEED_ITEM_TYPE_JOB.equals(item.getType())) {
            return R.layout.layout_job_list_item;
        }
        if (item == null || (checkValid && !item.isTypeValid())) {
            return R.layout.feed_item_invalid;
        }
        String type = item.getType();
        if (MixFeedItemBvo.MIX_FEED_ITEM_TYPE_LITTLE_VIDEO.equals(type) || MixFeedItemBvo.MIX_FEED_ITEM_TYPE_VIDEO.equals(type)) {
            return R.layout.item_little_video;
        } else if (MixFeedItemBvo.MIX_FEED_ITEM_TYPE_ARTICLE.equals(type)) {
            return R.layout.layout_item_list_posts;
        } else if (MixFeedItemBvo.MIX_FEED_ITEM_TYPE_SUBJECT_ARTICLE.equals(type)) {
            return R.layout.layout_item_list_subject;
        } else if (MixFeedItemBvo.MIX_FEED_ITEM_TYPE_COMMENT.equals(type)) {
            return R.layout.layout_item_list_comment;
        } else if (MixFeedItemBvo.MIX_FEED_ITEM_TYPE_WELLATRO_AD.equals(type)) {
            return R.layout.item_wellatro_ad;
        }
        return R.layout.feed_item_invalid;
    }

    /** The holder of a row inflated from layout; the invalid row gets one with no item holder, and is not bound. */
    public ListItemSupport.BaseViewHolder createViewHolder(View view, int layout) {
        if (layout == R.layout.item_little_video) {
            return new FeedCardViewHolder(view);
        }
        ItemHolder itemHolder;
        if (layout == R.layout.layout_item_list_posts) {
            itemHolder = new PostItemHolder(view);
        } else if (layout == R.layout.layout_item_list_subject) {
            itemHolder = new ArticleItemHolder(view);
        } else if (layout == R.layout.layout_item_list_comment) {
            itemHolder = new CommentItemHolder(view);
        } else if (layout == R.layout.layout_job_list_item) {
            itemHolder = new JobItemHolder(view);
        } else if (layout == R.layout.item_wellatro_ad) {
            itemHolder = new WellaTroFeedHolder(view, activity);
        } else {
            itemHolder = null;
        }
        return new FeedViewHolder(itemHolder);
    }

    /** Sets where the row's open (callback) and inner clicks (listener) go. */
    public FeedItemActionHelper bindListeners(View view, FeedItemCallback callback, MixFeedItemListener listener) {
        FeedViewHolder holder = holderOf(view);
        if (holder != null) {
            holder.itemCallback = callback;
            holder.itemListener = listener;
        }
        return this;
    }

    public FeedItemActionHelper bindDislikeListener(View view, DislikeListener listener) {
        FeedViewHolder holder = holderOf(view);
        if (holder != null) {
            holder.dislikeListener = listener;
        }
        return this;
    }

    /** Binds item into the row made by createViewHolder; a tap on the row opens the item. */
    public FeedItemActionHelper bindItem(View view, final MixFeedItemBvo item, ListItemSupport.ItemPosition position,
                                         final FeedItemSettings settings) {
        // Short videos: the videos of a row (a topic's video tab, two a row), or a feed's video post alone. The card
        // opens the player at its own video.
        if (item != null && view.getTag() instanceof FeedCardViewHolder) {
            ((FeedCardViewHolder) view.getTag()).setData(item.getVideoFeedItemBvo() != null ? item.getVideoFeedItemBvo()
                    : Collections.singletonList(item));
            return this;
        }
        final FeedViewHolder holder = holderOf(view);
        if (item == null || holder == null || holder.itemHolder == null) {
            return this;
        }
        if (position != null) {
            item.setPostion(position.getPosition());
        }
        if (settings != null && settings.source != null) {
            item.setFromPage(settings.source);
        }
        if (holder.itemListener == null) {
            holder.itemListener = defaultListener;
        }
        // Set before the holder binds, so a holder that routes the row's tap itself keeps its own listener.
        view.setOnClickListener(v -> openItem(holder, item, settings));
        if (holder.itemHolder instanceof SubjectArticleViewHolder) {
            ((SubjectArticleViewHolder) holder.itemHolder).setActionListener(settings);
        }
        holder.itemHolder.onUserAction(activity, null);
        holder.itemHolder.onFeedItemAction(activity, item, null);
        return this;
    }

    void openItem(FeedViewHolder holder, MixFeedItemBvo item, FeedItemSettings settings) {
        if (holder.itemCallback != null) {
            holder.itemCallback.onFeedItemClick(item);
        }
        VoArticleDetail article = item.getArticle();
        if (actionHandler != null) {
            actionHandler.articleHandle(article, item.getClipMeta(), item.getFeedInfo());
        }
        if (article != null) {
            new ArticleOpener(activity, item, settings).gotoArticleById(article.getId());
        }
    }

    static FeedViewHolder holderOf(View view) {
        Object tag = view != null ? view.getTag() : null;
        return tag instanceof FeedViewHolder ? (FeedViewHolder) tag : null;
    }

    public static MixFeedItemListener getItemActions(View view) {
        FeedViewHolder holder = holderOf(view);
        return holder != null ? holder.itemListener : null;
    }

    public static FeedItemCallback getItemCallback(View view) {
        FeedViewHolder holder = holderOf(view);
        return holder != null ? holder.itemCallback : null;
    }

    public static DislikeListener getDislikeListener(View view) {
        FeedViewHolder holder = holderOf(view);
        return holder != null ? holder.dislikeListener : null;
    }

    /**
     * Shows the comma-separated labels of a promoted item as small text chips in layout (at most maxCount, 0 for
     * all); the layout hides when there are none.
     */
    public static void bindCpcTag(Context context, LinearLayout layout, String cpcTag, int maxCount) {
        if (layout == null) {
            return;
        }
        layout.removeAllViews();
        int count = 0;
        if (StringUtils.hasContent(cpcTag)) {
            for (String tag : cpcTag.split(",")) {
                tag = tag.trim();
                if (tag.length() == 0) {
                    continue;
                }
                if (maxCount > 0 && count >= maxCount) {
                    break;
                }
                TextView label = new TextView(context);
                label.setText(tag);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
                label.setPadding(pad, 0, pad, 0);
                layout.addView(label);
                count++;
            }
        }
        layout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
