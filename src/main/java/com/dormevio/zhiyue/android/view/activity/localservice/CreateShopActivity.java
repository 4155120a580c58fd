/*
 * Screen for entering a shop's name, phone, address, service area and service hours, then
 * submitting them either as a new shop or as an edit of an existing item. An optional
 * OrderItemMeta from the intent prefills the form, and its item id sends save() down the edit
 * path. Address and coverage come back from two child screens through onActivityResult under
 * request codes 10527 and 10971, while hours come from an in-page popup of four LoopView wheels.
 * save() checks the visible text views, but it submits the field values (areaIds, openTime,
 * closeTime, lat, lng) that the pickers and results set.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderAreaBvo;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.ViewTouchUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrMapActivity;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建店铺 .
 */
@NBSInstrumented
public class CreateShopActivity extends ZhiyueSlideActivity implements View.OnClickListener {

    private static final String TAG = "CreateStoreActivity";

    /**
     * Extra key under which startWithItem stores the OrderItemMeta and onCreateContent reads it
     * back as a Serializable.
     */
    public static final String PARAM_ITEM_META = "param_item_meta";

    FrameLayout backButton;
    TextView headerTitle;
    TextView postButton;
    EditText storeNameInput;
    EditText telephoneInput;
    LinearLayout addressLayout;
    TextView addressText;
    LinearLayout coverageLayout;
    TextView coverageText;
    LinearLayout serviceTimeLayout; // 选择服务时间
    TextView serviceTimeText;
    CheckBox agreementCheck; // 是否勾选协议
    TextView agreementText;

    RelativeLayout timePopup;
    CheckBox allDayCheck;

    TextView timeConfirmButton;
    LoopView startHourPicker;
    LoopView startMinutePicker;
    LoopView endHourPicker;
    LoopView endMinutePicker;

    /**
     * Wheel contents: index i holds the zero-padded value i, so a wheel position equals its hour
     * or minute.
     */
    private List<String> hourItems = new ArrayList<>();
    private List<String> minuteItems = new ArrayList<>();

    /**
     * HH:mm strings; the all-day choice stores 00:00 and 24:00.
     */
    private String openTime;
    private String closeTime;

    /**
     * Either a comma-separated id list or -1 for the whole-city area; null until it is prefilled
     * or picked.
     */
    private String areaIds; // 后台接受id 列表

    private String areaNames;

    /**
     * Filled from the prefill meta or the map result; lat and lng are submitted, but inside save()
     * a local variable of the same name replaces this address field.
     */
    private String address;
    private String lng;
    private String lat;

    ZhiyueModel zhiyueModel;

    /**
     * Shop being edited, or null when the screen was opened with start().
     */
    private OrderItemMeta itemMeta;


