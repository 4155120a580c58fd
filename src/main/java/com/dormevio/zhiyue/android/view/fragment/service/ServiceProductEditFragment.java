/*
 * Hosts the form for publishing or editing a service product. initView binds the widgets and wires
 * listener objects that each hold this fragment, and onViewCreated then queries the provider
 * account. When that query succeeds, its callback calls initData, which either loads the existing
 * product named in the arguments or preselects a category. Submitting runs validateInput, then
 * buildProduct, then a create or update call depending on whether product is set. Two
 * DraftImageManager instances own the title and detail images, and their request codes live in
 * static fields that newInstance sets and onActivityResult matches.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.article.RadiusPickerPopup;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductCategoryMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.image.ImageWorker;
import com.dormevio.zhiyue.android.utils.image.ImageTaskManager;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditChangePhoneActivity;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.dormevio.zhiyue.android.view.widget.VDHLayout;
import com.dormevio.zhiyue.android.view.widget.VerticalScrollView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 发布/修改服务商品
 */
@NBSInstrumented
public class ServiceProductEditFragment extends HeaderAwareFragment implements
		VDHLayout.OnSwitchListener {

	/**
	 * Looked up in the host activity rather than this fragment's view; ProviderLoadCallback shows
	 * it and hides okButton while the provider query runs, then reverses that.
	 */
	ProgressBar progressBar;
	private RelativeLayout subtypeLayout;
	TextView subtypeText;
	EditText titleEdit;
	private LinearLayout titleImageHolder;
	EditText contentEdit;
	private LinearLayout detailImageHolder;
	private LinearLayout titleImageLayout;
	private LinearLayout detailImageLayout;
	private RadioGroup wayGroup;
	/**
	 * getComeToProviderType reads these radios in the order come, go, both.
	 */
	RadioButton wayComeRadio;
	RadioButton wayGoRadio;
	RadioButton wayBothRadio;
	RadioButton workTimeRadio;
	private LinearLayout timeRangeLayout;
	TextView startTimeText;
	TextView endTimeText;
	RadioButton unworkTimeRadio;
	RadioButton bothTimeRadio;
	/**
	 * Placeholders for the shared time-range row; switchTimeLayout moves timeRangeLayout into
	 * whichever one matches the checked time radio.
	 */
	LinearLayout workTimeHole;
	LinearLayout unworkTimeHole;
	LinearLayout bothTimeHole;
	private RelativeLayout radiusLayout;
	private TextView priceDescText;
	TextView radiusText;
	TextView priceText;
	private RelativeLayout priceLayout;
	Button okButton;
	private LinearLayout postResultLayout;
	private LinearLayout postSuccessLayout;
	private LinearLayout postFailLayout;
	private VerticalScrollView scrollContainer;

	///// 发布成功
	private TextView successHelpText;
	private Button successLaterButton;
	private Button successEditButton;
	///// 发布失败
	private Button failRetryButton;

	/**
	 * The request codes are static, so each newInstance call overwrites them for every instance;
	 * titleImageRequestBase starts at 0 until newInstance sets it.
	 */
	static int titleImageRequestBase;
	static int titleImageRequest = 1;
	static int detailImageRequestBase = 2;
	static int detailImageRequest = 3;

	/**
	 * Stores the four codes before initView hands them to the DraftImageManager constructors; no
	 * arguments Bundle is set here, so initData returns early unless the caller adds one.
	 */
	public static ServiceProductEditFragment newInstance(
			int titleImageRequestBase, int titleImageRequest,
			int detailImageRequestBase, int detailImageRequest) {
		ServiceProductEditFragment f = new ServiceProductEditFragment();
		ServiceProductEditFragment.titleImageRequestBase = titleImageRequestBase;
		ServiceProductEditFragment.titleImageRequest = titleImageRequest;
		ServiceProductEditFragment.detailImageRequestBase = detailImageRequestBase;
		ServiceProductEditFragment.detailImageRequest = detailImageRequest;
		return f;
	}

	/**
	 * This fragment is its OnSwitchListener, so onSwitchToSale and onSwitchToFree run when it
	 * flips.
	 */
	VDHLayout switchLayout;
	private ImageView switchIcon;
	private TextView switchSaleText;
	private TextView switchFaceText;
	private TextView faceDisableText;

	/**
	 * Popup attached to the scroll container; the value picked in it goes to
	 * ServiceAccountSelectedListener.
	 */
	RadiusPickerPopup scrollHelper;
	/**
	 * 查询的商家账户
	 */
	ProviderMeta provider;
	/**
	 * A blank value fails validateInput; it is set from the arguments in initData or from the
	 * category result (request 6), and resetForm clears it.
	 */
	String category_id;// 服务商品类别
	/**
	 * When non-null, submit calls updateProduct with its id, and buildProduct writes the form
	 * values into this same object.
	 */
	ProductMeta product;// 修改的时候有
	/**
	 * Both managers are created in initView, cleared in onDestroyView and resetForm, and their
	 * image infos go out with the product in submit.
	 */
	com.dormevio.zhiyue.android.service.draft.DraftImageManager draftTitleImage;
	com.dormevio.zhiyue.android.service.draft.DraftImageManager draftDetailImage;
	/**
	 * Kept as text and parsed with Float.parseFloat in buildProduct; validateInput rejects it when
	 * blank.
	 */
	String radius;
	private String landline;
	/**
	 * Set together with landline from the phone screen's result (request 4); the extra defaults to
	 * 0 when absent.
	 */
	int landlineType = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Tracing begin and end calls wrap the inflation; because the layout is inflated with a
		// null parent, its root layout params are not resolved against container.
		NBSFragmentSession
				.fragmentOnCreateViewBegin(
						this.getClass().getName(),
						"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProductEditFragment",
						container);
		View v = inflater.inflate(R.layout.fragment_layout_service_product_edit,
				null);
		NBSFragmentSession
				.fragmentOnCreateViewEnd(
						this.getClass().getName(),
						"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProductEditFragment");
		return v;
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		// The query must follow initView, because its callback touches okButton and progressBar
		// and may call initData, which writes subtypeText.
		new AddressApi(ZhiyueApplication.getInstance()).queryProvider(new ProviderLoadCallback(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Recycles the image views and empties both drafts when the view is torn down; the null
		// checks cover managers that were never created.
		ImageWorker.recycleViews(titleImageLayout);
		if (draftTitleImage != null)
			draftTitleImage.clear(false);
		ImageWorker.recycleViews(detailImageLayout);
		if (draftDetailImage != null)
			draftDetailImage.clear(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each image manager answers to a base code and a second code; when the second code
		// returns RESULT_OK, the draft is cleared before the result is passed on. These branches
		// are tested first, so a picker code equal to 4 or 6 would be taken here.
		if (requestCode == titleImageRequest || requestCode == titleImageRequestBase) {
			// 标题图片
			if (draftTitleImage == null)
				return;
			if (requestCode == titleImageRequest && resultCode == Activity.RESULT_OK)
				draftTitleImage.clear(false);
			draftTitleImage.onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == detailImageRequest || requestCode == detailImageRequestBase) {
			// 详情图片
			if (draftDetailImage == null)
				return;
			if (requestCode == detailImageRequest && resultCode == Activity.RESULT_OK)
				draftDetailImage.clear(false);
			draftDetailImage.onActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			// 座机
			landline = data.getStringExtra(ServiceProductEditChangePhoneActivity.EXTRA_LANDLINE);
			landlineType = data.getIntExtra(ServiceProductEditChangePhoneActivity.EXTRA_LANDLINE_TYPE, 0);
		} else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
			// 服务商品类别
			category_id = data.getStringExtra(ServiceCategoryFragment.KEY_SELECTED_CATEGORY_ID);
			// Shows the picked category name next to the stored id.
			subtypeText.setText(data.getStringExtra(ServiceCategoryFragment.KEY_SELECTED_CATEGORY_NAME));
			refreshSubtype();
		}
	}

	/**
	 * 初始化视图
	 */
	private void initView(View view) {
		// The host activity must contain a view with header_progress when this runs.
		progressBar = (ProgressBar) getActivity().findViewById(
				R.id.header_progress);

		subtypeLayout = (RelativeLayout) view
				.findViewById(R.id.rl_laspe_service_subtype);
		subtypeText = (TextView) view
				.findViewById(R.id.tv_laspe_service_subtype);

		titleEdit = (EditText) view.findViewById(R.id.et_laspe_title);
		titleImageHolder = (LinearLayout) view
				.findViewById(R.id.ll_laspe_title_image_holder);
		contentEdit = (EditText) view.findViewById(R.id.et_laspe_content);
		detailImageHolder = (LinearLayout) view
				.findViewById(R.id.ll_lasp_detail_image_holder);
		titleImageLayout = (LinearLayout) view
				.findViewById(R.id.ll_laspe_title_image);
		detailImageLayout = (LinearLayout) view
				.findViewById(R.id.ll_laspe_detail_image);
		wayGroup = (RadioGroup) view.findViewById(R.id.rg_laspe_way);
		wayComeRadio = (RadioButton) view.findViewById(R.id.rb_laspe_way_come);
		wayGoRadio = (RadioButton) view.findViewById(R.id.rb_laspe_way_go);
		wayBothRadio = (RadioButton) view.findViewById(R.id.rb_laspe_way_both);
		workTimeRadio = (RadioButton) view
				.findViewById(R.id.rb_laspe_time_work);
		timeRangeLayout = (LinearLayout) view
				.findViewById(R.id.ll_laspe_time_range);
		startTimeText = (TextView) view.findViewById(R.id.tv_laspe_starttime);
		endTimeText = (TextView) view.findViewById(R.id.tv_laspe_endtime);
		unworkTimeRadio = (RadioButton) view
				.findViewById(R.id.rb_laspe_time_unwork);
		bothTimeRadio = (RadioButton) view.findViewById(R.id.rb_laspe_time_both);
		workTimeHole = (LinearLayout) view
				.findViewById(R.id.ll_laspe_time_work_hole);
		unworkTimeHole = (LinearLayout) view
				.findViewById(R.id.ll_laspe_time_unwork_hole);
		bothTimeHole = (LinearLayout) view
				.findViewById(R.id.ll_laspe_time_both_hole);
		radiusLayout = (RelativeLayout) view
				.findViewById(R.id.rl_laspe_service_radius);
		radiusText = (TextView) view.findViewById(R.id.tv_laspe_service_radius);
		priceText = (TextView) view.findViewById(R.id.tv_laspe_service_price);
		priceDescText = (TextView) view.findViewById(R.id.tv_flspe_price_desc);
		priceLayout = (RelativeLayout) view
				.findViewById(R.id.rl_laspe_service_price);
		okButton = (Button) view.findViewById(R.id.b_laspe_ok);
		postResultLayout = (LinearLayout) view
				.findViewById(R.id.ll_laspe_post_result);
		postSuccessLayout = (LinearLayout) view
				.findViewById(R.id.ll_laspe_post_result_success);
		postFailLayout = (LinearLayout) view
				.findViewById(R.id.ll_laspe_post_result_fail);
		scrollContainer = (VerticalScrollView) view
				.findViewById(R.id.vsv_laspe_container);

		// 发布成功
		successHelpText = (TextView) view
				.findViewById(R.id.tv_laspe_success_help);
		successLaterButton = (Button) view
				.findViewById(R.id.b_laspe_success_later);
		successEditButton = (Button) view
				.findViewById(R.id.b_laspe_success_edit_provider);
		// 发布失败
		failRetryButton = (Button) view.findViewById(R.id.b_laspe_fail_retry);

		switchIcon = (ImageView) view.findViewById(R.id.iv_flspe_switch_icon);
		switchFaceText = (TextView) view
				.findViewById(R.id.tv_flspe_switch_face);
		switchSaleText = (TextView) view
				.findViewById(R.id.tv_flspe_switch_sale);
		faceDisableText = (TextView) view
				.findViewById(R.id.tv_flspe_face_disable);// 面议
		switchLayout = (VDHLayout) view.findViewById(R.id.vl_flspe_switch);
		switchLayout.setOnSwitchListener(this);
		scrollContainer.setOnTouchListener(new TouchHideKeyboardListener(this));

		// //////////////////////////
		// 版块选择
		subtypeLayout.setOnClickListener(new CategoryClickListener(this));
		ImageTaskManager imageTaskManager = ZhiyueApplication.getInstance()
				.getImageTaskManager();
		// The two managers differ in their holder views, their request codes from the static
		// fields and the numeric arguments passed. validateInput requires the title manager to
		// hold an image, while the detail manager may stay empty.
		draftTitleImage = new com.dormevio.zhiyue.android.service.draft.DraftImageManager(
				(ZhiyueActivity) getActivity(), ZhiyueApplication.getInstance()
						.getSystemManagers(), imageTaskManager,
				titleImageHolder, view.findViewById(R.id.iv_laspe_title_image),
				titleImageRequestBase, titleImageRequest, false, 3, 500, 500,
				new ImageLimitListener(this));
		draftDetailImage = new com.dormevio.zhiyue.android.service.draft.DraftImageManager(
				(ZhiyueActivity) getActivity(), ZhiyueApplication.getInstance()
						.getSystemManagers(), imageTaskManager,
				detailImageHolder,
				view.findViewById(R.id.iv_laspe_detail_image),
				detailImageRequestBase, detailImageRequest, false, 12,
				new ImageLimitListenerB(this));
		// A screen 540 px wide stacks the three way radios vertically; 640 px and wider keep the
		// orientation from the XML.
		int width = ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels;
		if (width < 640) {
			wayGroup.setOrientation(RadioGroup.VERTICAL);// 给宽度小于640的手机设定垂直布局
		}

		scrollHelper = new RadiusPickerPopup(getActivity(),
				view.findViewById(R.id.vsv_laspe_container));
		scrollHelper
				.setRadiusListener(new ServiceAccountSelectedListener(this));

		// //////////////////////////
		// 服务半径
		radiusLayout.setOnClickListener(new ProviderActionClickListener(this));

		// //////////////////////////
		// 确认
		okButton.setOnClickListener(new ViewClickListener(this));

		// //////////////////////////
		// 服务时间
		workTimeRadio
				.setOnCheckedChangeListener(new ServiceTimeCheckedListener(this));
		unworkTimeRadio
				.setOnCheckedChangeListener(new UnworkTimeCheckListener(this));
		bothTimeRadio
				.setOnCheckedChangeListener(new ExclusiveCheckListener(this));
		startTimeText.setOnClickListener(new StartTimeClickListener(this));
		endTimeText.setOnClickListener(new EndTimeClickListener(this));

		ZhiyueApplication.getInstance().getZhiyueModel().getUserManager().getUser();

		// //////////////////////////
		// 定价
		priceLayout.setOnClickListener(new AmountPickerClickListener(this));

		// //////////////////////////
		successLaterButton
				.setOnClickListener(new ActionClickListener(this));
		successEditButton.setOnClickListener(new VipClickListener(this));
		// 失败重试
		failRetryButton.setOnClickListener(new SubmitClickListener(this));
	}

	/**
	 * 加载商家信息
	 */
	final void loadProvider() {
		// Same provider query as onViewCreated, but the result goes to ServiceProviderCallback
		// instead of ProviderLoadCallback.
		new AddressApi(ZhiyueApplication.getInstance()).queryProvider(new ServiceProviderCallback(
				this));
	}

	/**
	 * 初始化版块信息
	 */
	private void refreshSubtype() {

	}

	/**
	 * Stops at validateInput's first failing field, then builds the product. A null product means
	 * create, and the view argument reaches CreateProductCallback only in that case; otherwise it
	 * updates the stored product id via ActionResultCallback. Both sends carry the image infos of
	 * both drafts.
	 */
	public void submit(View view) {

		if (!validateInput()) {
			return;
		}

		ProductMeta pm = buildProduct();

		if (product == null) {
			new AddressApi(ZhiyueApplication.getInstance()).createProduct(
					pm, draftTitleImage.getImageInfos(),
					draftDetailImage.getImageInfos(),
					new CreateProductCallback(this, view));
		} else {
			new AddressApi(ZhiyueApplication.getInstance()).updateProduct(
					product.getProduct_id(), pm,
					draftTitleImage.getImageInfos(),
					draftDetailImage.getImageInfos(), new ActionResultCallback(
							this));
		}
	}

	// 切换到不同的服务时间段布局
	final void switchTimeLayout(ViewGroup holeLayout) {
		// A view can have only one parent, so all three holes are emptied before the row is added;
		// adding it while it is still attached elsewhere would throw IllegalStateException.
		// removeAllViews clears everything in the holes, not just the row.
		workTimeHole.removeAllViews();
		unworkTimeHole.removeAllViews();
		bothTimeHole.removeAllViews();

		holeLayout.addView(timeRangeLayout);
	}

	/**
	 * 初始化数据
	 */
	final void initData() {
		// Runs after the provider loads and does nothing without arguments. A non-empty product
		// JSON is parsed into product, and any parse error is swallowed so the null check below
		// shows error_data_format. The product's current data is then queried with
		// ProductLoadCallback. Without product JSON, the category id and name are taken from the
		// arguments for a new product.
		Bundle arguments = getArguments();
		if (arguments == null)
			return;

		String extra = arguments.getString(ServiceProductEditActivity.EXTRA_PRODUCT);
		if (StringUtils.hasContent(extra)) {
			try {
				product = JsonParser.parseObject(extra,
						ProductMeta.class);
			} catch (Exception e) {
				// ignore
			}
			if (product == null) {
				ToastUtils.showToast(this.getActivity(), R.string.error_data_format);
				return;
			}

			new AddressApi(ZhiyueApplication.getInstance()).queryProduct(
					product.getProduct_id(), new ProductLoadCallback(this));
		} else {
			this.category_id = arguments
					.getString(ServiceProductEditActivity.EXTRA_CATEGORY_ID);
			this.subtypeText.setText(arguments
					.getString(ServiceProductEditActivity.EXTRA_CATEGORY_NAME));
			refreshSubtype();
		}
	}

	/**
	 * 验证表单
	 */
	private boolean validateInput() {

		// The checks run in this order, and the user sees only the first failure: category, title,
		// title image, description, way, time, radius, price.
		if (StringUtils.isBlank(category_id)) {
			ToastUtils.showToast(getActivity(), R.string.category_invalid);
			return false;
		}

		if (StringUtils.isBlank(titleEdit.getText().toString())) {
			ToastUtils.showToast(getActivity(), R.string.title_invalid);
			return false;
		}

		if (draftTitleImage.isEmpty()) {
			ToastUtils.showToast(getActivity(), R.string.title_image_invalid);
			return false;
		}

		if (StringUtils.isBlank(contentEdit.getText().toString())) {
			ToastUtils.showToast(getActivity(), R.string.description_invalid);
			return false;
		}

		if (!wayComeRadio.isChecked() && !wayGoRadio.isChecked()
				&& !wayBothRadio.isChecked()) {
			ToastUtils.showToast(getActivity(), R.string.way_invalid);
			return false;
		}

		if (!workTimeRadio.isChecked() && !unworkTimeRadio.isChecked()
				&& !bothTimeRadio.isChecked()) {
			ToastUtils.showToast(getActivity(), R.string.time_invalid);
			return false;
		}

		if (StringUtils.isBlank(radius)) {
			ToastUtils.showToast(getActivity(), R.string.radius_invalid);
			return false;
		}

		// In free mode, onSwitchToFree has written "-1" here, so this check passes and
		// buildProduct sends price -1.
		if (StringUtils.isBlank(priceText.getText().toString())) {
			ToastUtils.showToast(getActivity(), R.string.price_invalid);
			return false;
		}

		return true;
	}

	/**
	 * 构建ProductMeta
	 */
	private ProductMeta buildProduct() {
		// An edit mutates the loaded product, so its other fields are sent back unchanged; the
		// category list is always replaced by a single entry for category_id.
		ProductMeta pm = product == null ? new ProductMeta() : product;

		pm.setProduct_type("service");
		ProductCategoryMeta pcm = new ProductCategoryMeta();
		pcm.setCategory_id(category_id);
		ArrayList<ProductCategoryMeta> category_list = new ArrayList<ProductCategoryMeta>();
		category_list.add(pcm);
		pm.setProduct_categories(category_list);
		pm.setApp_id(ZhiyueApplication.getInstance().getAppId());

		pm.setTitle(titleEdit.getText().toString());
		pm.setDescription(contentEdit.getText().toString());
		pm.setCome_to_provider(getComeToProviderType());
		pm.setService_time_type(getServiceTimeType());
		pm.setService_time_from(startTimeText.getText().toString());
		pm.setService_time_to(endTimeText.getText().toString());
		// validateInput only rules out blank text, so radius and price must already be numeric
		// here or parsing throws NumberFormatException.
		pm.setService_radius(Float.parseFloat(radius));
		pm.setLandline(landline);
		pm.setPrice(Double.parseDouble(priceText.getText().toString()));
		return pm;
	}

	/**
	 * 获取选择的服务方式
	 * 
	 * @return come 选项为 2，go 选项为 1，否则为 3
	 */
	private int getComeToProviderType() {
		// Falls through to 3 when wayBothRadio is checked or nothing is; submit only gets here
		// after validateInput has required one of the three.
		if (wayComeRadio.isChecked())
			return 2;
		if (wayGoRadio.isChecked())
			return 1;
		return 3;
	}

	/**
	 * 获取服务时间类型（工作日、非工作日、都可以）
	 */
	private int getServiceTimeType() {
		// Work day wins over weekend; bothTimeRadio, or no selection, maps to SERVICE_IN_ALL_DAY.
		if (workTimeRadio.isChecked())
			return ProductMeta.SERVICE_IN_WORK_DAY;
		if (unworkTimeRadio.isChecked())
			return ProductMeta.SERVICE_IN_WEEKEND_DAY;
		return ProductMeta.SERVICE_IN_ALL_DAY;
	}

	/**
	 * 显示提交结果
	 */
	final void showPostSuccess(int score) {
		// Skipped when the fragment is detached or the activity is finishing, since a Dialog needs
		// a live window. A score of 10 is passed as the string "10" into the HTML help text's
		// format slot.
		if (getActivity() == null || getActivity().isFinishing())
			return;

		SuccessDialog dialog = new SuccessDialog(getActivity());
		dialog.getDescText().setText(
				Html.fromHtml(String.format(
						getString(R.string.service_post_success_help), "" + score)));
		dialog.show();
	}

	final void resetPostState() {
	}

	// 提交失败之后
	final void showPostFailure() {
		// Same detached or finishing guard as the success dialog.
		if (getActivity() == null || getActivity().isFinishing())
			return;

		FailureDialog dialog = new FailureDialog(getActivity());
		dialog.show();
	}

	/**
	 * Restores new-product defaults: way go, both days, 09:00 to 18:00, and empty category, title,
	 * text, images, radius and price. It leaves product, landline and the sale/free switch as they
	 * are, so a loaded product is still updated on the next submit. Checking bothTimeRadio fires
	 * its ExclusiveCheckListener.
	 */
	final void resetForm() {
		category_id = "";
		subtypeText.setText("");
		titleEdit.setText("");
		draftTitleImage.clear(false);
		contentEdit.setText("");
		draftDetailImage.clear(false);
		wayGoRadio.setChecked(true);
		bothTimeRadio.setChecked(true);
		startTimeText.setText("09:00");
		endTimeText.setText("18:00");
		radius = "";
		radiusText.setText("");
		priceText.setText("");
	}

	/**
	 * //////////////////////////////////////////////////////////////////////////////////////////////////
	 * 免费和销售的切换
	 * //////////////////////////////////////////////////////////////////////////////////////////////////
	 */
	@Override
	public void onSwitchToSale() {
		// Sale mode empties the price, so the user must pick one again before validation passes,
		// and makes the price row clickable.
		switchIcon.setImageResource(R.drawable.icon_sale);
		faceDisableText.setVisibility(View.GONE);
		priceDescText.setVisibility(View.VISIBLE);
		priceText.setVisibility(View.VISIBLE);
		priceText.setText("");
		switchFaceText.setTextColor(getResources().getColor(R.color.iOS7_c__district));
		switchSaleText.setTextColor(getResources().getColor(R.color.iOS7_a__district));
		priceLayout.setClickable(true);
	}

	@Override
	public void onSwitchToFree() {
		// Free mode hides the price and stores "-1", which validateInput accepts and buildProduct
		// parses as -1.0; the price row stops responding to clicks.
		switchIcon.setImageResource(R.drawable.icon_free);
		faceDisableText.setVisibility(View.VISIBLE);
		priceDescText.setVisibility(View.INVISIBLE);
		priceText.setVisibility(View.INVISIBLE);
		priceText.setText("-1");
		switchFaceText.setTextColor(getResources().getColor(R.color.iOS7_a__district));
		switchSaleText.setTextColor(getResources().getColor(R.color.iOS7_c__district));
		priceLayout.setClickable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// In each lifecycle override, the tracing begin call runs before super and the end call
		// after it.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProductEditFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProductEditFragment");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProductEditFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),
				"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProductEditFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Full-screen dialog: -1 for both sizes is MATCH_PARENT, and an outside touch does not dismiss
	 * it. Its three clickable views get listeners that hold both the dialog and the fragment, and
	 * getDescText lets showPostSuccess fill in the score.
	 */
	class SuccessDialog extends Dialog {
		private TextView descText;
		private TextView tvTitle;
		public SuccessDialog(Context context) {
			super(context, R.style.normal_dialog);
			getWindow().setLayout(-1, -1);

			View view = View.inflate(context,
					R.layout.dialog_publish_service_success, null);
			view.findViewById(R.id.bt_dpss_left).setOnClickListener(
					new DialogActionClickListener(this, ServiceProductEditFragment.this));
			view.findViewById(R.id.iv_dpss).setOnClickListener(
					new DialogActionClickListenerB(this, ServiceProductEditFragment.this));
			view.findViewById(R.id.bt_dpss_right).setOnClickListener(
					new VipInfoClickListener(this, ServiceProductEditFragment.this));
			setCanceledOnTouchOutside(false);
			setContentView(view);
			descText = (TextView) view.findViewById(R.id.tv_dpss_desc);
			tvTitle = (TextView) view.findViewById(R.id.tv_dpss_title);
		}

		public TextView getDescText() {
			return descText;
		}
	}

	/**
	 * Same full-screen, no-outside-cancel setup; the retry text and close icon get listeners
	 * holding both the dialog and the fragment.
	 */
	class FailureDialog extends Dialog {
		public FailureDialog(Context context) {
			super(context, R.style.normal_dialog);
			getWindow().setLayout(-1, -1);

			View view = View.inflate(context,
					R.layout.dialog_publish_service_failure, null);
			view.findViewById(R.id.tv_dpsf_again).setOnClickListener(
					new DialogConfirmClickListener(this, ServiceProductEditFragment.this));
			view.findViewById(R.id.iv_dpsf).setOnClickListener(
					new DialogDismissClickListener(this, ServiceProductEditFragment.this));
			setContentView(view);
			setCanceledOnTouchOutside(false);
		}
	}

}
