/*
 * Feeds a ListView for a corporate profile page: row 0 is a header view taken from
 * CorporateHomeHeaderView, and each later row shows one MixFeedItemBvo from the data list, offset
 * by one. getItemViewType maps the item's type string to a view type, createItemView inflates the
 * matching layout and attaches a holder as the view's tag, and getView reuses a recycled view only
 * when that tag fits the type. Clicks inside rows travel through the forwarder classes back to the
 * single ItemActionListener. Data changes go through notifyDataSetChanged, which first stops every
 * video.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.article.AgreeCommentItemHolder;
import com.dormevio.zhiyue.android.article.AgreeItemHolder;
import com.dormevio.zhiyue.android.article.ArticleItemHolder;
import com.dormevio.zhiyue.android.article.CommentItemHolder;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.article.PostItemHolder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.card.ForumItemHolder;
import com.dormevio.zhiyue.android.view.activity.localservice.LocalServiceDialog;
import com.dormevio.zhiyue.android.view.activity.order.ShopItemHolder;
import com.dormevio.zhiyue.android.view.activity.tickets.TicketItemHolder;
import com.dormevio.zhiyue.android.view.activity.vip.SpItemHolder;
import com.dormevio.zhiyue.android.view.navigation.JobItemHolder;
import com.dormevio.zhiyue.android.view.navigation.MyJobItemHolder;

import java.util.List;

public class CorporateFeedAdapter extends BaseAdapter{


    /**
     * Package-private so the forwarder classes can pass it on to the listener.
     */
    Context context;
    /**
     * Its uid is given to the post, ticket, job, forum, sp and shop holders in createItemView, so
     * it must be non-null before such rows are built.
     */
    VoCorporateProfile corporateProfile;
    /**
     * Receives every click the forwarders relay; it is read at click time, so setActionListener
     * must run before rows can be clicked.
     */
    ItemActionListener listener;
    private final LayoutInflater inflater;
    private final CorporateHomeHeaderView headerProvider;
    /**
     * The same list object passed to the constructor; setData and clearData change it in place
     * instead of replacing it, so the caller's list changes too.
     */
    List<MixFeedItemBvo> data;
    /**
     * Chooses which job layout and holder type 7 rows use; isViewOfType checks it as well so a job
     * row is not reused with the other holder.
     */
    private boolean isMyJobList;

    public CorporateFeedAdapter(Context context, List<MixFeedItemBvo> data,
                                CorporateHomeHeaderView headerProvider,
                                VoCorporateProfile corporateProfile, boolean isMyJobList) {
        this.context = context;
        this.data = data;
        this.corporateProfile = corporateProfile;
        this.inflater = LayoutInflater.from(context);
        this.headerProvider = headerProvider;
        this.isMyJobList = isMyJobList;
    }

    @Override
    public int getCount() {
        // One extra row for the header: with three items the list has four rows, and with a null
        // list only the header shows.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header row and a null list have no item; otherwise row n maps to item n - 1.
        return (data == null || position == 0) ? null : data.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Twelve types cover the values 0 through 11 returned below; -1 matches ListView's ignore
        // type, so invalid rows are never put in the recycler.
        return 12;
    }

    /**
     * Index into data of the row last passed to getItemViewType; createItemView hands it to a new
     * ForumItemHolder, which relies on getView calling getItemViewType just before building a
     * view.
     */
    private int dataPosition;

    @Override
    public int getItemViewType(int position) {
        // position 0 is the header view
        if (position == 0) {
            return 0;
        } else {
            dataPosition = position - 1;
            // A null entry gives a null type and falls through to -1, which shows the invalid-item
            // layout.
            String type = data.get(dataPosition) == null ? null : data.get(dataPosition).getType();

            if (StringUtils.equals(type, "article")) {
                return 1;
            } else if (StringUtils.equals(type, "comment")) {
                return 2;
            } else if (StringUtils.equals(type, "agree")) {
                return 4;
            } else if (StringUtils.equals(type, "subjectArticle")) {
                return 3;
            } else if (StringUtils.equals(type, "agreeComment")) {
                return 5;
            } else if (StringUtils.equals(type, "ticket")) {
                return 6;
            } else if (StringUtils.equals(type, "job")) {
                return 7;
            } else if (StringUtils.equals(type, "post")) {
                return 8;
            } else if (StringUtils.equals(type, "rim")) {
                return 9;
            } else if (StringUtils.equals(type, "shop")) {
                return 10;
            } else if (StringUtils.equals(type, "service")) {
                return 11;
            } else {
                // Unrecognised or null type strings map here.
                return -1;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            // The header view comes from the provider on every call; convertView is ignored for
            // it.
            return headerProvider.getHeaderView();
        }
        View convertView2 = convertView;
        // A recycled view is used only if it carries a holder matching the type; for example a
        // CommentItemHolder view offered for an agree row (type 4) fails the check and a new view
        // is built.
        if (convertView2 == null || convertView2.getTag() == null || !isViewOfType(convertView2.getTag(), type)) {
            convertView2 = createItemView(type);
        }
        ItemHolder holder = (ItemHolder) convertView2.getTag();
        // Invalid rows carry no holder, so they skip binding and keep their static layout.
        if (holder != null) {
            MixFeedItemBvo item = data.get(position -1);
            // The list entry itself is stamped with its data index and a profile origin before the
            // holder binds it, so these fields change on the shared items.
            item.setPostion(position - 1);
            item.setFrom("profile");
            item.isFromProfile = true;
            holder.onUserAction(context, null);
            holder.onFeedItemAction(context, item, null);
        }
        return convertView2;
    }

    private View createItemView(int type) {
        Object tag;
        View convertView2;

        // Each case pairs one layout with the holder that isViewOfType expects for that type;
        // types 2, 4 and 5 share the comment layout and differ only by holder.
        switch (type) {

            case 1:
                convertView2 = inflater.inflate(R.layout.layout_item_list_posts, null);
                tag = new PostItemHolder(convertView2);
                ((PostItemHolder)tag).setUserId(corporateProfile.getUid());
                break;
            case 2:
                convertView2 = inflater.inflate(R.layout.layout_item_list_comment, null);
                tag = new CommentItemHolder(convertView2);
                break;
            case 3:
                convertView2 = inflater.inflate(R.layout.layout_item_list_subject, null);
                tag = new ArticleItemHolder(convertView2);
                break;
            case 4:
                convertView2 = inflater.inflate(R.layout.layout_item_list_comment,  null);
                tag = new AgreeItemHolder(convertView2);
                break;
            case 5:
                convertView2 = inflater.inflate(R.layout.layout_item_list_comment,  null);
                tag = new AgreeCommentItemHolder(convertView2);
                break;
            case 6:
                convertView2 = inflater.inflate(R.layout.layout_my_ticket_list_item, null);
                tag = new TicketItemHolder(convertView2);
                ((TicketItemHolder)tag).setUserId(corporateProfile.getUid());
                break;
            case 7:
                // The flag set in the constructor picks between the own-jobs layout and the
                // regular job layout.
                if(isMyJobList) {
                    convertView2 = inflater.inflate(R.layout.layout_my_job_list_item,  null);
                    tag = new MyJobItemHolder(convertView2);
                    ((MyJobItemHolder)tag).setUserId(corporateProfile.getUid());
                } else {
                    convertView2 = inflater.inflate(R.layout.layout_job_list_item,  null);
                    tag = new JobItemHolder(convertView2);
                    ((JobItemHolder)tag).setUserId(corporateProfile.getUid());
                }
                break;
            case 8:
                convertView2 = inflater.inflate(R.layout.forum_item_normal, null);
                // dataPosition still holds the index set by the getItemViewType call at the start
                // of getView.
                tag = new ForumItemHolder(convertView2, this.context, dataPosition);
                ((ForumItemHolder)tag).setListener(new ArticleActionForwarder(this));
                ((ForumItemHolder)tag).setUserId(corporateProfile.getUid());
                break;
            case 9:
                convertView2 = inflater.inflate(R.layout.sp_list_item, null);
                tag = new SpItemHolder(convertView2, this.context);
                ((SpItemHolder)tag).setListener(new SpActionForwarder(this));
                ((SpItemHolder)tag).setUserId(corporateProfile.getUid());
                break;
            case 10:
                convertView2 = inflater.inflate(R.layout.shop_list_item, null);
                tag = new ShopItemHolder(convertView2);
                ((ShopItemHolder) tag).setListener(new ShopActionForwarder(this));
                ((ShopItemHolder) tag).setUserId(corporateProfile.getUid());
                break;
            case 11:
                convertView2 = inflater.inflate(R.layout.local_service_item_layout, null);
                tag = new LocalServiceDialog(convertView2, this.context);
                ((LocalServiceDialog)tag).setListener(new ServiceActionForwarder(this));
                break;
            // Unknown items get a plain invalid layout with no holder, so getView binds nothing to
            // it.
            case -1:
                convertView2 = inflater.inflate(R.layout.feed_item_invalid, null);
                tag = null;
                break;
            default:
                convertView2 = null;
                tag = null;
                break;
        }
        // The tag is what getView reads as the holder and what isViewOfType compares on reuse.
        convertView2.setTag(tag);

        return convertView2;
    }

    private boolean isViewOfType(Object tag, int type) {
        // Mirrors createItemView: a tag passes only if its holder class matches the type, and for
        // type 7 only if it also matches isMyJobList.
        return type == 1 && tag instanceof PostItemHolder || type==4 && tag instanceof AgreeItemHolder
                || type == 2 && tag instanceof CommentItemHolder
                || type == 3 && tag instanceof ArticleItemHolder
                || type==5 && tag instanceof AgreeCommentItemHolder
                || type==6 && tag instanceof TicketItemHolder
                || type==7 && tag instanceof JobItemHolder && !isMyJobList
                || type==7 && tag instanceof MyJobItemHolder && isMyJobList
                || type==8 && tag instanceof ForumItemHolder
                || type==9 && tag instanceof SpItemHolder
                || type==10 && tag instanceof ShopItemHolder
                || type==11 && tag instanceof LocalServiceDialog
                || type == -1 && tag instanceof AgreeCommentItemHolder;
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the held list is emptied and
     * refilled, then the view refreshes.
     */
    public void setData(List<MixFeedItemBvo> data) {
        if (data != null) {
            this.data.clear();
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Leaves only the header row.
     */
    public void clearData() {
        this.data.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Stops every video player first so none keeps playing inside a row that is about to be
        // rebound.
        Jzvd.releaseAllVideos();
        super.notifyDataSetChanged();
    }

    public void setActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Single receiver for clicks on articles, sp items, shop items and local services, each
     * reached through its matching forwarder class.
     */
    public interface ItemActionListener {
        void onArticleAction(Article data, Context context, View view);
        void onSpAction(SpItem item, Context context, View view);
        void onShopAction(OrderItemMeta item, Context context, View view);
        void onServiceAction(View view);
    }

}
