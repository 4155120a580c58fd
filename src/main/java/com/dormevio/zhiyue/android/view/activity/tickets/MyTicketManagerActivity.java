/*
 * Shows the management screen for one merchant ticket and routes each row tap to another screen or
 * to a browser page. The ticket arrives as a serializable extra, and its id, title and status are
 * copied into fields. The header, the open/closed switch and the click handlers read those fields.
 * Editing basic data or contact info is started with request code 1097, and any result for that
 * code reloads the ticket through TicketReloadTask. Status changes and the name-and-phone
 * submission also run as async tasks whose callbacks receive this activity, and finish() reports
 * RESULT_OK to the caller that used request code 1096.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.eventdata.GreatCommentPage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.InternalBrowser;
import com.dormevio.zhiyue.android.view.activity.jump.QrScanIntents;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

@NBSInstrumented
public class MyTicketManagerActivity extends FrameActivity implements View.OnClickListener {

    private static final String TAG = "MyTicketManagerActivity";

    ImageView finishButton;
    TextView checkTicketButton;
    LinearLayout clerkLayout;
    LinearLayout myTicketLayout;
    LinearLayout ticketEvaluateLayout;
    LinearLayout statisticsLayout;
    LinearLayout editInformationLayout;
    LinearLayout instructionsLayout;

    TextView ticketTitleView;//title
    SwitchView ticketSwitch;
    TextView ticketSwitchStatusView;

    /**
     * These stay null or 0 when the intent carries no "ticket" extra, and the click handlers pass
     * them on as they are.
     */
    String ticketTitle;
    long ticketId;
    VoTicket ticket;

    /**
     * Defaults to 1, which initView treats as open; it keeps that value when no ticket extra is
     * given.
     */
    int ticketStatus = 1;
    ZhiyueModel zhiyueModel;
    /**
     * Used by the guide row to reach the model; zhiyueModel is fetched separately through the
     * application singleton.
     */
    private ZhiyueApplication zhiyueApplication;

    /**
     * Starts the screen with request code 1096; since finish() always sets RESULT_OK, the caller
     * gets OK whenever this screen closes through finish().
     */
    public static void start(Activity context, VoTicket ticket) {
        Intent i = new Intent(context, MyTicketManagerActivity.class);
        i.putExtra("ticket", ticket);
        context.startActivityForResult(i, 1096);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_my_ticket_manager);
        zhiyueApplication = (ZhiyueApplication) getApplication();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        // When the extra is present, its id, title and status replace the defaults before initView
        // draws them.
        if (getIntent().getSerializableExtra("ticket") != null) {
            ticket = (VoTicket) getIntent().getSerializableExtra("ticket");
            ticketId = ticket.getTicketId();
            ticketTitle = ticket.getTitle();
            ticketStatus = ticket.getStatus();
        }
        initSlidingMenu();
        initView();
    }

    private void initView() {
        // All binding sits in one try, so an exception while binding one view is logged and leaves
        // every later view unbound and its listener unset.
        try {

            finishButton = (ImageView) findViewById(R.id.header_finish);
            // FinishClickListener is built with this activity.
            finishButton.setOnClickListener(new FinishClickListener(this));
            checkTicketButton = (TextView) findViewById(R.id.header_btn_check_ticket);
            checkTicketButton.setOnClickListener(this);
            //我的券
            myTicketLayout = (LinearLayout) findViewById(R.id.mtm_ll_myticket);
            //券的评价
            ticketEvaluateLayout = (LinearLayout) findViewById(R.id.mtm_ll_ticket_evaluate);
            myTicketLayout.setOnClickListener(this);
            ticketEvaluateLayout.setOnClickListener(this);
            //店员管理
            clerkLayout = (LinearLayout) findViewById(R.id.mtm_ll_clerk);
            clerkLayout.setOnClickListener(this);
            //券的标题
            ticketTitleView = (TextView) findViewById(R.id.mtm_tv_mtyticket_title);
            //数据报表
            statisticsLayout = (LinearLayout) findViewById(R.id.mtm_ll_statistics);
            statisticsLayout.setOnClickListener(this);
            // 联系信息
            editInformationLayout = (LinearLayout) findViewById(R.id.mtm_ll_edit_information);
            editInformationLayout.setOnClickListener(this);
            //操作指南
            instructionsLayout = (LinearLayout) findViewById(R.id.mtm_ll_instructions);
            instructionsLayout.setOnClickListener(this);

            //myticket status view
            ticketSwitchStatusView = (TextView) findViewById(R.id.mtm_tv_ticket_switch_status);
            //ticket switch
            ticketSwitch = (SwitchView) findViewById(R.id.mtm_sv_ticket_switch);
            // TicketSwitchListener is built with this activity; the state is set after the
            // listener is attached.
            ticketSwitch.setOnStateChangedListener(new TicketSwitchListener(this));
            ticketSwitch.setEnabled(true);


            // Only status 1 counts as open, which turns the switch on and shows "allow purchase";
            // any other value, such as 0 or 2, turns it off and shows "closed".
            ticketSwitch.setState((ticketStatus == 1) ? true : false);
            ticketSwitchStatusView.setText((ticketStatus == 1) ? "允许购买" : "关闭中");
            ticketTitleView.setText(ticketTitle);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "initView error : ", e);
        }
    }

    @Override
    public void onClick(View view) {
        // Instrumentation enter and exit bracket the whole switch; the evaluate and guide rows
        // catch their own exceptions so they still reach onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.header_btn_check_ticket:
                // 验劵
                Logger.debug(TAG, "onClick 验劵");
                // The camera check and the scan are both handled by QrScanIntents.
                QrScanIntents.checkCameraAndScan(getActivity(), null, "验劵");
                break;
            case R.id.mtm_ll_myticket://我的券 编辑
                Logger.debug(TAG, "onClick 我的劵");
                // Both edit rows use request code 1097, so returning from either one triggers
                // reloadTicket in onActivityResult.
                TicketCreateActivity.startEditBasic(getActivity(), ticket, 1097);
                break;
            case R.id.mtm_ll_statistics://数据报表
                Logger.debug(TAG, "onClick 数据报表");
                // Type 1 becomes the statistics screen's initial status, which is the buy filter
                // there.
                MyTicketStatisticsActivity.start(getActivity(), ticketId, 1);
                break;
            case R.id.mtm_ll_edit_information://编辑联系信息
                Logger.debug(TAG, "onClick 联系信息");
                TicketCreateActivity.startEditContact(getActivity(), ticket, 1097);

                break;
            case R.id.mtm_ll_clerk://店员管理
                Logger.debug(TAG, "onClick 店员管理");
                ClerkManagerActivity.start(getActivity());
                break;
            case R.id.mtm_ll_corporate_auth:
                Logger.debug(TAG, "onClick 给我的店铺认证");
                // Opens the name-and-phone dialog built by showCorporateAuthDialog.
                showCorporateAuthDialog();
                break;
            case R.id.mtm_ll_ticket_evaluate:
                Logger.debug(TAG,"onClick 券的评价");
                try {
                    String greatCommentPage = "";
                    // The URL comes from a sticky GreatCommentPage event on the EventBus, so it
                    // exists only if one was posted earlier. A missing event or an empty URL
                    // leaves greatCommentPage empty, and then nothing opens.
                    GreatCommentPage greatComment = EventBus.getDefault().getStickyEvent(GreatCommentPage.class);
                    if (greatComment != null) {
                        if (!TextUtils.isEmpty(greatComment.getGreatCommentPage())) {
                            greatCommentPage = greatComment.getGreatCommentPage();
                        }
                    }
                    Logger.debug(TAG, "greatCommentPage:" + greatCommentPage);
                    if (!TextUtils.isEmpty(greatCommentPage)) {
                        Intent intent = new Intent(getActivity(), InternalBrowser.class);
                        intent.putExtra("url", greatCommentPage);
                        getActivity().startActivity(intent);
                    }
                }catch (Exception e){
                    Logger.errorWithThrowable(TAG,"券的评价 onClick error : ",e);
                }
                break;
            case R.id.mtm_ll_instructions://操作指南
                Logger.debug(TAG, "onClick 操作指南");
                try {
                    // Nothing opens when the model has no guide URL.
                    if (zhiyueApplication.getZhiyueModel().getTicketGuide() != null) {
                        Intent intent = new Intent(getActivity(), InternalBrowser.class);
                        String url = zhiyueApplication.getZhiyueModel().getTicketGuide();
                        Uri uri = Uri.parse(url);
                        // Adds view=nonav unless the URL already has a non-blank view parameter.
                        // For example, "/guide" becomes "/guide?view=nonav", "/guide?a=1" becomes
                        // "/guide?a=1&view=nonav", and "/guide?view=x" is left unchanged.
                        if (StringUtils.isBlank(uri.getQueryParameter("view"))) {
                            if (StringUtils.isBlank(uri.getQuery())) {
                                url += "?view=nonav";
                            } else {
                                url += "&view=nonav";
                            }
                        }
                        Logger.debug(TAG, "操作指南 : " + url);
                        intent.putExtra("url", url);
                        getActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    Logger.errorWithThrowable(TAG, "操作指南 onClick error : ", e);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Builds the name-and-phone dialog; of its three panels, only the submit panel starts visible.
     */
    private void showCorporateAuthDialog() {

        final Dialog dialog = new Dialog(getActivity(), R.style.normal_dialog);
        View view = LayoutInflater
                .from(getActivity()).inflate(
                        R.layout.dialog_cutt_ticket_post_name_phone, null);
        final ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final ImageView iv_close2 = (ImageView) view.findViewById(R.id.iv_close2);
        final EditText et_input_name = (EditText) view.findViewById(R.id.et_input_name);
        final EditText et_input_telephone = (EditText) view.findViewById(R.id.et_input_telephone);
        final TextView tv_btn_left = (TextView) view.findViewById(R.id.tv_btn_left);
        final TextView tv_btn_right = (TextView) view.findViewById(R.id.tv_btn_right);
        final RelativeLayout rl_submit_container = (RelativeLayout) view.findViewById(R.id.rl_submit_container);
        final RelativeLayout rl_succeed = (RelativeLayout) view.findViewById(R.id.rl_succeed);
        final RelativeLayout rl_loading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        rl_submit_container.setVisibility(View.VISIBLE);
        rl_succeed.setVisibility(View.GONE);
        rl_loading.setVisibility(View.GONE);
        tv_btn_left.setText("取消");
        tv_btn_right.setText("提交");
        // Each close or cancel listener gets this activity and the dialog; the submit listener
        // also receives both inputs, the submit button and the three panels.
        iv_close.setOnClickListener(new CloseDialogListener(this, dialog));
        iv_close2.setOnClickListener(new CloseDialogTopListener(this, dialog));
        tv_btn_left.setOnClickListener(new CancelDialogListener(this, dialog));
        tv_btn_right.setOnClickListener(new CorporateAuthSubmitListener(this, et_input_name, et_input_telephone, tv_btn_right, rl_loading, dialog, rl_submit_container, rl_succeed));
        dialog.setContentView(view);
        // Because the dialog is not cancelable, back presses and outside taps do not close it.
        dialog.setCancelable(false);
        dialog.show();

        // The dialog is sized after show() to the full DisplayUtils width and to the DisplayUtils
        // height minus the status bar height.
        dialog.getWindow().setLayout(DisplayUtils.width, DisplayUtils.height - ImmersionBar.getStatusBarHeight(getActivity()));

    }

    /**
     * 提交姓名和手机号
     */
    final void submitNameAndPhone(String name, String phone, Dialog dialog, TextView tv_btn_right, RelativeLayout rl_succeed, RelativeLayout rl_loading, RelativeLayout rl_submit_container) {
        // Runs BusinessVerifyTask with the entered name and phone; CorporateAuthCallback is given
        // the dialog, the submit button and the three panels.
        BusinessVerifyTask task = new BusinessVerifyTask(this, name, phone);
        task.setCallback(new CorporateAuthCallback(this, dialog, tv_btn_right, rl_submit_container, rl_succeed, rl_loading));
        task.execute();
    }

    /**
     * 修改卡券状态
     */
    final void updateTicketStatus(long ticketId, int state) {
        // OpenTicketTask is given the ticket id and the new state, and TicketOpenCallback is built
        // with the same state.
        OpenTicketTask task = new OpenTicketTask(this, ticketId, state);
        task.setCallback(new TicketOpenCallback(this, state));
        task.execute();
    }


    /**
     * 重新装载数据
     */
    private void reloadTicket() {
        // Both the task and its callback receive only this activity; no ticket id is passed in.
        TicketReloadTask task = new TicketReloadTask(this);
        task.setCallback(new TicketReloadCallback(this));
        task.execute();
    }

    @Override
    public void finish() {
        // Set before super.finish(), so every close through finish() returns RESULT_OK with no
        // data intent.
        this.setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1097 is handled and resultCode is not checked, so a cancelled edit reloads the
        // ticket as well.
        switch (requestCode) {
            case 1097: {
                reloadTicket();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the measured span
        // covers the superclass creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle hook wraps the super call in begin and end marks, or reports start and
        // stop to the state monitor first.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
