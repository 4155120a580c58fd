/*
 * Dialog fragment that shows a phone number with a call area, a cancel area and an area for
 * changing the number. Call parameters arrive either through setCallData or as arguments from
 * newInstance, and onCreate reads the arguments only when no number is set yet. A
 * CallByPrivacyQuery, started by startLoading, takes a callback that receives the button and
 * progress bar to update. submitCallEvent builds a fresh event payload from the stored ids and
 * logs it as JSON. formatAndSavePhone groups digits with separators and stores the result as the
 * last used number.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.EiDataBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSTBean;
import com.dormevio.zhiyue.android.api.model.meta.EiSourceBean;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.open.utils.Global;

@NBSInstrumented
public class CallDialog extends DialogFragment{

    private TextView cancelCallTextView; // 取消呼叫text
    TextView cancelCallView; // 取消呼叫
    TextView callTextView; // 呼叫text
    TextView callView; // 呼叫
    private LinearLayout changeTelNumLayout; // 更改手机号区域
    private TextView telNumTextView; // 手机号text
    ZhiyueModel zhiyueModel;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Starts empty so it is non-null until arguments or setCallData replace it, and either of
     * those may set it to null.
     */
    String type = "";

    private RelativeLayout callRelativeLayout; // 呼叫区域1
    RelativeLayout callRelativeLayout2; // 呼叫区域2
    RelativeLayout inputTelLayout; // 手机号编辑区域
    LinearLayout callLayout;
    String TAG = "CallDialog";
    String phoneNum;
    EditText telEditText; // 手机号编辑
    ProgressBar loadingBar;
    ProgressBar loadingBar2;
    String formattedPhone;
    String cleanPhone;
    String receivePhone;

    private EiSTBean eiStBean;
    private EiDataBean eiDataBean;
    private EiSourceBean eiSourceBean;
    private EventInfoBean eventInfoBean;
    private String bType;
    private String channel;
    private String serviceId;
    private String clipId;
    private String itemId;
    private String userId;

    /**
     * Channel is stored under the key "ce", which onCreate reads back under the same key.
     */
    public static CallDialog newInstance(String phoneNum, String receivePhone, String type,
                                         String bType, String channel, String serviceId,
                                         String clipId, String itemId, String userId) {
        Bundle args = new Bundle();
        args.putString("phoneNum", phoneNum);
        args.putString("receivePhone", receivePhone);
        args.putString("type", type);
        args.putString("bType", bType);
        args.putString("ce", channel);
        args.putString("serviceId", serviceId);
        args.putString("clipId", clipId);
        args.putString("itemId", itemId);
        args.putString("userId", userId);
        CallDialog fragment = new CallDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Arguments are read only when phoneNum is null or empty, so a non-empty number given
        // earlier through setCallData takes precedence over all the arguments.
        if (TextUtils.isEmpty(phoneNum)) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                phoneNum = arguments.getString("phoneNum");
                receivePhone = arguments.getString("receivePhone");
                type = arguments.getString("type");
                bType = arguments.getString("bType");
                channel = arguments.getString("ce");
                serviceId = arguments.getString("serviceId");
                clipId = arguments.getString("clipId");
                itemId = arguments.getString("itemId");
                userId = arguments.getString("userId");
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Assigns all nine fields directly; if it runs before onCreate with a non-empty number, the
     * fragment arguments are never read.
     */
    public void setCallData(String phoneNum, String receivePhone, String type,
                            String bType, String channel, String serviceId,
                            String clipId, String itemId, String userId) {
        this.phoneNum = phoneNum;
        this.receivePhone = receivePhone;
        this.type = type;
        this.bType = bType;
        this.channel = channel;
        this.serviceId = serviceId;
        this.clipId = clipId;
        this.itemId = itemId;
        this.userId = userId;
    }

    /**
     * 手机号码的分隔符 默认的是'-'
     */
    private char separator = '-';

    /**
     * 手机号每组的位数
     */
    private int[] groupSizes = {3, 4, 4};

    /**
     * 格式化后的手机号
     */
    private StringBuffer formattedPhoneBuffer = new StringBuffer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.CallDialog", container);
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_call_dialog, container, false);
        // The transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.CallDialog");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelCallTextView = view.findViewById(R.id.text_cancel_call);
        cancelCallView = view.findViewById(R.id.tv_cancel_call);
        callTextView = view.findViewById(R.id.text_call);
        callView = view.findViewById(R.id.tv_call);
        telNumTextView = view.findViewById(R.id.text_tel_num);
        changeTelNumLayout = view.findViewById(R.id.lin_change_tel_num);
        callLayout = view.findViewById(R.id.lin_call);
        inputTelLayout = view.findViewById(R.id.rela_input_tel);
        telEditText = view.findViewById(R.id.edit_tel);
        changeTelNumLayout = view.findViewById(R.id.lin_change_tel_num);
        loadingBar = view.findViewById(R.id.loading);
        loadingBar2 = view.findViewById(R.id.loading2);
        callRelativeLayout = view.findViewById(R.id.rela_call);
        callRelativeLayout2 = view.findViewById(R.id.rela_call2);

        // Initial state: the call button is shown and the number-entry panel is hidden.
        callView.setVisibility(View.VISIBLE);
        inputTelLayout.setVisibility(View.GONE);

        // The number is shown exactly as stored, with no formatting applied here.
        telNumTextView.setText(phoneNum);
        cancelCallTextView.setOnClickListener(new CallDialogDismissClickListener(this));
        callRelativeLayout.setOnClickListener(new ConfirmClickListener(this));
        changeTelNumLayout.setOnClickListener(new ShowPanelClickListener(this));
    }

    final void submitCallEvent() {
        // New beans are built on each call, so ids from an earlier report never carry over when
        // the current value is empty.
        cleanData();
        // bType and channel fall back to an empty string, whereas the data ids below are simply
        // left unset when empty.
        if (StringUtils.hasContent(bType)) {
            eiSourceBean.setbType(bType);
        } else {
            eiSourceBean.setbType("");
        }

        if (StringUtils.hasContent(channel)) {
            eiSourceBean.setCe(channel);
        } else {
            eiSourceBean.setCe("");
        }

        if (StringUtils.hasContent(serviceId)) {
            eiDataBean.setServiceId(serviceId);
        }

        if (StringUtils.hasContent(clipId)) {
            eiDataBean.setClipId(clipId);
        }

        if (StringUtils.hasContent(userId)) {
            eiDataBean.setUserId(userId);
        }

        if (StringUtils.hasContent(itemId)) {
            eiDataBean.setItemId(itemId);
        }

        if (StringUtils.hasContent(receivePhone)) {
            // Spaces and dashes are stripped, so "123 4567-8901" becomes "12345678901".
            String trimmedPhone = receivePhone.replaceAll(" ", "").replace("-", "");
            eiDataBean.setT(trimmedPhone);
        }
        eiStBean.setClick("2");

        eventInfoBean.setD(eiDataBean);
        eventInfoBean.setS(eiSourceBean);
        eventInfoBean.setSt(eiStBean);
        // The assembled payload is serialised to JSON and logged under a fixed event id.
        Gson gson = new Gson();
        new EventReporter().logTimedOriginEvent("10007",
                !(gson instanceof Gson) ? gson.toJson(eventInfoBean)
                : NBSGsonInstrumentation.toJson(gson, eventInfoBean));

    }

    private void cleanData() {
        eiDataBean = null;
        eiDataBean = new EiDataBean();
        eiSourceBean = null;
        eiSourceBean = new EiSourceBean();
        eventInfoBean = null;
        eventInfoBean = new EventInfoBean();
        eiStBean = null;
        eiStBean = new EiSTBean();
    }

    /**
     * The view and bar are parameters, so the caller chooses which button and spinner the query
     * callback updates.
     */
    final void startLoading(TextView callView, ProgressBar loadingBar) {
        new CallByPrivacyQuery(this).setCallback(new CallQueryCallback(this, callView, loadingBar)).execute();
    }

    // 按分组插入分隔符，并把结果保存为最近使用的手机号
    final void formatAndSavePhone(String cleanString) {
        // When the input already equals the buffer's current content, everything is skipped,
        // saving included.
        if (!TextUtils.equals(cleanString, formattedPhoneBuffer)) {
            formattedPhoneBuffer = new StringBuffer();

            int cleanLength = cleanString.length();

            // Separator characters in the input are dropped, and after each character the buffer
            // length is checked against the cumulative group ends.
            for (int i = 0; i < cleanLength; ++i) {
                char cursor = cleanString.charAt(i);
                if (cursor != separator) {
                    formattedPhoneBuffer.append(cursor);
                }
                // Offsets grow by each group size plus the separators before it: 3, then 3+4+1=8,
                // then 8+4+2=14. Tracing 12345678901: after 123 a dash is added, after 4567 the
                // length is 8 so another dash goes in, giving 123-4567-8901. Eleven digits never
                // reach length 14, so no trailing dash appears.
                int sep = 0;
                int offset = 0;
                for (int groupSize : groupSizes) {
                    offset += groupSize + sep;
                    if ((formattedPhoneBuffer.length() == offset)) {
                        formattedPhoneBuffer.append(separator);
                        break;
                    }
                    sep++;
                }
            }
            // The result is stored in the telPhone preferences under lastPhoneNum; commit writes
            // synchronously, and nothing is stored if the preferences object is null.
            SharedPreferences editor = Global.getSharedPreferences("telPhone", Context.MODE_PRIVATE);
            if (editor != null) {
                SharedPreferences.Editor lastPhone = editor.edit();
                lastPhone.putString("lastPhoneNum", formattedPhoneBuffer.toString());
                lastPhone.commit();
            }
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.CallDialog");
        super.onStart();
        // With no dialog there is no window to adjust, so only the tracing end hook runs.
        if (getDialog() == null) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.CallDialog");
            return;
        }
        // Hides the navigation bar and registers SystemUiListener for later visibility changes.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiListener(this));
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.CallDialog");
    }

    @Override
    public void onDismiss(DialogInterface d) {
        super.onDismiss(d);
        // Dismissal is forwarded to the external listener only when one has been assigned.
        if (dismissListener != null)
            dismissListener.onDismiss(d);
    }

    @Override
    public void onPause() {
        // These lifecycle overrides wrap the superclass call with hooks of the tracing agent,
        // keyed by this class name.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.CallDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dormevio.zhiyue.android.view.activity.CallDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
