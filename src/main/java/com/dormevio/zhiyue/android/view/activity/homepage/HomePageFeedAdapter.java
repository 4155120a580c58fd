/*
 * List adapter for the profile page that puts the header view at row 0 and one feed item in each
 * later row, so row n shows data item n-1. getItemViewType maps an item's type string to a view
 * type, and createItemView inflates the matching layout and holder. getView reuses a recycled row
 * only when its tagged holder fits that type, then binds the item and the current user.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.article.AgreeCommentItemHolder;
import com.dormevio.zhiyue.android.article.AgreeItemHolder;
import com.dormevio.zhiyue.android.article.ArticleItemHolder;
import com.dormevio.zhiyue.android.article.CommentItemHolder;
import com.dormevio.zhiyue.android.article.ItemHolder;
import com.dormevio.zhiyue.android.article.PostsViewHolder;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.navigation.LocalServiceListHolder;
import com.dormevio.zhiyue.android.view.navigation.SellItemListHolder;
import com.dormevio.zhiyue.android.view.navigation.TicketListHolder;

import java.util.List;

public class HomePageFeedAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * May be null, in which case only the header row is shown.
	 */
	private List<MixFeedItemBvo> data;
private PersonalHomePageHeaderView headerView;
	/**
	 * Set by every getItemViewType call to the data index of the row just typed.
	 */
	private int lastItemIndex;
	private Context context;

	private User user;
	/**
	 * Called through LocalServiceAdapterBridge when a local service list row acts, so setListener
	 * must be called before such a row is used.
	 */
	AdapterListener listener;

	public HomePageFeedAdapter(Context context, List<MixFeedItemBvo> data,
			PersonalHomePageHeaderView headerView, User user) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.user = user;
		this.headerView=headerView;
	}

	@Override
	public int getCount() {
		// One extra row for the header: three items give a count of 4, and a null list still gives
		// 1.
		return data != null ? data.size() + 1 : 1;
	}

	@Override
	public Object getItem(int position) {
		return data != null && position > 0 ? data.get(position - 1) : null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int type = getItemViewType(position);
		// position 0 is the profile header, feed items start at 1
		if (type == 0){
			return headerView.getHeaderView();
		}

		ItemHolder holder;
		// A recycled row is kept only if its tag is the holder class this type needs. Types 2, 4
		// and 5 share a layout but not a holder, so a comment row is rebuilt for an agree item.
		if (convertView == null || convertView.getTag() == null
				|| !matchesViewType(convertView.getTag(), type)) {
			convertView = createItemView(type);
		}

		holder = (ItemHolder) convertView.getTag();
		// Unknown types get a blank View with a null tag, so nothing is bound to it.
		if (holder != null) {
			MixFeedItemBvo item = data.get(position-1);
			// Before binding, the item is stamped with its zero-based data index and marked as
			// shown from the profile.
			item.setPostion(position-1);
			item.setFrom("profile");
			item.isFromProfile= true;
			holder.onUserAction(context, user);
			holder.onFeedItemAction(context, item, user);
		}

		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// Row 0 is always type 0, feed types run from 1 to 8, and -1 means an unknown type or a
		// null item. Example: a "comment" item at row 3 is read from index 2 and gives 2.
		if (position == 0){
			return 0;
		}
		String type1 = null;
		lastItemIndex=position-1;
		if (data.get(lastItemIndex) != null) {
			type1 = data.get(lastItemIndex).getType();
		}
		if (StringUtils.equals(type1, "article"))
			return 1;
		else if (StringUtils.equals(type1, "comment"))
			return 2;
		else if (StringUtils.equals(type1, "agree"))
			return 4;
		else if (StringUtils.equals(type1, "subjectArticle"))
			return 3;
		else if (StringUtils.equals(type1, "agreeComment"))
			return 5;
		else if (StringUtils.equals(type1, "profileSellItems"))
			return 8;
		else if (StringUtils.equals(type1, "profileLocalServices"))
			return 6;
		else if (StringUtils.equals(type1, "profileTickets"))
			return 7;

		return -1;
	}

	public void setData(List<MixFeedItemBvo> data) {
		// A null argument is ignored and triggers no refresh. Otherwise the held list is cleared
		// and refilled, so the caller's list is copied, not kept.
		if (data != null) {
			this.data.clear();
			this.data.addAll(data);
			notifyDataSetChanged();
		}
	}

	public void setUserInfo(User user) {
		this.user = user;
	}

	private View createItemView(int type) {
		View convertView = null;
		ListItemSupport.BaseViewHolder holder = null;
		switch (type) {
		case 1:
			convertView = inflater.inflate(
					R.layout.layout_item_list_my_posts, null);
			holder = new PostsViewHolder(convertView);
			break;
		case 2:
			convertView = inflater.inflate(R.layout.layout_item_list_comment,
					null);
			holder = new CommentItemHolder(convertView);
			break;
		case 4:
			convertView = inflater.inflate(R.layout.layout_item_list_comment,
					null);
			holder = new AgreeItemHolder(convertView);
			break;
		case 3:
			convertView = inflater.inflate(R.layout.layout_item_list_subject,
					null);
			holder = new ArticleItemHolder(convertView);
			break;
		case 5:
			convertView = inflater.inflate(R.layout.layout_item_list_comment,
					null);
			holder = new AgreeCommentItemHolder(convertView);
			break;
		case 6:
			convertView = inflater.inflate(
					R.layout.layout_multi_local_service_list, null);
			// The service, ticket and sell rows cast the context to Activity, so the adapter must
			// be built with an Activity for these types.
			holder = new LocalServiceListHolder(convertView, (Activity) context );
			((LocalServiceListHolder) holder).setUser(user);
			((LocalServiceListHolder) holder).setListener(new LocalServiceAdapterBridge(this));
			break;
		case 7:
			convertView = inflater.inflate(
					R.layout.layout_multi_ticket_list, null);
			holder = new TicketListHolder(convertView, (Activity) context );
			((TicketListHolder) holder).setUser(user);
			break;
		case 8:
			convertView = inflater.inflate(
					R.layout.layout_multi_sell_list, null);
			holder = new SellItemListHolder(convertView, (Activity) context );
			((SellItemListHolder) holder).setUser(user);
			break;
		default:
			convertView = new View(context);
			break;
		}

		// The holder is stored as the tag so getView and matchesViewType can find it on reuse; the
		// default case stores null.
		convertView.setTag(holder);
		return convertView;
	}

	private boolean matchesViewType(Object tag, int type) {
		return type == 1 && tag instanceof PostsViewHolder || type == 4
				&& tag instanceof AgreeItemHolder || type == 2
				&& tag instanceof CommentItemHolder || type == 3
				&& tag instanceof ArticleItemHolder || type == 5
				&& tag instanceof AgreeCommentItemHolder || type == 6
				&& tag instanceof LocalServiceListHolder || type==8 && tag
				instanceof SellItemListHolder || type==7 && tag
				instanceof TicketListHolder;
	}

	@Override
	public int getViewTypeCount() {
		// Must be greater than every non-negative type getItemViewType returns, the largest being
		// 8.
		return 10;
	}

	@Override
	public void notifyDataSetChanged() {
		// All videos are released before rows are rebound, so a player in a recycled row does not
		// keep playing.
		Jzvd.releaseAllVideos();
		super.notifyDataSetChanged();
	}

	public interface AdapterListener {
		void onActionRequested();
	}

	public void setListener(AdapterListener listener) {
		this.listener = listener;
	}
}
