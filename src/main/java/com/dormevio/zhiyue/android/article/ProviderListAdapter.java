/*
 * Builds the view holder for provider rows and sizes their three image frames. The constructor
 * computes one square side from the screen width. createViewHolder applies that side to every row
 * it sets up, so all rows share the same frame size, and getItemSize exposes it to callers.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

/**
 * ProviderMeta is the class's own type parameter, not the model class, so any element type is
 * accepted.
 */
public class ProviderListAdapter<ProviderMeta> extends BaseListAdapter<ProviderMeta> {

	public class ProviderViewHolder extends ListItemSupport.BaseViewHolder {
		public RoundImageView avatar;
		public TextView attention; // 关注
		public TextView name;
		public TextView telephone;
		public TextView subtitle;
		public TextView age;
		public TextView number;
		public ImageView verifiedIcon;
		public TextView serviceObject;
		public TextView service1;
		public TextView service2;
		public TextView service3;
		public TextView distance;
		public TextView desc;
		public RoundImageView image1;
		public RoundImageView image2;
		public RoundImageView image3;
		public TextView money1;
		public TextView money2;
		public TextView money3;
		public FrameLayout imageFrame1;
		public FrameLayout imageFrame2;
		public FrameLayout imageFrame3;
		public LinearLayout imageContainer;
		public RatingBar ratingBar;
		public TextView orderNumber;
		public TextView official; // 官方
		public View callButton; // call
	}

    float density;
	/**
	 * Horizontal amounts in dp; the constructor multiplies them by density to get pixels.
	 */
	private int left = 71, spacing = 20, right = 15;

	public ProviderListAdapter(Activity activity, int resource, LoadMoreListView listview, View emptyView, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener load) {
		super(activity, resource, listview, emptyView, itemBinder, load);
		density = activity.getResources().getDisplayMetrics().density;
		// The screen width minus the reserved pixels, split into three. Example: 1080 px wide at
		// density 3 subtracts 106 × 3 = 318 px, leaving 762, so each side is 254 px; the int cast
		// drops any fraction.
		itemSize = (int) ((activity.getResources().getDisplayMetrics().widthPixels - (left+spacing+right) * density) / 3);
	}
	
	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * so the computed size is not reset to 0.
	 */
	private int itemSize = 0;
	
	public int getItemSize() {
		return itemSize;
	}

	/**
	 * Each frame gets its own LayoutParams object, with width and height both itemSize and weight
	 * 1, so the three frames start as equal squares.
	 */
	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View view) {
		ProviderViewHolder holder = new ProviderViewHolder();
		holder.avatar = (RoundImageView) view.findViewById(R.id.riv_isa);
		holder.subtitle = (TextView) view.findViewById(R.id.tv_isa_sub);
		holder.verifiedIcon = (ImageView) view.findViewById(R.id.iv_isa_v);
		holder.age = (TextView) view.findViewById(R.id.tv_isa_age);
		holder.attention = (TextView) view.findViewById(R.id.tv_isa_attention);
		holder.number = (TextView) view.findViewById(R.id.tv_isa_number);
		holder.name = (TextView) view.findViewById(R.id.tv_isa_name);
		holder.serviceObject = (TextView) view.findViewById(R.id.tv_isa_service_obj);
		holder.service1 = (TextView) view.findViewById(R.id.tv_isa_service1);
		holder.service2 = (TextView) view.findViewById(R.id.tv_isa_service2);
		holder.service3 = (TextView) view.findViewById(R.id.tv_isa_service3);
		holder.distance = (TextView) view.findViewById(R.id.tv_isa_distance);
		holder.desc = (TextView) view.findViewById(R.id.tv_isa_desc);
		holder.image1 = (RoundImageView) view.findViewById(R.id.iv_isa_image1);
		holder.image2 = (RoundImageView) view.findViewById(R.id.iv_isa_image2);
		holder.image3 = (RoundImageView) view.findViewById(R.id.iv_isa_image3);
		holder.money1 = (TextView) view.findViewById(R.id.tv_isa_money1);
		holder.money2 = (TextView) view.findViewById(R.id.tv_isa_money2);
		holder.money3 = (TextView) view.findViewById(R.id.tv_isa_money3);
		holder.imageFrame1 = (FrameLayout) view.findViewById(R.id.fl_isa_image1);
		holder.imageFrame2 = (FrameLayout) view.findViewById(R.id.fl_isa_image2);
		holder.imageFrame3 = (FrameLayout) view.findViewById(R.id.fl_isa_image3);
		holder.imageContainer = (LinearLayout) view.findViewById(R.id.ll_isa_image_container);
		LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(itemSize,itemSize,1);
		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(itemSize,itemSize,1);
		LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(itemSize,itemSize,1);
		holder.imageFrame1.setLayoutParams(param1);
		holder.imageFrame2.setLayoutParams(param2);
		holder.imageFrame3.setLayoutParams(param3);
		holder.orderNumber = (TextView) view.findViewById(R.id.tv_isa_order_number);
		holder.ratingBar = (RatingBar) view.findViewById(R.id.rb_isa_number);
		holder.telephone = (TextView) view.findViewById(R.id.tv_isa_telephone);
		holder.official = (TextView) view.findViewById(R.id.tv_isa_guan);
		holder.callButton = view.findViewById(R.id.ll_isa_call);
		return holder;
	}
}