    /**
     * Opens an empty form; the outcome reaches the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CreateShopActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the form prefilled from meta; if meta carries an item id, saving edits that item
     * instead of creating a new one.
     */
    public static void startWithItem(Activity activity, int requestCode, OrderItemMeta meta) {
        Intent intent = new Intent(activity, CreateShopActivity.class);
        intent.putExtra(PARAM_ITEM_META, meta);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The item meta must be read before initView, because fillOriginalData inside initView depends
     * on it.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_create_store);
        setSlideEnabled(true);

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        itemMeta = (OrderItemMeta) getIntent().getSerializableExtra(PARAM_ITEM_META);
        initView();
    }

    /**
     * After binding views, three steps run in a fixed order: fillOriginalData sets openTime and
     * closeTime, fillTimeItems fills the wheel lists, and initTimePickers needs both to position
     * the wheels.
     */
    private void initView() {

        // 顶栏
        backButton = (FrameLayout) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        headerTitle = (TextView) findViewById(R.id.header_title);
        postButton = (TextView) findViewById(R.id.acs_tv_post);
        postButton.setOnClickListener(this);

        // 内容
        storeNameInput = (EditText) findViewById(R.id.acs_et_store_name);
        telephoneInput = (EditText) findViewById(R.id.acs_et_store_telephone);
        addressLayout = (LinearLayout) findViewById(R.id.acs_ll_store_address);
        addressLayout.setOnClickListener(this);
        addressText = (TextView) findViewById(R.id.acs_tv_store_address);
        coverageLayout = (LinearLayout) findViewById(R.id.acs_ll_store_coverage);
        coverageLayout.setOnClickListener(this);
        coverageText = (TextView) findViewById(R.id.acs_tv_store_coverage);
        serviceTimeLayout = (LinearLayout) findViewById(R.id.acs_ll_store_service_time);
        serviceTimeLayout.setOnClickListener(this);
        serviceTimeText = (TextView) findViewById(R.id.acs_tv_store_service_time);
        agreementCheck = (CheckBox) findViewById(R.id.acs_rb_store_agreement);
        ViewTouchUtils.restoreTouchDelegate(agreementCheck, 10, 10, 10, 10);
        agreementText = (TextView) findViewById(R.id.acs_tv_store_agreement);
        agreementText.setOnClickListener(new ShopLinkClickListener(this));

        // 时间选择布局
        timePopup = (RelativeLayout) findViewById(R.id.acs_rl_store_select_time_popup);
        allDayCheck = (CheckBox) findViewById(R.id.acs_rb_store_select_time_all);
        timeConfirmButton = (TextView) findViewById(R.id.acs_tv_store_select_time_confirm);
        timeConfirmButton.setOnClickListener(this);

        startHourPicker = (LoopView) findViewById(R.id.acs_lv_start_time_h);
        startMinutePicker = (LoopView) findViewById(R.id.acs_lv_start_time_m);
        endHourPicker = (LoopView) findViewById(R.id.acs_lv_end_time_h);
        endMinutePicker = (LoopView) findViewById(R.id.acs_lv_end_time_m);

        startHourPicker.setCenterTextColor(Color.parseColor("#1283FF"));
        startMinutePicker.setCenterTextColor(Color.parseColor("#1283FF"));
        endHourPicker.setCenterTextColor(Color.parseColor("#1283FF"));
        endMinutePicker.setCenterTextColor(Color.parseColor("#1283FF"));

        startHourPicker.setOuterTextColor(Color.parseColor("#666666"));
        startMinutePicker.setOuterTextColor(Color.parseColor("#666666"));
        endHourPicker.setOuterTextColor(Color.parseColor("#666666"));
        endMinutePicker.setOuterTextColor(Color.parseColor("#666666"));

        fillOriginalData();

        fillTimeItems();

        initTimePickers();
    }

    /**
     * Routes clicks by view id; the catch logs any Exception, so onClickEventExit still follows
     * onClickEventEnter.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        try {
            int id = view.getId();
            switch (id) {
                case R.id.btn_back:
                    Activity activity = getActivity();
                    String tips = "取消后填写的内容将不被保存，确认要取消创建店铺吗？";
                    // The dialog warns that entered content will not be kept;
                    // CreateShopCloseListener is passed as the first listener and null as the
                    // second.
                    AlertDialogBuilder.showConfirmDialog(activity, activity.getLayoutInflater(), tips, "", "确定", "取消", true, new CreateShopCloseListener(this), null);
                    break;

                case R.id.acs_tv_post:
                    save();
                    break;

                case R.id.acs_ll_store_address:
                    activity = getActivity();
                    ServiceProductEditAddrMapActivity.startForResult(activity, 10527);
                    break;

                case R.id.acs_ll_store_coverage:
                    // Passes the current areaIds, which is null if none are chosen yet; the
                    // selection is read back under 10971, and only when the result is RESULT_OK.
                    ServiceCoverageListActivity.start(getActivity(), 10971, areaIds);
                    break;

                case R.id.acs_ll_store_service_time:
                    timePopup.setVisibility(View.VISIBLE);
                    break;

                case R.id.acs_tv_store_select_time_confirm:
                    confirmTimeSelection();
                    break;
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onClick error : ", e);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Copies an existing item into the fields and views; it returns at once without a meta, which
     * leaves the layout's own title. Any exception is logged and skips the rest of the prefill.
     */
    private void fillOriginalData() {
        try {
            if (itemMeta == null)
                return;
            headerTitle.setText("店铺信息");

            address = itemMeta.getOwnerAddress();
            lat = itemMeta.getLat();
            lng = itemMeta.getLng();

            openTime = itemMeta.getOpenTime();
            closeTime = itemMeta.getCloseTime();

            storeNameInput.setText(itemMeta.getTitle());
            telephoneInput.setText(itemMeta.getOwnerTel());
            addressText.setText(itemMeta.getOwnerAddress());
            // Shows the stored pair as it is, so an all-day item reads 00:00—24:00 here rather
            // than the all-day label.
            serviceTimeText.setText((openTime + "—" + closeTime));

            // Ids and names are joined only for a non-empty list, each followed by its separator;
            // for example, areas 3 and 5 give areaIds "3,5,".
            if (itemMeta.getSellAreaBvoList() != null && itemMeta.getSellAreaBvoList().size() > 0) {
                areaIds = "";
                areaNames = "";
                for (OrderAreaBvo sellAreaBvo : itemMeta.getSellAreaBvoList()) {
                    areaIds += sellAreaBvo.getAreaId() + ",";
                    areaNames += sellAreaBvo.getAreaName() + "、";
                }
                coverageText.setText(areaNames);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "setOriginalData  error ", e);
        }
    }

    /**
     * Stops at the first failed check and shows a toast: the agreement checkbox, then the name and
     * phone inputs, then the address, coverage and service-time labels, each tested with
     * StringUtils.isBlank.
     */
    private void save() {
        // 同意协议检查
        if (!agreementCheck.isChecked()) {
            ToastUtils.showToast(getActivity(), "请阅读并同意《商户入驻协议》");
            return;
        }

        // 店名检查
        String storeName = storeNameInput.getText().toString();
        if (StringUtils.isBlank(storeName)) {
            ToastUtils.showToast(getActivity(), "请输入店铺名称");
            return;
        }

        // 电话检查
        String telephone = telephoneInput.getText().toString();
        if (StringUtils.isBlank(telephone)) {
            ToastUtils.showToast(getActivity(), "请输入联系电话");
            return;
        }

        // 详细地址检查
        String address = addressText.getText().toString();
        if (StringUtils.isBlank(address)) {
            ToastUtils.showToast(getActivity(), "请选择详细地址");
            return;
        }

        // 服务区域检查
        String coverage = coverageText.getText().toString();
        if (StringUtils.isBlank(coverage)) {
            ToastUtils.showToast(getActivity(), "请选择服务区域");
            return;
        }

        // 服务时间检查
        String serviceTime = serviceTimeText.getText().toString();
        if (StringUtils.isBlank(serviceTime)) {
            ToastUtils.showToast(getActivity(), "请选择服务时间");
            return;
        }
        // A meta with a non-empty item id means edit; anything else, including a meta with no id,
        // creates a new shop.
        if (itemMeta != null && StringUtils.hasContent(itemMeta.getItemId()))
            updateStore(itemMeta.getItemId(), storeName, telephone, areaIds, openTime, closeTime, address, lat, lng);
        else
            createStore(storeName, telephone, areaIds, openTime, closeTime, address, lat, lng);

    }

    /**
     * The post button is disabled before the task starts, so a second tap cannot submit again
     * while it runs; nothing in this class enables it again. Constructor order: phone, address,
     * name, open, close, lat, lng, areaIds.
     */
    private void createStore(String businessName, String businessTel, String areaIds, String openTime, String closeTime, String address, String lat, String lng) {
        postButton.setEnabled(false);
        new CreateShopSubmitTask(this, businessTel, address, businessName, openTime, closeTime, lat, lng, areaIds)
                .setCallback(new CreateShopCreateCallback(this))
                .execute();

    }

    /**
     * Same pattern as createStore, but the edit task takes itemId after the name and before the
     * times.
     */
    private void updateStore(String itemId, String businessName, String businessTel, String areaIds, String openTime, String closeTime, String address, String lat, String lng) {
        postButton.setEnabled(false);
        new CreateShopEditTask(this, businessTel, address, businessName, itemId, openTime, closeTime, lat, lng, areaIds)
                .setCallback(new CreateShopEditCallback(this))
                .execute();
    }

    /**
     * Returns the shop to the caller as a one-element JSON array under the extra shopIds, with
     * RESULT_OK. finish() sits in finally, so the screen closes even when serialization throws; in
     * that case setResult is skipped and the caller gets the activity's default RESULT_CANCELED.
     */
    final void finishWithShops(OrderItemMeta itemMeta) {
        try {
            List<OrderItemMeta> list = new ArrayList<>();
            list.add(itemMeta);
            String shopIds = JsonWriter.toJson(list);
            Intent intent = new Intent();
            intent.putExtra("shopIds", shopIds);
            setResult(RESULT_OK, intent);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onFinish error : ", e);
        } finally {
            finish();
        }
    }

    /**
     * Builds 24 hour labels from 00 to 23 and 60 minute labels from 00 to 59, with a leading zero
     * below 10 (7 becomes 07). It appends to the field lists, so it must run only once, as
     * initView does.
     */
    private void fillTimeItems() {
        for (int hour = 0; hour <= 23; hour++) {
            if (hour < 10)
                hourItems.add("0" + hour);
            else
                hourItems.add(hour + "");
        }

        for (int min = 0; min <= 59; min++) {
            if (min < 10)
                minuteItems.add("0" + min);
            else
                minuteItems.add(min + "");
        }

    }

    /**
     * Falls back to 9:00–21:00 when a time is absent or has no colon; otherwise both parts must be
     * numeric for Integer.valueOf. Each value is used directly as a wheel position, which relies
     * on fillTimeItems placing value i at index i.
     */
    private void initTimePickers() {
        // 默认时间
        int dsHour = 9;
        int dsMinute = 0;
        int deHour = 21;
        int deMinute = 0;

        if (StringUtils.hasContent(openTime)) {
            String[] times = openTime.split(":");
            if (times != null && times.length > 1) {
                dsHour = Integer.valueOf(times[0]);
                dsMinute = Integer.valueOf(times[1]);
            }
        }

        if (StringUtils.hasContent(closeTime)) {
            String[] times = closeTime.split(":");
            if (times != null && times.length > 1) {
                deHour = Integer.valueOf(times[0]);
                deMinute = Integer.valueOf(times[1]);
            }
        }

        // An all-day pair parses to 0, 0, 24, 0, and hour 24 has no wheel entry. So the wheels get
        // the defaults 9, 0, 21, 0 instead, and the all-day box is ticked.
        if (dsHour == 0 && dsMinute == 0 && deHour == 24 && deMinute == 0) {
            dsHour = 9;
            dsMinute = 0;
            deHour = 21;
            deMinute = 0;
            allDayCheck.setChecked(true);
        }

        startHourPicker.setInitPosition(dsHour);
        startHourPicker.setItems(hourItems);
        startHourPicker.setCurrentPosition(dsHour);

        startMinutePicker.setInitPosition(dsMinute);
        startMinutePicker.setItems(minuteItems);
        startMinutePicker.setCurrentPosition(dsMinute);

        endHourPicker.setInitPosition(deHour);
        endHourPicker.setItems(hourItems);
        endHourPicker.setCurrentPosition(deHour);

        endMinutePicker.setInitPosition(deMinute);
        endMinutePicker.setItems(minuteItems);
        endMinutePicker.setCurrentPosition(deMinute);
    }

    /**
     * Writes the choice to both the label and openTime/closeTime, then hides the popup. All-day
     * stores the 00:00/24:00 pair that initTimePickers recognizes. Otherwise the wheel texts are
     * joined; for example, 09, 30, 18, 00 give 09:30—18:00.
     */
    private void confirmTimeSelection() {
        if (allDayCheck.isChecked()) {
            serviceTimeText.setText("全天");
            openTime = "00:00";
            closeTime = "24:00";
        } else {
            String s1 = startHourPicker.getSelectedItemText() + ":" + startMinutePicker.getSelectedItemText();
            String s2 = endHourPicker.getSelectedItemText() + ":" + endMinutePicker.getSelectedItemText();
            serviceTimeText.setText(s1 + "—" + s2);
            openTime = s1;
            closeTime = s2;
        }
        timePopup.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Exceptions from either branch are logged and that result is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The address branch ignores resultCode and returns early on a null intent, an empty
            // payload or a failed parse, and a failed parse also shows the exception message as a
            // toast. Coordinates become strings by appending "".
            if (requestCode == 10527) {
                if (null == data) {
                    return;
                }
                String jsonData = data.getStringExtra("LOCATION_ADDRESS_INFO");
                if (StringUtils.hasContent(jsonData)) {
                    LocationAddressInfoMeta locationAddressInfoMeta = null;
                    try {
                        locationAddressInfoMeta = JsonParser.parseObject(jsonData, LocationAddressInfoMeta.class);
                    } catch (Exception e) {
                        ToastUtils.showToast(getActivity(), e.getMessage());
                    }

                    if (null == locationAddressInfoMeta) {
                        return;
                    }

                    this.address = locationAddressInfoMeta.getName();
                    this.lng = locationAddressInfoMeta.getLng() + "";
                    this.lat = locationAddressInfoMeta.getLat() + "";
                    addressText.setText(this.address);
                }
            } else if (requestCode == 10971 && resultCode == RESULT_OK) {
                String areaIdsNew = data
                        .getStringExtra("areaIds");
                if (StringUtils.hasContent(areaIdsNew)) {
                    List<AppListAndRegionMeta.BigcityAreaBvo> sellAreas = JsonParser.parseArray(areaIdsNew, AppListAndRegionMeta.BigcityAreaBvo.class);
                    if (null == sellAreas || sellAreas.size() <= 0) {
                        return;
                    }
                    areaIds = "";
                    areaNames = "";
                    // An area with id -1 replaces everything gathered so far with -1 and the
                    // whole-city label, and ends the loop. For example, ids 3 and 5 reach the
                    // trailing-comma call as "3,5,"; ids 3, -1, 8 end as "-1", and 8 is never
                    // read.
                    for (AppListAndRegionMeta.BigcityAreaBvo selArea : sellAreas) {
                        areaIds += selArea.getAreaId() + ",";
                        areaNames += selArea.getName() + "、";
                        if (selArea.getAreaId() == -1) {
                            areaIds = "-1";
                            areaNames = "全市";
                            break;
                        }
                    }
                    areaIds = StringUtils.removeTrailingSuffix(areaIds, ",");
                    areaNames = StringUtils.removeTrailingSuffix(areaNames, "、");
                    coverageText.setText(areaNames);
                }
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onActivityResult error : ", e);
        }
    }

    /**
     * Tracing starts before super.onCreate; the other lifecycle overrides below wrap their super
     * calls in matching NBS begin/end or state-monitor calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
