/*
 * Edits or creates a merchant home page. The caller passes the current values as intent extras,
 * onCreateContent copies them into fields, and initView fills the form, picks edit or create
 * labels and wires the clicks. Taps go through onClick to the address map (request 10527), the
 * company-name picker (10995) or submit, and submit first copies the form text back into the
 * fields. Results from those screens, and from the logo picker grid on 10 and 11, come back
 * through onActivityResult and update the same fields the save task is built from. When
 * corporateAuth is 1, the logo is a fixed image loaded from the passed URL and the name view uses
 * its own listener; otherwise the logo is picked in an image grid and the name comes from the
 * picker.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.ImagePickerGridView;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrMapActivity;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.dormevio.zhiyue.android.view.widget.GridViewForEmbed;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@ThreadCount(32)
@NBSInstrumented
public class CorporateHomeEditActivity extends FrameActivityBase implements View.OnClickListener{
	private View backButton;
	TextView publishButton;
	AutoHideSoftInputEditView descEdit;
	private TextView addressText;
	private AutoHideSoftInputEditView telephoneEdit;
	private TextView shopNameText;
	AutoHideSoftInputEditView shopNameShortEdit;
	private RoundImageView logoImage;
	private LinearLayout shopNameContainer;

	ImagePickerGridView imageGrid;

	/**
	 * Form state is held in plain fields, and the package-private ones can be reached from other
	 * classes in this package. onClick refreshes the text values from the views just before
	 * submit.
	 */
	String id;
	private String userId;
	String desc;
	String address;
	/**
	 * Starts at -1, meaning no location has been set. setLocation stores 0 or the type it is
	 * given.
	 */
	private int locationType = -1;
	String lbs;
	String telephone;
	String shopName;
	String shopNameShort;
	String logo;

	String companyId ;
	/**
	 * Set in initView to the save or create wording, and empty until then.
	 */
	String submitText = "";

	/**
	 * Both limits are enforced by the LengthFilter set up in initView and appear in the counters
	 * as length/max, e.g. 5/8.
	 */
	final int maxShopNameShortLength = 8;
	final int maxDescLength = 50;


	/**
	 * A value of 1 switches the page to the fixed-logo mode. It defaults to 0 when the extra is
	 * absent.
	 */
	int corporateAuth;

	ZhiyueModel zhiyueModel;
	private TextView titleText;
	private GridViewForEmbed imageGridView;

	TextView shopNameShortCount;
	TextView descCount;

	/**
	 * Opens the editor for an existing page with every current value as an extra, under the same
	 * keys that onCreateContent reads. The requestUrl argument is stored under the userId key.
	 */
	public static void start(Activity activity, int requestCode, String id, String shopName, String shopNameShort, String logo,
							 String requestUrl, String desc, String adress, String lbs, String telephone, int corporateAuth) {
		Intent intent = new Intent(activity, CorporateHomeEditActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("userId", requestUrl);
		intent.putExtra("desc", desc);
		intent.putExtra("address", adress);
		intent.putExtra("lbs", lbs);
		intent.putExtra("telephone", telephone);
		intent.putExtra("shopName", shopName);
		intent.putExtra("shopName_short", shopNameShort);
		intent.putExtra("logo", logo);
		intent.putExtra("corporateAuth", corporateAuth);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Passes only the userId extra, so id stays null and initView shows the create title and
	 * labels.
	 */
	public static void startForUser(Activity activity, int requestCode, String requestUrl) {
		Intent intent = new Intent(activity, CorporateHomeEditActivity.class);
		intent.putExtra("userId", requestUrl);
		activity.startActivityForResult(intent, requestCode);
	}


	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setTheme(R.style.app_theme);
		setContentView(R.layout.activity_corporate_home_edit);
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		// Missing extras come back null. initView writes a field into its view only when
		// StringUtils.hasContent passes, so a null leaves that view at its layout default.
		id = this.getIntent().getStringExtra("id");
		userId = this.getIntent().getStringExtra("userId");
		desc = this.getIntent().getStringExtra("desc");
		address = this.getIntent().getStringExtra("address");
		lbs = this.getIntent().getStringExtra("lbs");
		telephone = this.getIntent().getStringExtra("telephone");
		shopName = this.getIntent().getStringExtra("shopName");
		shopNameShort = this.getIntent().getStringExtra("shopName_short");
		logo = this.getIntent().getStringExtra("logo");
		corporateAuth = this.getIntent().getIntExtra("corporateAuth", 0);
		setSlideEnabled(false);

		// Must run after the extras are read, because initView fills the widgets from these
		// fields.
		initView();
	}

	private void initView() {
		backButton = findViewById(R.id.btn_back);
		titleText = findViewById(R.id.tv_real_header_title);

		publishButton = findViewById(R.id.ch_tv_publish);
		publishButton.setEnabled(true);
		descEdit = findViewById(R.id.ch_ev_corporate_desc);
		// Characters beyond 50 are dropped as they are typed, so the counter never shows more than
		// 50/50.
		InputFilter[] filters = {new InputFilter.LengthFilter(maxDescLength)};
		descEdit.setFilters(filters);
		addressText = findViewById(R.id.ch_ev_corporate_address);
		telephoneEdit = findViewById(R.id.ch_ev_corporate_tellphone);
		shopNameText = findViewById(R.id.ch_ev_shopName);
		shopNameShortEdit = findViewById(R.id.ch_ev_shopName_short);
		InputFilter[] shopNameShortFilters = {new InputFilter.LengthFilter(maxShopNameShortLength)};
		shopNameShortEdit.setFilters(shopNameShortFilters);
		logoImage = findViewById(R.id.ch_iv_avatar);

		shopNameContainer = (LinearLayout) findViewById(R.id.ch_ll_shopName_container);
		shopNameShortCount = findViewById(R.id.ch_ev_shopName_short_num);
		descCount = findViewById(R.id.ch_ev_corporate_desc_num);

		if (StringUtils.hasContent(desc)){
			descEdit.setText(desc);
			// The counter is set here only when there is starting text; 12 characters, for
			// example, gives "12/50".
			descCount.setText(descEdit.getText().length() + "/" + maxDescLength);
		}

		if (StringUtils.hasContent(address)){
			addressText.setText(address);
		}

		if (StringUtils.hasContent(telephone)){
			telephoneEdit.setText(telephone);
		}

		if (StringUtils.hasContent(shopName)){
			shopNameText.setText(shopName);
		}

		if (StringUtils.hasContent(shopNameShort)){
			shopNameShortEdit.setText(shopNameShort);
			shopNameShortCount.setText(shopNameShortEdit.getText().length() + "/" + maxShopNameShortLength);
		}

		// A non-empty id means the page already exists, so the title and button read as manage and
		// save; otherwise they read as create and submit.
		if (StringUtils.hasContent(id)){
			titleText.setText("商家主页管理");
			publishButton.setText("保存");
			submitText = "保存";
		} else {
			titleText.setText("创建商家主页");
			publishButton.setText("提交");
			submitText = "创建";
		}


		/** 公司名称是否需要公司认证等 */
		if (corporateAuth == 1){
			// In auth mode the name view cannot take focus, and taps go to AuthUrlClickListener
			// instead of the company-name picker in onClick.
			shopNameText.setFocusable(false);
			shopNameText.setOnClickListener(new AuthUrlClickListener(this));
		} else {
			shopNameText.setOnClickListener(this);
		}
		publishButton.setOnClickListener(this);
		addressText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		imageGridView = (GridViewForEmbed) findViewById(R.id.ache_grid_post_img);

		// initLogoSection needs imageGridView, which is found just above. The watchers are bound
		// last, so the setText calls above do not pass through them.
		initLogoSection();
		bindTextWatchers();
	}

	/**
	 * 简称和介绍
	 */
	private void bindTextWatchers() {
		shopNameShortEdit.addTextChangedListener(new ShopNameShortWatcher(this));
		descEdit.addTextChangedListener(new DescWatcher(this));
	}

	/** 初始化Logo区域 */
	private void initLogoSection() {
		// In auth mode the grid stays hidden and imageGrid is never created, which is why later
		// code checks it for null.
		if (corporateAuth == 1){
			logoImage.setVisibility(View.VISIBLE);
			imageGridView.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImageUrlLarge(logo, logoImage, ImageLoader.getAvatarOptions());
			logoImage.setOnClickListener(new ContactAdminClickListener(this));
		} else {
			logoImage.setVisibility(View.GONE);
			imageGridView.setVisibility(View.VISIBLE);

			// Builds a picker grid with 90dp cells. The values 10 and 11 passed here are the same
			// request codes that onActivityResult forwards to this grid.
			imageGrid = new ImagePickerGridView(getActivity(), imageGridView, 1,
					DisplayUtils.dp2px(getActivity(), 90.0F), DisplayUtils.dp2px(getActivity(), 90.0F), false, 10,
					11, false);

			//初始化商家Logo
			if(StringUtils.hasContent(logo) && imageGrid != null){
				List<String> logoList = new ArrayList<>();
				logoList.add(logo);
				imageGrid.setList(logoList);
				imageGrid.refreshLayout();
			}
		}

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Form text is copied into the fields only here, so the save task sees what is on screen
		// at the moment of the tap.
		if (v.getId() == publishButton.getId()){//发布
			desc = descEdit.getText().toString();
			telephone = telephoneEdit.getText().toString();
			shopName = shopNameText.getText().toString();
			shopNameShort = shopNameShortEdit.getText().toString();
			submit();
		} else if (v.getId() == addressText.getId()){//地址
			// The chosen address comes back in onActivityResult under 10527.
			ServiceProductEditAddrMapActivity.startForResult(getActivity(), 10527);
		} else if (v.getId() == backButton.getId()){//返回
			finish();
		} else if (v.getId() == shopNameText.getId()){//公司名
			// The result comes back under 10995. This branch is reached only when corporateAuth is
			// not 1, because otherwise the name view has a different listener.
			CorporateNameSelectActivity.startForResult(getActivity(), 10995);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Checks run in order and stop at the first failure with a toast: shop name first, then logo.
	 * Without auth the grid must hold at least one image; with auth the passed logo URL must not
	 * be blank. Only after both pass is the save task started with CorporateSaveCallback.
	 */
	public void submit() {
		if (StringUtils.isBlank(shopName)){
			ToastUtils.showToast(getActivity(), "请填写公司名称");
			return;
		}

		if (corporateAuth != 1 &&
				(imageGrid == null || imageGrid.getImageInfos() == null
						|| imageGrid.getImageInfos().size() == 0)) {
			ToastUtils.showToast(getActivity(), "请选择商家Logo");
			return;
		}

		if (corporateAuth == 1
				&& StringUtils.isBlank(logo)) {
			ToastUtils.showToast(getActivity(), "请选择商家Logo");
			return;
		}

		new CorporateSaveTask(this).setCallback(new CorporateSaveCallback(this)).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The map result is JSON parsed into LocationAddressInfoMeta. A parse error shows its
		// message and leaves the address unchanged.
		if (requestCode == 10527) {
			if (data == null)
				return;
			String addr = data.getStringExtra("LOCATION_ADDRESS_INFO");
			if (StringUtils.hasContent(addr)) {
				LocationAddressInfoMeta locationAddressInfoMeta = null;
				try {
					locationAddressInfoMeta = JsonParser.parseObject(addr,
							LocationAddressInfoMeta.class);
				} catch (Exception e) {
					ToastUtils.showToast(getActivity(), e.getMessage());
				}
				if (locationAddressInfoMeta != null) {
					String lbs = "";
					// Longitude comes first; lng 120.1 and lat 30.2, for example, give
					// "120.1,30.2".
					lbs = locationAddressInfoMeta.getLng() + "," + locationAddressInfoMeta.getLat();
					setLocation(locationAddressInfoMeta.getName(), 1, lbs);
				}
			}
		} else if (requestCode == 11 || requestCode == 10) {
			// image picker results
			if (imageGrid == null)
				return;
			// For request 11 with RESULT_OK, the grid is told its data changed before it handles
			// the result. Both 10 and 11 are then passed to the grid and the layout is redrawn.
			if ((requestCode == 11)
					&& (resultCode == Activity.RESULT_OK)) {
				imageGrid.onDataChanged(false);
			}
			imageGrid.onActivityResult(requestCode, resultCode, data);
			imageGrid.refreshLayout();
		} else if (requestCode == 10995){
			// Only a successful pick changes anything. A missing company id is stored as "", so an
			// earlier id is not carried over. For example, the picker's confirm button returns a
			// typed name with no id.
			if (resultCode == Activity.RESULT_OK){
				String shopNameString = data.getStringExtra("result_code_select_item");
				String companyIdString = data.getStringExtra("result_code_select_item_companyId");
				if (StringUtils.hasContent(shopNameString)){
					shopNameText.setText(shopNameString);
					shopName = shopNameString;
				}
				if (StringUtils.hasContent(companyIdString)){
					companyId = companyIdString;
				} else {
					companyId = "";
				}
			}
		}
	}

	/**
	 * Type 0 pins the location: it sets locationType to 0 and stores the values, and from then on
	 * other types change only the shown text. Any other type always updates the text, and also
	 * updates address, lbs and locationType unless a type 0 call came first. Starting from -1, a
	 * map pick with type 1 stores all three.
	 */
	public void setLocation(String lbstext, int type, String lbs) {
		if (type == 0) {
			locationType = type;
			this.address = lbstext;
			this.lbs = lbs;
		} else {
			if (addressText != null)
				addressText.setText(lbstext);
			if (locationType != 0) {
				this.address = lbstext;
				locationType = type;
				this.lbs = lbs;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// imageGrid exists only outside auth mode.
		if (imageGrid != null){
			imageGrid.onDataChanged(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override calls the superclass between the NBS tracing hooks.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

}
