/*
 * Edits a service provider's description, service location and contact phone, then submits them as
 * a patch. newInstance stores the listener and provider, and onViewCreated runs initView and then
 * initData, which pre-fills the form from the provider's first detail entry or reports
 * onResult(false) when there is none. The click classes open the address picker (request code 1)
 * and the phone editor (request code 4), and onActivityResult writes their results back into
 * locationInfo, locationText, mobileText and landline. submit validates the form, builds a
 * ProviderPatchMeta and sends it through AddressApi, and ServiceProviderSubmitCallback manages the
 * progress state and the final result.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderDetailMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderPatchMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditChangePhoneActivity;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 服务者主体修改界面
 */
@NBSInstrumented
public class ServiceProviderEditFragment extends HeaderAwareFragment {
    private EditText descriptionEdit;
    /**
     * progressBar, okButton and listener are package-visible so ServiceProviderSubmitCallback can
     * toggle them and report the outcome.
     */
    ProgressBar progressBar;
    private TextView descriptionHint, locationText;
    private RelativeLayout locationLayout;
    Button okButton;
    ProviderEditListener listener;
    /**
     * Location sent in the patch. It is null until initData or an address result sets it, and
     * validateInput blocks submission while it is null.
     */
    private LocationAddressInfoMeta locationInfo;
    private TextView mobileText;
    /**
     * Set only by the phone-editor result; buildPatchMeta sends null when it is empty or unset.
     */
    private String landline;

    public ProviderMeta provider;

