/*
 * Adapter for the product list that builds each row's ProductViewHolder by looking up the row's
 * views once, when the row view is created. BaseListAdapter does the paging, the empty view and
 * the binding through the item binder, so this class only supplies the holder. Each holder belongs
 * to the controller instance passed in.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * The product rows of ProductListController: each row keeps a ProductViewHolder with the views
 * that bindView fills.
 */
class ProductListAdapter extends BaseListAdapter<ProductMeta> {
	final ProductListController controller;

	ProductListAdapter(ProductListController controller, Activity activity, int resource,
			LoadMoreListView listView, View emptyView, ListItemSupport.ItemBinder itemBinder,
			BaseListAdapter.LoadMoreListener load) {
		super(activity, resource, listView, emptyView, itemBinder, load);
		this.controller = controller;
	}

	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View view) {
		// controller.new is needed because ProductViewHolder is a non-static inner class of
		// ProductListController.
		ProductListController.ProductViewHolder holder = controller.new ProductViewHolder();
		holder.itemLayout = (ViewGroup) view.findViewById(R.id.sli_ll_item);
		holder.categoryTag = (TextView) view.findViewById(R.id.sli_tv_category);
		holder.title = (TextView) view.findViewById(R.id.sli_tv_title);
		holder.status = (TextView) view.findViewById(R.id.sli_tv_status);
		holder.desc = (TextView) view.findViewById(R.id.sli_tv_desc);
		holder.cover = (ImageView) view.findViewById(R.id.sli_iv_cover);
		holder.price = (TextView) view.findViewById(R.id.sli_tv_price);
		holder.ownerActions = (ViewGroup) view.findViewById(R.id.sli_ll_owner_actions);
		// Left as a plain View with no cast, so the layout may use any view type for it.
		holder.viewerActions = view.findViewById(R.id.sli_ll_viewer_actions);
		holder.editButton = (TextView) view.findViewById(R.id.sli_tv_edit);
		holder.suspendButton = (TextView) view.findViewById(R.id.sli_tv_suspend);
		holder.deleteButton = (TextView) view.findViewById(R.id.sli_tv_delete);
		// resumeButton is found by the id text_share_btn, not by an sli_ id like the other views.
		holder.resumeButton = (TextView) view.findViewById(R.id.text_share_btn);
		return holder;
	}
}
