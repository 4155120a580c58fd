/*
 * Runs a two-step form for creating a ticket, or a one-screen form for editing either half of an
 * existing one, by swapping two fragments inside one container. The launch intent sets editType
 * and the optional ticket or profile; onCreateContent builds both fragments, shows the first one,
 * and sends anonymous or phoneless users off to log in or bind a phone, finishing if they don't.
 * Header taps go to onNextClick and onFinishClick, which pull form values into the shared ticket,
 * validate them, then either advance step or hand off to TicketCreateTask. step only changes when
 * editType is 0.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.fragment.ticketcreate.TicketCreateBaseFragment;
import com.dormevio.zhiyue.android.view.fragment.ticketcreate.TicketCreateInformationFragment;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class TicketCreateActivity extends FrameActivity {

    private ZhiyueApplication app;
    private VoCorporateProfile corporateProfile;

    TextView titleView;

    ImageView finishButton;
    TextView nextButton;

    TicketCreateBaseFragment basicInfoFragment;
    TicketCreateInformationFragment contactInfoFragment;

    /**
     * Working ticket that fillTicket writes form values into and both validators read; it is
     * created empty in initView and never copied from editTicket, so in edit mode only the ticket
     * id is carried over, explicitly, in onNextClick.
     */
    VoTicket ticket;

    ZhiyueModel zhiyueModel;

    /**
     * Fragment currently shown in the container; it starts as a bare Fragment that is never added,
     * so the first switchFragment call has a non-null fragment to hide.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Create-mode page index, 0 for basic info and 1 for contact info; it moves by exactly one in
     * onNextClick, onFinishClick and onBackPressed.
     */
    private int step = 0;
    /**
     * Copied from the intent with default 0; reportSource maps 1 and 2 to event labels and any
     * other value to an empty string.
     */
    private int sourcePage = 0;
    /**
     * Set only when the intent carries a ticket; it supplies the prefill values and the id that
     * edits are submitted under.
     */
    private VoTicket editTicket;
    // 0 = create, 1 = edit basic info, 2 = edit contact info
    int editType = 0;

    Dialog dialog;

    /**
     * Opens create mode (editType stays 0) for a result; a non-null profile is used to prefill the
     * contact step. The extra keys here must match the ones read in onCreateContent.
     */
    public static void startWithProfile(final Activity activity, final int requestCode, final int sourcePage, final VoCorporateProfile corporateProfile) {
        Intent intent = new Intent(activity, TicketCreateActivity.class);
        intent.putExtra("sourcePage", sourcePage);
        intent.putExtra("profile", corporateProfile);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens contact-only edit (editType 2) prefilled from ticket, whose id the edited data is
     * submitted under.
     */
    public static void startEditContact(final Activity activity, final VoTicket ticket, final int requestCode) {
        Intent intent = new Intent(activity, TicketCreateActivity.class);
        intent.putExtra("editTicket", ticket);
        intent.putExtra("editType", 2);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens basic-info-only edit (editType 1), with the basic fragment prefilled from ticket.
     */
    public static void startEditBasic(final Activity activity, final VoTicket ticket, final int requestCode) {
        Intent intent = new Intent(activity, TicketCreateActivity.class);
        intent.putExtra("editTicket", ticket);
        intent.putExtra("editType", 1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_ticket_create);
        app = ZhiyueApplication.getInstance();
        zhiyueModel = app.getZhiyueModel();
        initSlidingMenu();
        sourcePage = getIntent().getIntExtra("sourcePage", 0);
        editType = getIntent().getIntExtra("editType", 0);
        // Extras are only read when present, so a create launch leaves editTicket null and an edit
        // launch leaves corporateProfile null.
        if (getIntent().getSerializableExtra("editTicket") != null)
            editTicket = (VoTicket) getIntent().getSerializableExtra("editTicket");
        if (getIntent().getSerializableExtra("profile") != null)
            corporateProfile = (VoCorporateProfile) getIntent().getSerializableExtra("profile");
        // initFragments must run after editTicket and corporateProfile are read, since it prefills
        // from them; only contact edit opens on the contact fragment, every other mode on the
        // basic one.
        initView();
        initFragments();
        if (editType == 2)
            switchFragment(contactInfoFragment).commitAllowingStateLoss();
        else
            switchFragment(basicInfoFragment).commitAllowingStateLoss();

        // Account checks run after the UI is built, so the form sits behind the login or
        // phone-binding screen; onActivityResult closes this screen when either one does not
        // succeed.
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(getActivity(), 10091);
        } else if (TextUtils.isEmpty(zhiyueModel.getUser().getPhone())) {
            VipBindPhoneActivity.startForResult(getActivity(), 10092, "", "bind");
        }

    }

    private void initView() {
        try {
            finishButton = (ImageView) findViewById(R.id.header_finish);
            finishButton.setOnClickListener(new TicketCreateSubmitListener(this));
            titleView = (TextView) findViewById(R.id.header_title);
            nextButton = (TextView) findViewById(R.id.header_btn_next);
            nextButton.setOnClickListener(new TicketCreateClickListener(this));
            // The fragments fill this same instance on each tap of the next button.
            ticket = new VoTicket();

            updateTitles();
            showGuideIfNeeded();
        } catch (Exception e) {
            Logger.errorWithThrowable("TicketCreateActivity", "initView error : ", e);
        }
    }

    private void showGuideIfNeeded() {
        if (editType != 0)
            return;
        // The guide image appears in create mode only, and the flag is stored right after showing
        // it so later launches skip it.
        if (!app.getUserSettings().isTicketCreateGuideShowed()) {
            AlertDialogBuilder.showImageDialog(getActivity(), getResources().getDrawable(R.drawable.ticket_create_guide));
            app.getUserSettings().setTicketCreateGuideShowed();
        }
    }

    /**
     * Header text depends on mode first and step second: both edit modes use one title with a
     * submit label, while create mode shows different titles and button labels on step 0 and step
     * 1.
     */
    private void updateTitles() {
        if (editType == 1) {
            titleView.setText("基本信息");
            nextButton.setText("提交");
        } else if (editType == 2) {
            titleView.setText("修改联系信息");
            nextButton.setText("提交");
        } else {
            if (step == 0) {
                titleView.setText("基本信息");
                nextButton.setText("下一步");
            } else if (step == 1) {
                titleView.setText("联系信息");
                nextButton.setText("完成");
            }
        }
    }

    /**
     * Reads the visible fragment into ticket before validating, since the validators only look at
     * ticket. Basic edit submits only when both ticket and editTicket exist, contact edit copies
     * the id and submits, create step 0 advances to the contact fragment and create step 1
     * submits. A failed check returns after its toast, leaving step and fragment unchanged.
     */
    final void onNextClick() {
        try {
            if (editType == 1) {
                basicInfoFragment.fillTicket(ticket);
                if (!validateBasicInfo())
                    return;

                if (ticket != null && editTicket != null) {
                    ticket.setTicketId(editTicket.getTicketId());
                    submitTicket();
                }
                return;
            } else if (editType == 2) {
                contactInfoFragment.fillTicket(ticket);
                if (!validateContactInfo())
                    return;

                ticket.setTicketId(editTicket.getTicketId());
                submitTicket();
                return;
            }
            if (step == 0) {
                basicInfoFragment.fillTicket(ticket);
                if (!validateBasicInfo())
                    return;
                // step is raised before updateTitles so the header switches to the contact-step
                // labels.
                step += 1;
                switchFragment(contactInfoFragment).commitAllowingStateLoss();
                updateTitles();
            } else if (step == 1) {
                contactInfoFragment.fillTicket(ticket);
                if (!validateContactInfo()) {
                    return;
                }
                submitTicket();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("TicketCreateActivity", "btnNextClick error ", e);
        }
    }

    /**
     * Requires a non-blank title and a price from 0 to 10000 inclusive: a price of 10000 passes,
     * while -1 or 10001 shows a toast and returns false.
     */
    private boolean validateBasicInfo() {
        if (ticket == null)
            return false;

        if (StringUtils.isBlank(ticket.getTitle())) {
            ToastUtils.showToast(getActivity(), "请填写标题");
            return false;
        }
        if (ticket.getPrice() < 0) {
            ToastUtils.showToast(getActivity(), "售价不能为负数");
            return false;
        }
        if (ticket.getPrice() > 10000) {
            ToastUtils.showToast(getActivity(), "售价不能超过一万元");
            return false;
        }
        return true;
    }

    /**
     * Only the shop name and address are required here; telephone and location are not checked.
     */
    private boolean validateContactInfo() {
        if (ticket == null)
            return false;
        if (StringUtils.isBlank(ticket.getShopName())) {
            ToastUtils.showToast(getActivity(), "请填写店铺名称");
            return false;
        }
        if (StringUtils.isBlank(ticket.getAddress())) {
            ToastUtils.showToast(getActivity(), "请填写地址");
            return false;
        }
        return true;
    }

    /**
     * The next button is disabled before the task starts so a second tap cannot start another
     * task; TicketCreateUploadCallback receives the outcome.
     */
    private void submitTicket() {
        nextButton.setEnabled(false);
        new TicketCreateTask(this).setCallback(new TicketCreateUploadCallback(this)).execute();
    }

    /**
     * In either edit mode the close button always finishes; in create mode it steps back from
     * contact to basic info and finishes only from step 0.
     */
    final void onFinishClick() {
        try {
            if (editType == 1 || editType == 2) {
                finish();
                return;
            }
            if (step == 1) {
                step -= 1;
                switchFragment(basicInfoFragment).commitAllowingStateLoss();
                updateTitles();
            } else if (step == 0) {
                finish();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("TicketCreateActivity", "btnFinishClick error ", e);
        }
    }

    /**
     * System back mirrors onFinishClick for create step 1; in every other case the default
     * handling runs.
     */
    @Override
    public void onBackPressed() {
        if (step == 1 && editType == 0) {
            step -= 1;
            switchFragment(basicInfoFragment).commitAllowingStateLoss();
            updateTitles();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds each fragment only while still null. Basic edit returns right after building the
     * basic fragment, so no contact fragment is built in that mode; contact edit gets a blank
     * basic fragment and a contact fragment prefilled from editTicket.
     */
    private void initFragments() {
        if (basicInfoFragment == null) {
            if (editType == 1) {
                basicInfoFragment = TicketCreateBaseFragment.newInstanceWithTicket(editTicket.getTitle(),
                        editTicket.getSlogan(),
                        editTicket.getPrice(), editTicket.getRawPrice(), editTicket.getRawIntroduce(), editTicket.getTextType(), editTicket.getImages(), editTicket.getCanBuy());
                return;
            } else
                basicInfoFragment = TicketCreateBaseFragment.newInstance();
        }
        if (contactInfoFragment == null) {
            if (editType == 2) {
                contactInfoFragment = TicketCreateInformationFragment.newInstanceWithInfo(editTicket.getShopName(),
                        editTicket.getAddress(), editTicket.getLbs(), editTicket.getTelephone());
                return;
            }
            // Create-mode contact prefill order: the first entry of the profile's ticket list,
            // else the profile's corporate details, else an empty form.
            if (corporateProfile != null) {
                if (corporateProfile.getTickets() != null && corporateProfile.getTickets().size() > 0) {
                    VoTicket lastTicket = corporateProfile.getTickets().get(0);
                    contactInfoFragment = TicketCreateInformationFragment.newInstanceWithInfo(lastTicket.getShopName(), lastTicket.getAddress(), lastTicket.getLbs(), lastTicket.getTelephone());
                } else {
                    // With a corporate present, the shop name is its short name when that has
                    // content and otherwise its full name, with address, location and telephone
                    // taken from the corporate; without one an empty form is used.
                    contactInfoFragment = corporateProfile.getCorporate() != null ? TicketCreateInformationFragment.newInstanceWithInfo(corporateProfile.getCorporate() != null ? StringUtils.hasContent(corporateProfile.getCorporate().getShortName()) ? corporateProfile.getCorporate().getShortName() : corporateProfile.getCorporate().getName() : "", corporateProfile.getCorporate().getAddress(), corporateProfile.getCorporate().getLbs(), corporateProfile.getCorporate().getTelephone()) : TicketCreateInformationFragment.newInstance();
                }
            } else {
                contactInfoFragment = TicketCreateInformationFragment.newInstance();
            }
        }
    }

    /**
     * Returns an uncommitted transaction so each caller commits it, here always with
     * commitAllowingStateLoss. A fragment not yet added is added under its class name after the
     * current one is hidden; an added one is shown while the current one is hidden.
     * currentFragment is updated before the commit in both cases.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment_content, targetFragment,
                    targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login (10091) must return result code 1 and phone binding (10092) must return RESULT_OK,
        // or the screen closes; every other result is passed to each fragment that exists.
        if (requestCode == 10091 && resultCode != 1)
            finish();
        else if (requestCode == 10092 && resultCode != RESULT_OK)
            finish();
        else {
            if (basicInfoFragment != null)
                basicInfoFragment.handleActivityResult(requestCode, resultCode, data);
            if (contactInfoFragment != null)
                contactInfoFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Logs a create-ticket view event marked as success and tagged with where the user came from.
     */
    final void reportSource() {
        String from = "";
        if (sourcePage == 1)
            from = EventReporter.ActionExtra.PROFILE;
        else if (sourcePage == 2)
            from = EventReporter.ActionExtra.CORPORATE_HOME;

        new EventReporter().logView(EventReporter.ActionPage.TICKET, EventReporter.ActionTarget.CREATE_TICKET, "", EventReporter.ActionSource.SUCCESS, from, "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the traced span covers the superclass's create
        // work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume timing brackets the superclass call; restart and start follow the same begin and
        // end pattern.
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
