/*
 * Backs a list that shows a profile header followed by mixed feed items, choosing a card layout
 * for each item from its type string. Position 0 is always the header from the header provider,
 * and position n shows data element n-1. getView asks getItemViewType first, which records the
 * item index in currentPosition, then reuses a recycled view only when its tagged holder fits the
 * type, otherwise inflating a new card. Clicks from post, SpItemHolder, shop and service cards
 * come back through small bridge objects to the single ItemActionListener, and every data refresh
 * first releases video players.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.order.ShopItemHolder;

import java.util.List;

public class ProfileFeedAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Passed to holders, and forwarded with each click by the bridge classes, which is why it has
     * package access.
     */
    Context context;
    /**
     * The caller's list; setData and clearData change it in place instead of replacing it.
     */
    List<MixFeedItemBvo> data;
    /**
     * Handed to every holder on each bind.
     */
    User user;
    /**
     * Null until setItemListener is called; the bridges read it on each click.
     */
    ItemActionListener itemListener;
    private final com.dormevio.zhiyue.android.view.activity.vip.ProfileHeaderProvider headerProvider;
    /**
     * Read by createItemView when building a post card, so getItemViewType must set it just
     * before.
     */
    private int currentPosition;// 最近一次计算类型的条目位置

    public ProfileFeedAdapter(Context c, List<MixFeedItemBvo> data, com.dormevio.zhiyue.android.view.activity.vip.ProfileHeaderProvider headerProvider, User user) {
        this.context = c;
        this.data = data;
        this.user = user;
        this.inflater = LayoutInflater.from(context);
        this.headerProvider = headerProvider;
    }

    @Override
    public int getCount() {

        // One extra row for the header, so five items give a count of 6 and a null list still
        // shows the header alone.
        return (data != null) ? 1 + data.size() : 1;

    }

    @Override
    public Object getItem(int position) {
        // The header row and a null list give null; otherwise the index shifts by one, so position
        // 3 returns data element 2.
        return (data != null && position > 0) ? data.get(position - 1) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    @Override
    public int getViewTypeCount() {
        // Counts the header type 0 and the card types 1 to 9.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0; // header
        else
            currentPosition = position - 1;

        // A null element gives a null type instead of being dereferenced.
        final String itemType = (data.get(currentPosition) == null) ? null : data.get(currentPosition).getType();

        // The codes are not in list order (agree is 4, subjectArticle is 3); matchesViewType and
        // createItemView use the same numbers, so all three must change together.
        if (StringUtils.equals(itemType, "article"))
            return 1;
        else if (StringUtils.equals(itemType, "comment"))
            return 2;
        else if (StringUtils.equals(itemType, "agree"))
            return 4;
        else if (StringUtils.equals(itemType, "subjectArticle"))
            return 3;
        else if (StringUtils.equals(itemType, "agreeComment"))
            return 5;
        else if (StringUtils.equals(itemType, "post"))
            return 6;
        else if (StringUtils.equals(itemType, "rim"))
            return 7;
        else if (StringUtils.equals(itemType, "shop"))
            return 8;
        else if (StringUtils.equals(itemType, "service"))
            return 9;
        else
            return -1;// 未知类型
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Must run before createItemView, since it sets currentPosition, which post cards need.
        final int type = getItemViewType(position);
        if (type == 0) {
            // The header view comes from the provider each time and convertView is ignored for it.
            return headerProvider.getHeaderView();
        } else {

            // A recycled view is reused only when its holder class fits the type; the unknown-type
            // card carries no holder tag, so it is inflated anew on every bind.
            if (convertView == null || convertView.getTag() == null
                    || !matchesViewType(convertView.getTag(), type)) {
                convertView = createItemView(type);
            }

            final ItemHolder holder = (ItemHolder) convertView.getTag();
            // Skips binding for the unknown-type card, whose tag is null.
            if (holder != null) {
                final MixFeedItemBvo bvo = data.get(position - 1);
                // The item is marked with its data index and profile origin before the holder
                // reads it.
                bvo.setPostion(position - 1);
                bvo.setFrom("profile");
                bvo.isFromProfile = true;
                // The user is applied before the item itself is bound.
                holder.onUserAction(context, user);
                holder.onFeedItemAction(context, bvo, user);
            }
        }
        return convertView;
    }

    /**
     * Inflates the card layout for the type and stores its holder as the view tag, which getView
     * and matchesViewType read back.
     */
    private View createItemView(int viewType) {
        Object holder;
        View view = null;
        switch (viewType) {
            case 0:
                // 该位置不会被调用到
                holder = null;
                break;
            case 1:
                // 文章卡片
                view = inflater.inflate(R.layout.layout_item_list_posts, null);
                holder = new PostItemHolder(view);
                break;
            case 2:
                // 评论卡片
                view = inflater.inflate(R.layout.layout_item_list_comment, null);
                holder = new CommentItemHolder(view);
                break;
            case 3:// 专题
                view = inflater.inflate(R.layout.layout_item_list_subject, null);
                holder = new ArticleItemHolder(view);
                break;
            case 4:// 赞了
                // Agree cards share the comment layout but use their own holder.
                view = inflater.inflate(R.layout.layout_item_list_comment, null);
                holder = new AgreeItemHolder(view);
                break;
            case 5:// 赞了评论了
                view = inflater.inflate(R.layout.layout_item_list_comment, null);
                holder = new AgreeCommentItemHolder(view);
                break;
            case 6:// 帖子
                view = inflater.inflate(R.layout.forum_item_normal, null);
                // Takes currentPosition, the index just stored by getItemViewType, and routes its
                // clicks through ArticleClickBridge.
                holder = new com.dormevio.zhiyue.android.view.activity.card.ForumItemHolder(view, context, currentPosition);
                ((com.dormevio.zhiyue.android.view.activity.card.ForumItemHolder) holder).setListener(new ArticleClickBridge(this));
                break;
            case 7:// 周边
                view = inflater.inflate(R.layout.sp_list_item, null);
                holder = new com.dormevio.zhiyue.android.view.activity.vip.SpItemHolder(view, context);
                ((com.dormevio.zhiyue.android.view.activity.vip.SpItemHolder) holder).setListener(new SpItemClickBridge(this));
                break;
            case 8:// 商品
                view = inflater.inflate(R.layout.shop_list_item, null);
                holder = new ShopItemHolder(view);
                ((ShopItemHolder) holder).setListener(new OrderItemClickBridge(this));
                break;
            case 9:// 服务
                view = inflater.inflate(R.layout.local_service_item_layout, null);
                holder = new com.dormevio.zhiyue.android.view.activity.localservice.LocalServiceDialog(view, context);
                ((com.dormevio.zhiyue.android.view.activity.localservice.LocalServiceDialog) holder).setListener(new ServiceItemClickBridge(this));
                break;
            case -1:// 未适配卡片
                // Unknown types get a placeholder view without a holder, so no data is bound to
                // it.
                view = inflater.inflate(R.layout.feed_item_invalid, null);
                holder = null;
                break;

            default:
                holder = null;
                break;
        }
        view.setTag(holder);
        return view;
    }

    /**
     * Header type 0 and unknown type -1 never match, so such views are never reused for a card.
     */
    private boolean matchesViewType(Object tag, int type) {
        return (type == 1 && tag instanceof PostItemHolder)
                || (type == 4 && tag instanceof AgreeItemHolder)
                || (type == 2 && tag instanceof CommentItemHolder)
                || (type == 3 && tag instanceof ArticleItemHolder)
                || (type == 5 && tag instanceof AgreeCommentItemHolder)
                || (type == 6 && tag instanceof com.dormevio.zhiyue.android.view.activity.card.ForumItemHolder)
                || (type == 7 && tag instanceof com.dormevio.zhiyue.android.view.activity.vip.SpItemHolder)
                || (type == 8 && tag instanceof ShopItemHolder)
                || (type == 9 && tag instanceof com.dormevio.zhiyue.android.view.activity.localservice.LocalServiceDialog);
    }

    /**
     * Copies the new items into the existing list so the caller's reference stays current; null
     * input is ignored and leaves the list unchanged.
     */
    public void setData(List<MixFeedItemBvo> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Leaves only the header row, since getCount then returns 1.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Receives card clicks; each call except onServiceItemClick gets the adapter's context added
     * by its bridge.
     */
    public interface ItemActionListener {

        void onArticleClick(Article article, Context context, View v);

        void onOrderItemClick(OrderItemMeta info, Context context, View view);

        void onSpItemClick(SpItem info, Context context, View view);

        void onServiceItemClick(View view);
    }

    /**
     * Must be set before any bridged card is clicked, since the bridges call it directly.
     */
    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Releases every video player before the list redraws its cards.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }
}
