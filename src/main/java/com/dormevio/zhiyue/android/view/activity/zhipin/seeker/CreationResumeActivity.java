/*
 * Runs the form where a job seeker creates a new resume or edits an existing one, then saves it
 * through the shared ZhiyueModel. onCreateContent binds the views and sets defaults, builds the
 * option and picker lists, pre-fills the form from a passed-in ResumeBvo, and sends anonymous
 * users to login first. onClick routes each tap: some open option dialogs or inline wheel popups,
 * some open other activities whose results come back in onActivityResult, and the post button runs
 * validateAndSubmit. validateAndSubmit copies every view into the form fields, checks them in a
 * fixed order, and hands off to buildAndSaveResume. The listener and callback helper classes are
 * each built with this activity, so the package-visible fields and non-private methods are shared
 * state with them.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.CategorieBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.ResumeBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.utils.DateUtils;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.creator.OptionItem;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.EditJobDescribeActivity;
import com.dormevio.zhiyue.android.view.activity.zhipin.JobListSelectActivity;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

//提示与简历相关的问题	首次填写简历（初次）
@NBSInstrumented
public class CreationResumeActivity extends ZhiyueSlideActivity implements View.OnClickListener{

    /**
     * Starts a blank form: no "resume" extra is set, so oldResume stays null and the defaults from
     * initView remain; the outcome reaches the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CreationResumeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    // 修改简历
    public static void startWithResume(Activity activity, int requestCode, ResumeBvo resumeBvo) {
        // The resume travels as a Serializable extra under "resume", the key onCreateContent reads
        // back to pre-fill every field.
        Intent intent = new Intent(activity, CreationResumeActivity.class);
        intent.putExtra("resume",resumeBvo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The order matters: initView must run first because every later step uses the view
        // fields; loadOldResume runs after the defaults so it can override them; the label update
        // and salary list come after it so they reflect loaded values.
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_creation_resume);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Null when launched through start(), which makes loadOldResume return at once.
        oldResume = (ResumeBvo) getIntent().getSerializableExtra("resume");
        initView();
        initOptionLists();
        initDateAndSalaryLists();
        initLoopViews();
        loadOldResume();
        updatePhoneVisibilityText();
        initSalaryPicker();

        // Request code 10091 returns to onActivityResult, which closes this screen unless login
        // reports 1 and the user's occupation is non-zero.
        if(zhiyueModel.isUserAnonymous()){
            VipLoginActivity.startForResult(getActivity(), 10091);
        }else {
            // userPhone is filled from the account in initView or from the old resume, so the
            // auth-code row appears only when neither supplied a phone; validateAndSubmit asks for
            // a code only while the row is visible.
            if(StringUtils.hasContent(this.userPhone))
            {ll_phone_auth_code.setVisibility(View.GONE);
                view_phone_auth_code_lin.setVisibility(View.GONE);
            }else {
                ll_phone_auth_code.setVisibility(View.VISIBLE);
                view_phone_auth_code_lin.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Binds views, attaches listeners and sets the defaults; one try covers the whole body, so an
     * exception logs and leaves the fields after the failing line null.
     */
    private void initView()
    {
        
        try
        {
            findViewById(R.id.btn_back)
                    .setOnClickListener(
                            new BackClickListener(CreationResumeActivity.this));
            tv_job_wanted_type = (TextView) findViewById(R.id.cr_tv_job_wanted_type);
            tv_job_wanted_resume = (TextView) findViewById(R.id.cr_tv_job_wanted_resume);
            tv_name = (TextView) findViewById(R.id.cr_tv_name);
            tv_name_num = (TextView) findViewById(R.id.cr_tv_name_num);
            tv_name.addTextChangedListener(new NameTextWatcher(CreationResumeActivity.this));
            rb_man = (RadioButton) findViewById(R.id.cr_rb_man);
            rb_woman = (RadioButton) findViewById(R.id.cr_rb_woman);
            tv_telephone = (EditText) findViewById(R.id.cr_tv_telephone);
            tv_experience = (TextView) findViewById(R.id.cr_tv_experience);
            
            // Spaces are stripped so a number stored with spacing can still pass the 11-character
            // check in validateAndSubmit; the stripped value also decides whether the auth-code
            // row shows.
            if(zhiyueModel.getUser() != null && StringUtils.hasContent(zhiyueModel.getUser().getPhone())) {
                this.userPhone = zhiyueModel.getUser().getPhone().replaceAll(" ", "");
                tv_telephone.setText(this.userPhone);
            }
            
            tv_telephone.addTextChangedListener(new InputWatcher(CreationResumeActivity.this));
            tv_date_birth = (TextView) findViewById(R.id.cr_tv_date_birth);
            tv_post = (TextView) findViewById(R.id.cr_tv_post);
            iv_telephone_close = (ImageView) findViewById(R.id.cr_iv_telephone_close);
            sv_telephone_seitch = (SwitchView) findViewById(R.id.cr_sv_telephone_switch);
            sv_telephone_seitch
                    .setOnStateChangedListener(
                            new ResumeSwitchListener(CreationResumeActivity.this));
            sv_telephone_seitch.setEnabled(true);
            // phoneVisibleFlag still holds its default of 1 here, so the switch starts on;
            // loadOldResume later turns it off when the old resume's flag is 0.
            sv_telephone_seitch.setState(phoneVisibleFlag == 1);
            tv_job_wanted_type.setOnClickListener(this);
            tv_job_wanted_resume.setOnClickListener(this);
            tv_date_birth.setOnClickListener(this);
            tv_post.setOnClickListener(this);
            iv_telephone_close.setOnClickListener(this);
            tv_experience.setOnClickListener(this);
            tv_experience.addTextChangedListener(
                    new ExperienceTextWatcher(CreationResumeActivity.this));
            tv_experience_remind = (TextView) findViewById(R.id.cr_tv_experience_remind);
            iv_experience_arrows = (ImageView) findViewById(R.id.cr_iv_experience_arrows);
            tv_telephone_switch_des = (TextView) findViewById(R.id.cr_sv_telephone_switch_des);
            tv_job_type = (TextView) findViewById(R.id.cr_tv_job_type);
            tv_expected_salary = (TextView) findViewById(R.id.cr_tv_expected_salary);
            tv_expected_salary.setOnClickListener(this);
            tv_work_years = (TextView) findViewById(R.id.cr_tv_work_years);
            et_phone_auth_code = (EditText) findViewById(R.id.cr_tv_phone_auth_code);
            tv_phone_auth_code_send = (TextView) findViewById(R.id.cr_tv_phone_auth_code_send);

            tv_education = (TextView) findViewById(R.id.cr_tv_education);
            tv_education.setOnClickListener(this);
            tv_education.addTextChangedListener(new EducationTextWatcher(CreationResumeActivity.this));
            tv_education_remind = (TextView) findViewById(R.id.cr_tv_education_remind);
            iv_education_arrows = (ImageView) findViewById(R.id.cr_iv_education_arrows);
            
            et_school = (EditText) findViewById(R.id.cr_tv_school);
            tv_school_remind = (TextView) findViewById(R.id.cr_tv_school_remind);
            et_school.addTextChangedListener(new SchoolTextWatcher(CreationResumeActivity.this));

            ll_phone_auth_code = (LinearLayout) findViewById(R.id.cr_ll_phone_auth_code);
            view_phone_auth_code_lin = findViewById(R.id.cr_v_phone_auth_code_lin);

            tv_job_type.setOnClickListener(this);
            tv_work_years.setOnClickListener(this);
            tv_phone_auth_code_send.setOnClickListener(this);

            rl_popup_date_birth = (LinearLayout) findViewById(R.id.cr_rl_popup_date_birth);
            rl_popup_date_birth_other = (FrameLayout) findViewById(R.id.cr_fl_popup_date_birth_other);
            tv_popup_achieve = (TextView) findViewById(R.id.cr_tv_popup_achieve);

            cr_loopView = (LoopView) findViewById(R.id.cr_loopView);
            cr_loopView2 = (LoopView) findViewById(R.id.cr_loopView2);

            rl_popup_date_birth_other.setOnClickListener(this);
            tv_popup_achieve.setOnClickListener(this);

            rl_popup_salary = (LinearLayout) findViewById(R.id.cr_ll_popup_salary);
            rl_popup_salary_other = (FrameLayout) findViewById(R.id.cr_fl_popup_salary_date_birth_other);
            rl_popup_salary_other.setOnClickListener(this);

            tv_popup_remind = (TextView) findViewById(R.id.cr_tv_popup_remind);
            tv_salary_achieve = (TextView) findViewById(R.id.cr_tv_salary_achieve);
            tv_salary_achieve.setOnClickListener(this);

            cr_salary_loopView = (LoopView) findViewById(R.id.cr_salary_loopView);
            // Defaults: status "考虑机会", job type "全职" with type set to 0 to match that label's tag
            // in jobTypeOptions, and salary "面议", the first entry of both salary lists.
            tv_job_wanted_type.setText("考虑机会");
            tv_job_type.setText("全职");
            type = 0;
            tv_expected_salary.setText("面议");
        }catch (Exception e){
            Logger.errorWithThrowable("CreationResumeActivity", "initView error : ", e);
        }


    }

    /**
     * Copies the old resume into the views; returns at once for a new resume, and any exception is
     * logged so a partly filled form still opens.
     */
    private void loadOldResume(){
        try
        {
            if (oldResume == null) {
                return;
            }

            tv_job_wanted_type.setText(oldResume.getStatusText());
            // Kept as loaded so that, when the user never re-picks categories, validateAndSubmit
            // submits these ids unchanged.
            categoryIds = oldResume.getCategoryIds();
            if (oldResume.getCategories() != null && oldResume.getCategories().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                // Names are joined with "/", so categories A, B and C display as "A/B/C"; each is
                // also turned into a CategoryItemBean with a string id, so the list picker is
                // opened with the current selection.
                if (selectedCategories == null) {
                    selectedCategories = new ArrayList<>();
                }
                for (int i = 0; i < oldResume.getCategories().size(); i++) {
                    CategorieBvo categorie = oldResume.getCategories().get(i);

                    if (i < oldResume.getCategories().size() - 1) {
                        stringBuilder.append(categorie.getName() + "/");
                    } else {
                        stringBuilder.append(categorie.getName());
                    }

                    CategoryItemBean categoryItemBean = new CategoryItemBean();
                    categoryItemBean.setCategoryId(categorie.getCategoryId() + "");
                    categoryItemBean.setName(categorie.getName());
                    selectedCategories.add(categoryItemBean);
                }

                tv_job_wanted_resume.setText(stringBuilder.toString());
            }

            tv_name.setText(oldResume.getName());
            // Any gender other than "男", null included, selects the woman button.
            if ("男".equals(oldResume.getGender())) {
                rb_man.setChecked(true);
            } else {
                rb_woman.setChecked(true);

            }
            if (StringUtils.hasContent(oldResume.getPhone())) {
                tv_telephone.setText(oldResume.getPhone());
                this.userPhone = oldResume.getPhone();
            }
            // Only a flag of 0 changes anything; any other value leaves the switch on and
            // phoneVisibleFlag at 1.
            if (oldResume.getFlag() == 0) {
                sv_telephone_seitch.setState(false);
                phoneVisibleFlag = 0;
            }

            tv_date_birth.setText(oldResume.getBirth());
            if (StringUtils.hasContent(oldResume.getExperience())) {
                tv_experience.setText(oldResume.getExperience());
            }

            if (oldResume.getInfo() != null) {
                // Type 0 shows full-time and any other value part-time, while the raw type is
                // copied into this.type for submission.
                if (oldResume.getInfo().getType() == 0) {
                    tv_job_type.setText("全职");
                } else {
                    tv_job_type.setText("兼职");
                }

                this.type = oldResume.getInfo().getType();

                if (StringUtils.hasContent(oldResume.getInfo().getExpectedSalary())) {
                    tv_expected_salary.setText(oldResume.getInfo().getExpectedSalary());
                }

                if (StringUtils.hasContent(oldResume.getInfo().getWorkYears())) {
                    tv_work_years.setText(oldResume.getInfo().getWorkYears());
                }
                if (StringUtils.hasContent(oldResume.getInfo().getWorkYears())) {
                    tv_work_years.setText(oldResume.getInfo().getWorkYears());
                }

                if (StringUtils.hasContent(oldResume.getInfo().getEducation())) {
                    tv_education.setText(oldResume.getInfo().getEducation());
                }

                if (StringUtils.hasContent(oldResume.getInfo().getSchool())) {
                    et_school.setText(oldResume.getInfo().getSchool());
                }
            }
        }catch (Exception e){
            Logger.errorWithThrowable("CreationResumeActivity", "setOldResume error : ", e);
        }



    }

    /**
     * Reads only phoneVisibleFlag, so it must be called again after every change to that flag to
     * keep label text and color in step.
     */
    final void updatePhoneVisibilityText() {
        if (phoneVisibleFlag == 1) {
            tv_telephone_switch_des.setText("已公开");
            tv_telephone_switch_des.setTextColor(Color.parseColor("#1283FF"));
        } else {
            tv_telephone_switch_des.setText("未公开");
            tv_telephone_switch_des.setTextColor(Color.parseColor("#999999"));

        }
    }

    /**
     * Tag ids follow list order from 0; buildAndSaveResume matches statusText against these names
     * to find the status id, so the names must equal the labels shown in tv_job_wanted_type.
     */
    private void initOptionLists() {
        statusOptions.add(new OptionItem("随时到岗", 0));
        statusOptions.add(new OptionItem("月内到岗", 1));
        statusOptions.add(new OptionItem("考虑机会", 2));
        statusOptions.add(new OptionItem("暂不考虑", 3));

        // 工作类型
        jobTypeOptions.add(new OptionItem("全职", 0));
        jobTypeOptions.add(new OptionItem("兼职", 1));

        // 工作年限
        workYearsOptions.add(new OptionItem("应届毕业", 0));
        workYearsOptions.add(new OptionItem("1-3年", 1));
        workYearsOptions.add(new OptionItem("3-5年", 2));
        workYearsOptions.add(new OptionItem("6-9年", 3));
        workYearsOptions.add(new OptionItem("10年及以上", 4));

        educationOptions.add(new OptionItem("不限", 0));
        educationOptions.add(new OptionItem("初中及以下", 1));
        educationOptions.add(new OptionItem("中专/中技", 2));
        educationOptions.add(new OptionItem("高中", 3));
        educationOptions.add(new OptionItem("大专", 4));
        educationOptions.add(new OptionItem("本科", 5));
        educationOptions.add(new OptionItem("硕士", 6));
        educationOptions.add(new OptionItem("博士", 7));

    }

    /**
     * With current year Y, year is Y-18 and the list runs from Y-82 to Y-18, 65 entries.
     */
    private void initDateAndSalaryLists() {
        //        获取系统时间
        int year = DateUtils.getCurrentYear() - 18;
        for (int i = year - 64; i <= year; i++) {
            yearStrings.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            // %02d pads to two digits, giving "01" to "12", so a birth reads like "1990-05".
            monthStrings.add(String.format("%02d", i));
        }
        // 月薪
        monthlySalaryStrings.add("面议");
        monthlySalaryStrings.add("1000元以下");
        monthlySalaryStrings.add("1000-2000元");
        monthlySalaryStrings.add("2000-3000元");
        monthlySalaryStrings.add("3000-5000元");
        monthlySalaryStrings.add("5000-8000元");
        monthlySalaryStrings.add("8000-12000元");
        monthlySalaryStrings.add("12000-20000元");
        monthlySalaryStrings.add("20000元-25000元");
        monthlySalaryStrings.add("25000元以上");

        // 日薪
        dailySalaryStrings.add("面议");
        dailySalaryStrings.add("10-50元/日");
        dailySalaryStrings.add("50-100元/日");
        dailySalaryStrings.add("100-200元/日");
        dailySalaryStrings.add("200-300元/日");
        dailySalaryStrings.add("300-500元/日");
        dailySalaryStrings.add("500元及以上/日");

    }

    /**
     * Chooses the wheel's list by exact match on the job type label: "全职" gets monthly salaries,
     * anything else daily; a blank label returns before any list or listener is set.
     */
    final void initSalaryPicker() {
        if (StringUtils.isBlank(tv_job_type.getText().toString())) {
            return;
        }
        if ("全职".equals(tv_job_type.getText().toString())) {
            cr_salary_loopView.setItems(monthlySalaryStrings);
        } else {
            cr_salary_loopView.setItems(dailySalaryStrings);
        }
        cr_salary_loopView.setListener(new WorkTypePickerListener(CreationResumeActivity.this));
    }

    private void initLoopViews() {
        cr_loopView.setItems(yearStrings);
        // Index size-16 is 49 for the 65-entry list, which is Y-82+49 = Y-33, so the wheel opens
        // 33 years before the current year.
        cr_loopView.setCurrentPosition(yearStrings.size() - 16);
        cr_loopView2.setItems(monthStrings);
    }

    @Override
    public void onClick(View v) {
        // Enter and exit bracket each click; the early return in the salary case calls exit itself
        // so the pair stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.cr_tv_job_wanted_type:
                showStatusPicker();
                break;
            case R.id.cr_tv_job_wanted_resume:
                // Passes the current selection; the new list returns under request code 10993 in
                // onActivityResult.
                JobListSelectActivity.startWithSelected(getActivity(), 2, selectedCategories, 10993);
                break;
            case R.id.cr_tv_date_birth:
                // The keyboard is hidden first so it does not cover the inline wheel popup.
                hideKeyboard(tv_telephone);
                rl_popup_date_birth.setVisibility(View.VISIBLE);
                break;
            case R.id.cr_tv_post:
                validateAndSubmit();
                break;
            case R.id.cr_iv_telephone_close:
                tv_telephone.setText("");
                break;
            case R.id.cr_tv_experience:
                // Opens the text editor with the current text, a hint and 255 as the max number;
                // the edited text returns as "des" under request code 10090.
                EditJobDescribeActivity.launchWithMaxNumber(getActivity(), 10090,
                        tv_experience.getText().toString(), "个人简介",
                        "例如：拥有五年工作经验，做过销售相关工作，并取得优异的成绩，在工作中踏实能干，擅长沟通……", "填写你的个人优势，帮你更快找到高薪工作~",
                        255);
                break;
            case R.id.cr_tv_expected_salary:
                hideKeyboard(tv_telephone);
                // Salary options depend on the job type label, so the popup is refused while it is
                // blank.
                if (StringUtils.isBlank(tv_job_type.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "请选择你的求职类型");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                rl_popup_salary.setVisibility(View.VISIBLE);
                break;
            case R.id.cr_tv_job_type:
                showJobTypePicker();
                break;
            case R.id.cr_tv_work_years:
                showWorkYearsPicker();
                break;
            case R.id.cr_tv_phone_auth_code_send:
                requestAuthCode();
                break;
            case R.id.cr_tv_education:
                showEducationPicker();
                break;
            case R.id.cr_fl_popup_date_birth_other:
                rl_popup_date_birth.setVisibility(View.GONE);
                break;
            case R.id.cr_tv_popup_achieve:
                // Builds the birth value as selected year, "-", selected month, e.g. "1990-05".
                tv_date_birth.setText(cr_loopView.getSelectedItemText() + "-" + cr_loopView2.getSelectedItemText());
                rl_popup_date_birth.setVisibility(View.GONE);
                break;
            case R.id.cr_fl_popup_salary_date_birth_other:
                rl_popup_salary.setVisibility(View.GONE);
                break;
            case R.id.cr_tv_salary_achieve:
                // The chosen salary label is stored as text, exactly as shown in the wheel.
                tv_expected_salary.setText(cr_salary_loopView.getSelectedItemText());
                rl_popup_salary.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Copies every view into the form fields, then checks them in a fixed order, stopping at the
     * first failure with a toast; this order decides which message the user sees first.
     */
    private void validateAndSubmit() {
        name = tv_name.getText().toString();
        phone = tv_telephone.getText().toString();
        sex = rb_man.isChecked() ? "男" : "女";
        birth = tv_date_birth.getText().toString();
        statusText = tv_job_wanted_type.getText().toString();
        experience = tv_experience.getText().toString();

        expectedSalary = tv_expected_salary.getText().toString();
        workYears = tv_work_years.getText().toString();
        education = tv_education.getText().toString();
        school = et_school.getText().toString();
        authCode = et_phone_auth_code.getText().toString();

        // More than 8 categories is refused; exactly 8 passes.
        if (selectedCategories != null && selectedCategories.size() > 8) {
            ToastUtils.showToast(getActivity(), "求职期望最多只可选择8个哦，请删除超出职位");
            return;
        }

        // Rebuilds the ids with each one followed by ";", so ids 12 and 34 become "12;34;"; with
        // no current selection the loaded value, or null, is kept.
        if (selectedCategories != null && selectedCategories.size() > 0) {
            categoryIds = "";
            for (CategoryItemBean bean : this.selectedCategories) {
                categoryIds += bean.getCategoryId() + ";";
            }
        }

        if (StringUtils.isBlank(statusText)) {
            ToastUtils.showToast(getActivity(), "请选择你的求职状态");
            return;
        }

        // -1 means no job type has been chosen.
        if (type == -1) {
            ToastUtils.showToast(getActivity(), "请选择你的求职类型");
            return;
        }

        if (StringUtils.isBlank(categoryIds)) {
            ToastUtils.showToast(getActivity(), "请选择你的求职期望");
            return;
        }

        if (StringUtils.isBlank(name)) {
            ToastUtils.showToast(getActivity(), "请填写本人姓名");
            return;
        }

        if (StringUtils.isBlank(birth)) {
            ToastUtils.showToast(getActivity(), "请选择你的出生年月");
            return;
        }

        if (StringUtils.isBlank(experience)) {
            ToastUtils.showToast(getActivity(), "请填写个人简介");
            return;
        }

        // The phone is optional: empty passes, but a non-empty value must start with "1" and be
        // exactly 11 characters.
        if (StringUtils.hasContent(phone) && (!phone.startsWith("1") || phone.length() != 11)) {
            ToastUtils.showToast(getActivity(), "请填写正确的手机号码");
            return;
        }

        // A code is required only while the auth-code row is visible, i.e. when no phone was known
        // at start.
        if (StringUtils.isBlank(authCode) && this.ll_phone_auth_code.getVisibility()==View.VISIBLE) {
            ToastUtils.showToast(getActivity(), "请填写验证码");
            return;
        }

        // The save request is sent before the dialog; a resume already listed (getListed() == 1)
        // skips the recommendation prompt.
        buildAndSaveResume();
        if (this.oldResume != null && oldResume.getListed() == 1) {
            return;
        }

        // The dialog cannot be cancelled; its two listeners receive this activity to act on the
        // user's answer.
        AlertDialogBuilder.showConfirmDialog(getActivity(), LayoutInflater.from(getActivity()), "提示",
                "是否同意将你的简历推荐给其他用人单位，帮你快速找工作", "是", "否",
                false,new JumpClickListener(CreationResumeActivity.this),new PageSwitchListener(CreationResumeActivity.this));

    }

    /**
     * Reads only the fields filled by validateAndSubmit, so it must run after that snapshot and
     * never on its own.
     */
    private void buildAndSaveResume(){
        ResumeBvo resumeBvo = new ResumeBvo();
        resumeBvo.setName(name);
        resumeBvo.setGender(sex);
        resumeBvo.setBirth(birth);
        resumeBvo.setPhone(phone);
        resumeBvo.setStatusText(statusText);
        resumeBvo.setCategoryIds(categoryIds);
        resumeBvo.setFlag(phoneVisibleFlag);
        resumeBvo.setExperience(experience);
        resumeBvo.setCode(authCode);
        // 扩展信息
        ResumeBvo.ResumeInfoBvo resumeInfoBvo = new ResumeBvo.ResumeInfoBvo();
        resumeInfoBvo.setType(type);
        resumeInfoBvo.setExpectedSalary(expectedSalary);
        resumeInfoBvo.setWorkYears(workYears);
        resumeInfoBvo.setEducation(education);
        resumeInfoBvo.setSchool(school);
        resumeBvo.setInfo(resumeInfoBvo);

        // Looks up the status id by label; if no option name equals statusText, the status is left
        // unset.
        for (int i = 0; i < statusOptions.size(); i++) {
            OptionItem item = statusOptions.get(i);
            if (item.getName().equals(statusText)) {
                resumeBvo.setStatus(item.getTagId());
                break;
            }
        }

        // The callback receives both this activity and the built resume to handle the server's
        // reply.
        zhiyueModel.zhipinResumeSave(getActivity(), resumeBvo, new SaveResumeCallback(CreationResumeActivity.this,resumeBvo));

    }

    /**
     * Non-private so the dialog listeners can call it; the value is passed to the model unchanged.
     */
    final void setResumeFlag(int i) {
        zhiyueModel.resumeSetFlag(getActivity(), i, new ResumeRecommendCallback(CreationResumeActivity.this));
    }

    private void showStatusPicker() {
        // Each picker pairs one option list with its own listener class, which receives this
        // activity to write back the choice.
        OptionDialogHelper.showOptionsDialog(CreationResumeActivity.this, statusOptions,
                new SelectedTextListener(CreationResumeActivity.this));
    }

    private void showJobTypePicker() {
        OptionDialogHelper.showOptionsDialog(CreationResumeActivity.this, jobTypeOptions,
                new TypeSelectListener(CreationResumeActivity.this));
    }

    private void showWorkYearsPicker() {
        OptionDialogHelper.showOptionsDialog(CreationResumeActivity.this, workYearsOptions,
                new ValueSelectListener(CreationResumeActivity.this));
    }

    private void showEducationPicker() {
        OptionDialogHelper.showOptionsDialog(CreationResumeActivity.this, educationOptions,
                new OptionSelectListener(CreationResumeActivity.this));
    }

    /**
     * Clickability and the colors change together, so the button always looks the way it behaves.
     */
    final void setAuthCodeEnabled(boolean enabled) {
        tv_phone_auth_code_send.setClickable(enabled);
        if (enabled) {
            tv_phone_auth_code_send.setTextColor(Color.parseColor("#1283FF"));
            tv_phone_auth_code_send.setBackgroundResource(R.drawable.shape_btn_1283ff_w1_r4);
        } else {
            tv_phone_auth_code_send.setBackgroundResource(R.drawable.shape_btn_cccccc_w1_r4);
            tv_phone_auth_code_send.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Checks only that the phone is non-blank, not its format; the button is disabled before the
     * send so repeated taps cannot start a second request.
     */
    private void requestAuthCode() {

        if (StringUtils.isBlank(tv_telephone.getText().toString())) {
            ToastUtils.showToast(getActivity(), "请输入手机号");
            return;
        }
        setAuthCodeEnabled(false);
        // 60000 ms with 1000 ms ticks gives a countdown of about 60 one-second label updates; the
        // timer is handed to the callback rather than started here.
        AuthCodeTimer timer = new AuthCodeTimer(tv_phone_auth_code_send, 60000, 1000);
        SmsSendTask smsSendTask = new SmsSendTask(CreationResumeActivity.this);
        smsSendTask.setCallback(new SmsCallback(CreationResumeActivity.this,timer));
        smsSendTask.execute(new Void[]{});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            // The returned list replaces the old one; if it is null or empty the label keeps its
            // previous text and validateAndSubmit falls back to the stored categoryIds.
            if (requestCode == 10993 && resultCode == RESULT_OK) {
                if (selectedCategories != null) {
                    selectedCategories.clear();
                }
                selectedCategories =
                        (List<CategoryItemBean>) data.getSerializableExtra("result_code_select_items");
                if (selectedCategories != null && selectedCategories.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < selectedCategories.size(); i++) {
                        if (i < selectedCategories.size() - 1) {
                            stringBuilder.append(selectedCategories.get(i).getName() + "/");
                        } else {
                            stringBuilder.append(selectedCategories.get(i).getName());
                        }
                    }
                    tv_job_wanted_resume.setText(stringBuilder.toString());
                }
            }
            else if (requestCode == 10091 && resultCode != 1) {
                finish();
            } else if (requestCode == 10091 && resultCode == 1 &&
                    zhiyueModel.getUser().getOccupation() == 0) {
                finish();
            }else if (requestCode == 10090
                    && resultCode == Activity.RESULT_OK) {
                String des = data.getStringExtra("des");
                // An empty "des" keeps the existing text, so backing out of the editor loses
                // nothing.
                if (StringUtils.hasContent(des)) {
                    tv_experience.setText(des);
                }
            }
        }catch (Exception e){
            Logger.errorWithThrowable("CreationResumeActivity", "onActivityResult error ", e);
        }

    }

    //键盘弹出的小窗隐藏
    private void hideKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the hide call is guarded; HIDE_NOT_ALWAYS leaves a
        // keyboard the user opened explicitly in place.
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Views without private are package-visible, so the helper classes built with this activity
     * can reach them.
     */
    TextView tv_job_wanted_type;
    private TextView tv_job_wanted_resume;
    private TextView tv_name;
    TextView tv_name_num;
    private RadioButton rb_man;
    private RadioButton rb_woman;
    EditText tv_telephone;
    private TextView tv_experience;
    private TextView tv_date_birth;
    private TextView tv_post;
    ImageView iv_telephone_close;
    SwitchView sv_telephone_seitch;
    private TextView tv_telephone_switch_des;
    TextView tv_job_type;
    TextView tv_expected_salary;
    TextView tv_work_years;

    TextView tv_experience_remind;
    private ImageView iv_experience_arrows;

    private EditText et_phone_auth_code;
    private TextView tv_phone_auth_code_send;
    TextView tv_education;
    TextView tv_education_remind;
    private ImageView iv_education_arrows;

    private EditText et_school;
    TextView tv_school_remind;

    private LinearLayout rl_popup_date_birth;
    private FrameLayout rl_popup_date_birth_other;
    private TextView tv_popup_achieve;
    private LoopView cr_loopView;
    private LoopView cr_loopView2;

    private LinearLayout rl_popup_salary;
    private FrameLayout rl_popup_salary_other;
    TextView tv_popup_remind;
    TextView tv_salary_achieve;
    private LoopView cr_salary_loopView;
    LinearLayout ll_phone_auth_code;
    View view_phone_auth_code_lin;



    //求职状态
    String statusText;
    //求职期望
    private List<CategoryItemBean> selectedCategories;
    /**
     * Category ids as a ";"-terminated string, built in validateAndSubmit or taken from the old
     * resume.
     */
    String categoryIds;
    //姓名
    String name;
    //性别
    String sex;
    //出生年月
    String birth;
    //手机号码
    String phone;
    //手机号码公开标记
    int phoneVisibleFlag = 1;
    //工作经验
    String experience;

    //期望薪资
    private String expectedSalary;
    //工作年限
    private String workYears;
    //学历
    private String education;
    //毕业学校
    private String school;
    //验证码
    private String authCode;

    /**
     * initView sets this to 0, and a job type choice or loadOldResume overwrites it.
     */
    int type = -1; //求职类型  0  全职 1  兼职

    /**
     * Filled once in onCreateContent; each init call appends, so calling one twice would duplicate
     * entries.
     */
    private List<OptionItem> statusOptions = new ArrayList<>();
    private List<OptionItem> jobTypeOptions = new ArrayList<>();
    private List<OptionItem> workYearsOptions = new ArrayList<>();
    private List<String> yearStrings = new ArrayList<>();
    private List<String> monthStrings = new ArrayList<>();
    private List<OptionItem> educationOptions = new ArrayList<>();
    private List<String> dailySalaryStrings = new ArrayList<>();
    private List<String> monthlySalaryStrings = new ArrayList<>();

    /**
     * Taken from the application in onCreateContent; used for user data, saving and the flag
     * request.
     */
    ZhiyueModel zhiyueModel;
    /**
     * Null for a new resume; when set, it drives pre-filling and whether the recommendation dialog
     * appears.
     */
    ResumeBvo oldResume;
    /**
     * Non-empty means a phone was known at start, which hides the auth-code row.
     */
    String userPhone;
    /**
     * Inner class so that onFinish can call the outer setAuthCodeEnabled and re-enable the send
     * button.
     */
    class AuthCodeTimer extends CountDownTimer {
        private TextView tv_auth_code_send;

        public AuthCodeTimer(TextView tv_auth_code_send, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.tv_auth_code_send = tv_auth_code_send;
        }

        /**
         * 计时过程
         */
        @Override
        public void onTick(long l) {
            // Shows whole seconds left, e.g. 59000 ms displays "重新获取(59S)".
            if (tv_auth_code_send != null) {
                tv_auth_code_send.setText(String.format("重新获取(%dS)", l / 1000));
            }

        }

        /**
         * 计时完毕的方法
         */
        @Override
        public void onFinish() {
            // Restores the label and re-enables the button once the full interval has passed.
            if (tv_auth_code_send != null) {
                tv_auth_code_send.setText("获取验证码");
                setAuthCodeEnabled(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the whole creation, content
        // setup included, falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key unchanged to the parent, so back handling is the parent's.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end hooks wrap super.onRestart so the restart is measured.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Begin and end hooks wrap super.onResume so the resume is measured.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start before super.onStart and records the end after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop to the state monitor before the parent handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
