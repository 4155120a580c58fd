/*
 * Drives the list of service products for one provider. setupAdapter builds the adapter with an
 * item binder and an empty-state callback that both call back into this controller, then starts
 * the first load. bindView fills each reused row from a ProductMeta, choosing labels and buttons
 * from the product status and the editable and canManage flags. Network calls go through two API
 * helpers, and their results arrive in separate callback classes that read this controller's
 * package-visible fields.
 */
package com.dormevio.zhiyue.android.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.ProductModifyMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ImageStruct;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductCategoryMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.share.ShareTargetList;
import com.dormevio.zhiyue.android.view.activity.community.CommunityItem;
import com.dormevio.zhiyue.android.view.activity.community.CommunityShareContentWithImage;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceListActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.commen.LoadingIndicator;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.dormevio.zhiyue.android.view.task.ProviderService;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.ShareDialogHelper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProductListController {

	/**
	 * Package-visible so the callback classes can use it for toasts and the empty-data notice.
	 */
	ServiceListActivity activity;
	private ZhiyueApplication zhiyueApplication;
	/**
	 * Starts false, so rows hide the status until setEditable(true) is called and the list is
	 * bound again.
	 */
	private boolean editable;
	LoadingIndicator progressView;
	private LoadMoreListView listView;

	/**
	 * bindView indexes this with (int)(Math.random() * 3), which truncates to 0, 1 or 2.
	 */
	private int[] cardBackgrounds = { 
			R.drawable.iv_service_bg_blue,
			R.drawable.iv_service_bg_green,
			R.drawable.iv_service_bg_yellow, 
	};

	// 按服务id缓存类别标签的背景
	private Map<String, String> categoryColors = new TreeMap<String, String>();

	final AddressApi productApi;
	/**
	 * Null until setupAdapter runs; the callbacks dereference it without a check.
	 */
	BaseListAdapter listAdapter;
	final LayoutInflater inflater;
	private ProviderService providerApi;
	ProviderMeta provider;
	boolean canManage;

	public ProductListController(ServiceListActivity activity,
			LoadMoreListView listView, ProviderMeta provider, boolean canEdit,
			LoadingIndicator progressView) {
		this.activity = activity;
		this.listView = listView;
		this.provider = provider;
		this.canManage = canEdit;
		this.progressView = progressView;
		// The cast throws ClassCastException if the application object is not a ZhiyueApplication.
		this.zhiyueApplication = (ZhiyueApplication) activity.getApplication();
		inflater = LayoutInflater.from(activity);
		productApi = new AddressApi(zhiyueApplication);
		providerApi = new ProviderService(zhiyueApplication);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * Does nothing before setupAdapter has created the adapter.
	 */
	public void reload() {
		if (listAdapter != null)
			listAdapter.loadData(true);
	}

	/**
	 * Each call replaces the adapter. hasMore starts false; the load callback later sets it from
	 * the returned page.
	 */
	public void setupAdapter() {
		listAdapter = new ProductListAdapter(this, activity,
				R.layout.service_list_item, listView, null,
				new ProductItemBinder(this), 
				new ProductListEmptyCallback(this));
		listAdapter.setHasMore(false);
		listAdapter.loadData(true);
	}

	/**
	 * bindView reads this holder from the row's tag, so the tag must hold a ProductViewHolder.
	 */
	class ProductViewHolder extends ListItemSupport.BaseViewHolder {
		ViewGroup itemLayout; // 整项

		TextView categoryTag; // 类别标签
		TextView title; // 标题
		TextView status; // 下单状态
		TextView desc; // 描述
		ImageView cover; // 封面图
		TextView price; // 价格

		ViewGroup ownerActions; // 作为这个服务者，可以进行的一些操作
		View viewerActions; // 作为这些服务的查看者，可以进行的一些操作

		TextView editButton; // 编辑按钮
		TextView suspendButton; // 暂停按钮
		TextView deleteButton; // 删除按钮
		TextView resumeButton; // 继续按钮
	}

	/**
	 * Runs for every bind, including reused rows. Listeners are therefore reassigned at the end so
	 * they capture this product and not one from an earlier bind.
	 */
	void bindView(View view, ProductMeta product) {
		ProductViewHolder holder = (ProductViewHolder) view.getTag();

		List<ProductCategoryMeta> cats = product.getProduct_categories();
		// With no categories the tag is hidden; otherwise only the first category's name is shown.
		if (cats == null || cats.size() <= 0) {
			holder.categoryTag.setVisibility(View.GONE);
		} else {
			String catName = cats.get(0).getName();
			holder.categoryTag.setVisibility(View.VISIBLE);
			holder.categoryTag.setText(catName);

			// The color is remembered per product id, so a product keeps one tag background across
			// rebinds; the resource id is stored as a string and parsed back. Example:
			// Math.random() giving 0.7 yields 2.1, index 2, the yellow background, and that id is
			// stored for later binds.
			String catColor = categoryColors.get(product.getProduct_id());
			if (StringUtils.isBlank(catColor)) {
				int backgroundColor = cardBackgrounds[(int)(Math.random() * 3)];
				holder.categoryTag.setBackgroundResource(backgroundColor);
				categoryColors.put(product.getProduct_id(),
						String.valueOf(backgroundColor));
			} else {
				int backgroundColor = Integer.parseInt(catColor);
				holder.categoryTag.setBackgroundResource(backgroundColor);
			}
		}

		holder.title.setText(product.getTitle());

		int status = product.getStatus();
		// Status 1 splits on the suspended flag, while 2 to 4 hide the suspend and resume buttons.
		// Any other value matches no case, leaving the text and visibilities from the row's
		// previous bind.
		switch (status) {
		case 1:
			if (!product.isSuspendedEx1()) {
				holder.status.setText("已发布");
				holder.editButton.setVisibility(View.VISIBLE);
				holder.suspendButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.resumeButton.setVisibility(View.VISIBLE);
				holder.suspendButton.setText("暂停服务");
			} else {
				holder.status.setText("暂停中");
				holder.editButton.setVisibility(View.VISIBLE);
				holder.suspendButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.resumeButton.setVisibility(View.GONE);
				holder.suspendButton.setText("继续服务");
			}
			break;

		case 2:
			holder.status.setText("待审核");
			holder.editButton.setVisibility(View.VISIBLE);
			holder.suspendButton.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.resumeButton.setVisibility(View.GONE);
			break;

		case 3:
			holder.status.setText("未通过");
			holder.editButton.setVisibility(View.VISIBLE);
			holder.suspendButton.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.resumeButton.setVisibility(View.GONE);
			break;
			
		case 4:
			holder.status.setText("已下架");
			holder.editButton.setVisibility(View.VISIBLE);
			holder.suspendButton.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.resumeButton.setVisibility(View.GONE);
			break;
		}

		holder.desc.setText(product.getDescription());

		ImageLoader.getInstance().displayImageUrlDefault(
				product.getImage(), holder.cover);

		// A formatted value containing a minus sign, as a negative price gives, shows the
		// negotiable label. Any other value is put into the pay_num string template.
		String priceValue = StringUtils.formatTwoDecimals(
				product.getPrice());
		if (priceValue.contains("-")) {
			holder.price.setText("面议");
		} else {
			priceValue = String.format(activity.getString(R.string.pay_num),
					priceValue);
			holder.price.setText(priceValue);
		}

		// Not editable also shows viewer actions, and makes the status INVISIBLE, which keeps its
		// space in the layout unlike GONE.
		if (editable) {
			if (canManage) {
				// 显示编辑选项
				holder.ownerActions.setVisibility(View.VISIBLE);
				holder.viewerActions.setVisibility(View.GONE);
				holder.status.setVisibility(View.VISIBLE);
			} else {
				holder.ownerActions.setVisibility(View.GONE);
				holder.viewerActions.setVisibility(View.VISIBLE);
				holder.status.setVisibility(View.VISIBLE);
			}
		} else {
			holder.status.setVisibility(View.INVISIBLE);
			holder.ownerActions.setVisibility(View.GONE);
			holder.viewerActions.setVisibility(View.VISIBLE);
		}

		holder.itemLayout.setClickable(true);
		holder.itemLayout.setOnClickListener(new ItemClickListener(this, product));
		holder.editButton.setOnClickListener(new EditClickListener(this, product));
		holder.deleteButton.setOnClickListener(new ProductDeleteClickListener(this, product));
		holder.suspendButton.setOnClickListener(new SuspendClickListener(this, product));
		holder.resumeButton.setOnClickListener(new ResumeClickListener(this, product));
	}

	final void confirmDelete(ProductMeta product) {
		AlertDialogBuilder.showConfirmDialog(activity, inflater,
				"确定要删除该服务吗?", null, "删除", true, 
				new DeleteConfirmCallback(this, product));
	}

	/**
	 * Takes the first product image, else the first description image. With neither, pictureMetas
	 * stays null and the shared content carries no picture.
	 */
	final void share(ProductMeta product) {
		List pictureMetas = null;
		
		if (product.getProduct_images() != null && product.getProduct_images().size() > 0) {
			pictureMetas = CommunityItem.parseImageInfos(product.getProduct_images().get(0).getImage());
		} else if (product.getDescription_images() != null && product.getDescription_images().size() > 0) {
			pictureMetas = CommunityItem.parseImageInfos(product.getDescription_images().get(0).getImage());
		}
		CommunityItem shareInfo = 
			new CommunityShareContentWithImage("", product.getTitle(), product.getProduct_id(),
						"", String.format(activity.getString(R.string.share_desc), ZhiyueApplication.getInstance().getAppName()),
						0, product.getShare_url(), pictureMetas, null, ZhiyueApplication.getInstance().getAppName());
		ShareTargetList list = new ShareTargetList(activity);
		ShareDialogHelper.show(ZhiyueApplication.getInstance(), activity, activity.getLayoutInflater(), list.getShareTargets(), shareInfo, 0);
	}
	
	
	/**
	 * The tapped view stays unclickable until ProductSuspendCallback re-enables it, so repeat taps
	 * cannot send overlapping requests. The request asks for the opposite of the current suspended
	 * flag.
	 */
	void toggleSuspend(ProductMeta product, View view) {
		view.setClickable(false);
		ProductModifyMeta productModifyMeta = new ProductModifyMeta(product);
		if (product.isSuspendedEx1()) {
			// 如果已经暂停 则让 suspended = 0
			productModifyMeta.setSuspended("0");
		} else {
			productModifyMeta.setSuspended("1");
		}
		productApi.modifyProduct(product.getProduct_id(), productModifyMeta,
				new ProductSuspendCallback(this, view, product));
	}

	/**
	 * Results go to ProductListLoadCallback, which fills the adapter.
	 */
	final void fetchProducts(boolean paged) {
		productApi.queryProducts(paged, new ProductListLoadCallback(this));
	}

	final void fetchCategories() {
		productApi.queryCategories(new CategoryLoadCallback(this));
	}

	/**
	 * Posts a review for the current provider; the empty string and 1 are passed unchanged.
	 */
	final void postMessage(boolean anon, String content) {
		providerApi.postReview(provider.getProvider_id(), anon, content, "",
				1, new ReviewPostCallback(this));
	}

	final void queryByKeyword(String keywords) {
		// Keywords are sent with an empty provider id and 0.
		String providerId = "";
		providerApi.search(keywords, providerId, 0, new QueryCallback(this));
	}
}
