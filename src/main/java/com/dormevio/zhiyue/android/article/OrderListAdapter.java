/*
 * Builds the view holder for order rows in a load-more list. The constructor passes everything to
 * BaseListAdapter. createViewHolder caches each inflated row's text, image and action views once.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

/**
 * ProductMeta is this class's own type parameter, so it does not refer to the model class of that
 * name.
 */
public class OrderListAdapter<ProductMeta> extends BaseListAdapter<ProductMeta> {

	public class OrderViewHolder extends ListItemSupport.BaseViewHolder {
		public RoundImageView portrait; // 头像
		public TextView tvName; // 人名
		public TextView status; // 状态
		public RoundImageView bigPortrait; // 大头像
		public TextView description; // 描述
		public TextView money; // 金额
		
		/**
		 * Looked up without a cast, so any view type with that id fits.
		 */
		public View actionLayout;
		public Button shareButton;
		public Button orderButton;
		public Button cancelButton;
	}

	public OrderListAdapter(Activity activity, int resource, LoadMoreListView listview, View emptyView, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener load) {
		super(activity, resource, listview, emptyView, itemBinder, load);
	}
	
	/**
	 * Buttons are looked up in cancel, order, share order, unlike their declaration order. Each id
	 * must be in the row layout or its field stays null.
	 */
	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View view) {
		OrderViewHolder holder = new OrderViewHolder();
		holder.portrait = (RoundImageView) view.findViewById(R.id.riv_isi_portrait);
		holder.tvName = (TextView) view.findViewById(R.id.tv_isi_name);
		holder.status = (TextView) view.findViewById(R.id.tv_isi_status);
		holder.bigPortrait = (RoundImageView) view.findViewById(R.id.riv_isi_portrait_big);
		holder.description = (TextView) view.findViewById(R.id.tv_isi_desc);
		holder.money = (TextView) view.findViewById(R.id.tv_isi_money);
		
		holder.actionLayout = view.findViewById(R.id.ll_isc_action);
		holder.cancelButton = (Button) view.findViewById(R.id.bt_isc_cancle);
		holder.orderButton = (Button) view.findViewById(R.id.bt_isc_order);
		holder.shareButton = (Button) view.findViewById(R.id.bt_isc_share);
		return holder;
	}
}