    /**
     * The listener and provider are kept as plain instance fields, not in the arguments bundle.
     */
    public static ServiceProviderEditFragment newInstance(ProviderEditListener listener,
                                                          ProviderMeta provider) {
        ServiceProviderEditFragment fragment = new ServiceProviderEditFragment();
        fragment.listener = listener;
        fragment.provider = provider;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.ServiceProviderEditFragment", container);
        View view = inflater.inflate(R.layout.fragment_layout_provider_edit, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dormevio.zhiyue.android.view.fragment.subject.ServiceProviderEditFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one ServiceProviderEditAddressClick uses. The extra holds JSON for
        // a LocationAddressInfoMeta, and the label shows its where text followed by its detail.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {// 地址选择后的回调
            String locationInfoStr = data.getStringExtra("LOCATION_ADDRESS_INFO");
            try {
                locationInfo = JsonParser.parseObject(locationInfoStr,
                        LocationAddressInfoMeta.class);
            } catch (Exception e) {
            }
            locationText.setText(locationInfo.getWhere() + locationInfo.getDetail());

        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {// 修改手机号后的回调
            // Request code 4 is the one ServiceProviderEditPhoneClick uses.
            mobileText.setText(data.getStringExtra(ServiceProductEditChangePhoneActivity.EXTRA_MOBILE));
            landline = data.getStringExtra(ServiceProductEditChangePhoneActivity.EXTRA_LANDLINE);
        }
    }

    private void initView(View view) {
        // The progress bar is looked up in the hosting activity rather than in this fragment's
        // view, so the activity's layout must contain header_progress.
        progressBar = (ProgressBar) getActivity().findViewById(R.id.header_progress);
        descriptionEdit = (EditText) view.findViewById(R.id.et_flpe_desc);
        descriptionHint = (TextView) view.findViewById(R.id.tv_flpe_desc);
        locationText = (TextView) view.findViewById(R.id.tv_flpe_service_location);
        locationLayout = (RelativeLayout) view.findViewById(R.id.rl_flpe_service_location);
        okButton = (Button) view.findViewById(R.id.b_flpe_ok);
        ViewUtils.bindCharCounter(descriptionEdit, descriptionHint, 500,
                getActivity());
        // 提交按钮点击事件
        okButton.setOnClickListener(new ServiceProviderEditSubmitClick(this));
        // 地址选择点击事件
        locationLayout.setOnClickListener(new ServiceProviderEditAddressClick(this));
        // 联系电话
        mobileText = (TextView) view.findViewById(R.id.tv_flpe_service_mobile);
        View phoneView = view.findViewById(R.id.rl_flpe_service_mobile_phone);
        phoneView.setOnClickListener(new ServiceProviderEditPhoneClick(this));
    }

    /**
     * Package-visible so the submit click can call it. Failed validation returns before any
     * network call is made.
     */
    final void submit() {
        if (!validateInput())
            return;
        AddressApi api = new AddressApi(ZhiyueApplication.getInstance());
        api.updateProvider(buildPatchMeta(), new ServiceProviderSubmitCallback(this));
    }

    // 回显服务者信息
    private void initData() {
        // Only the first detail entry is used.
        if (provider != null && provider.getDetail() != null && provider.getDetail().size() > 0) {
            ProviderDetailMeta meta = provider.getDetail().get(0);
            // The label shows only location_where, whereas an address-picker result shows where
            // plus detail.
            descriptionEdit.setText(provider.getDescription());
            locationText.setText(meta.getLocation_where());
            locationInfo = new LocationAddressInfoMeta();
            locationInfo.setName(meta.getLocation_name());
            locationInfo.setWhere(meta.getLocation_where());
            // The latitude and longitude strings must parse as doubles; otherwise parseDouble
            // throws and view setup stops at this point.
            locationInfo.setLat(Double.parseDouble(meta.getLocation_latitude()));
            locationInfo.setLng(Double.parseDouble(meta.getLocation_longitude()));
        } else {
            // 服务者信息不存在时通知listener
            if (listener != null) {
                listener.onResult(false);
            }
        }

    }

    /**
     * Checks run in order: non-blank description, then a location object together with non-empty
     * location text, then a phone that is neither empty nor the fixed prompt string. The first
     * failure shows a toast and returns false.
     */
    private boolean validateInput() {
        if (StringUtils.isBlank(descriptionEdit.getText().toString())) {
            ToastUtils.showToast(getActivity(), "服务者简介不能为空");
            return false;
        } else if (locationInfo == null || TextUtils.isEmpty(locationText.getText().toString())) {
            ToastUtils.showToast(getActivity(), R.string.location_invalid);
            return false;
        }
        if (TextUtils.isEmpty(mobileText.getText().toString())
                || mobileText.getText().toString().equals("请输入联系电话")) {
            ToastUtils.showToast(getActivity(), "联系电话不能为空");
            return false;
        }
        return true;
    }

    /**
     * Builds the patch from the current form. For example, where "Main Rd" with a null detail
     * gives location_where "Main Rd", and a longitude of 121.5 becomes the string "121.5".
     */
    private ProviderPatchMeta buildPatchMeta() {
        ProviderPatchMeta patchMeta = new ProviderPatchMeta();
        patchMeta.setApp_id(ZhiyueApplication.getInstance().getAppId());
        patchMeta.setDescription(descriptionEdit.getText().toString());
        patchMeta.setLandline(TextUtils.isEmpty(landline) ? null : landline);
        patchMeta.setTelephone(mobileText.getText().toString());
        if (locationInfo != null) {
            patchMeta.setLocation_longitude("" + locationInfo.getLng());
            patchMeta.setLocation_latitude("" + locationInfo.getLat());
            patchMeta.setLocation_name(locationInfo.getName());
            patchMeta.setLocation_where(locationInfo.getWhere()
                    + (locationInfo.getDetail() == null ? "" : locationInfo.getDetail()));
        }
        return patchMeta;
    }

    /**
     * Receives false from initData when there is no provider detail to edit, and true from the
     * submit callback after a successful update.
     */
    public interface ProviderEditListener {
        /**
         * 服务者信息编辑结果
         */
        void onResult(boolean isSuccess);
    }

    /**
     * These lifecycle overrides wrap each super call in instrumentation session hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Override
    public void onPause() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
       super.onPause();
    }
    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProviderEditFragment");
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProviderEditFragment");

    }
    @Override
    public void onStart() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProviderEditFragment");
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.subject.ServiceProviderEditFragment");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
