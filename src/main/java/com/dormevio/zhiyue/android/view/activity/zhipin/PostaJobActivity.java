/*
 * Builds and sends a job posting. onCreateContent binds the views and then starts two loads,
 * answered by BenefitsLoadCallback and CorporateProfileCallback. The full-time box decides which
 * section of the loaded FormJobBvo feeds the salary, unit and education wheels through
 * showFormOptions. The title comes back from JobListSelectActivity through onActivityResult. post
 * checks title, salary and phone, copies every field into a JobBvo and hands it to JobSaveTask
 * with the post button disabled.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoCorporate;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.FormJobBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.JobBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布职位：职位名称（职位库里选）、全职/兼职、薪资区间、薪资单位、学历、福利、描述、联系电话和招聘状态。
 * 选项来自 zhipinFormJob（全职、兼职各一套），联系电话默认取企业资料里的电话。
 */
@NBSInstrumented
public class PostaJobActivity extends ZhiyueSlideActivity {

    /**
     * Intent key read in onCreateContent; its value is sent as the job's entry.
     */
    static final String EXTRA_SOURCE = "source";
    /**
     * Request code for the title picker; onActivityResult ignores any other code.
     */
    static final int REQUEST_TITLE = 1;

    ZhiyueModel zhiyueModel;
    /**
     * Loaded form options, null until the form load answers; showFormOptions and
     * JobTypeCheckListener both read it.
     */
    FormJobBvo formJob;
    VoCorporate corporate;
    /**
     * Defaults to 0 when the intent lacks EXTRA_SOURCE. post sends it as a string, so source 2
     * becomes entry "2".
     */
    int source;
    /**
     * Chosen job category; post refuses to send while it is null.
     */
    CategoryItemBean jobCategory;

    TextView titleText;
    CheckBox fullTimeCheckBox;
    TextView periodText;
    LoopView startWheel;
    LoopView endWheel;
    /**
     * Salary values of the current section. It starts empty so it is not null before the form
     * loads.
     */
    List<String> periodList = new ArrayList<>();
    TextView pickerText;
    LoopView pickerWheel;
    /**
     * Unit values of the current section, empty until showFormOptions fills them.
     */
    List<String> pickerItems = new ArrayList<>();
    TextView singleText;
    LoopView singleWheel;
    WelfareTagAdapter benefitsWheel;
    EditText descEdit;
    EditText phoneEdit;
    SwitchView stateSwitch;
    // 1 招聘中，0 暂停招聘
    int switchState = 1;
    /**
     * Disabled by post when a save starts.
     */
    View postButton;

    /** source: 1 招聘频道，2 企业主页，3 网页 */
    public static void startForResult(Activity activity, int requestCode, int source) {
        Intent intent = new Intent(activity, PostaJobActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_posta_job);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
        // Views are bound before the loads start, so the load callbacks find the widgets in place.
        initView();
        // Form options load; BenefitsLoadCallback is also reused by JobTypeCheckListener when the
        // job type flips.
        new FormJobLoadTask(this).setCallback(new BenefitsLoadCallback(this)).execute();
        // Loads the company profile of the current user.
        new CorporateProfileLoadTask(zhiyueModel, zhiyueModel.getUserId(), null)
                .setListener(new CorporateProfileCallback(this)).execute();
    }

    private void initView() {
        findViewById(R.id.apj_close).setOnClickListener(new CloseClickListener(this));
        postButton = findViewById(R.id.apj_post);
        postButton.setOnClickListener(new PostClickListener(this));
        titleText = (TextView) findViewById(R.id.apj_title);
        titleText.setOnClickListener(new TitleClickListener(this));
        fullTimeCheckBox = (CheckBox) findViewById(R.id.apj_full_time);
        fullTimeCheckBox.setOnCheckedChangeListener(new JobTypeCheckListener(this));
        periodText = (TextView) findViewById(R.id.apj_salary);
        startWheel = (LoopView) findViewById(R.id.apj_salary_start);
        startWheel.setListener(new JobAreaWheelListener(this));
        endWheel = (LoopView) findViewById(R.id.apj_salary_end);
        endWheel.setListener(new JobPeriodWheelListener(this));
        pickerText = (TextView) findViewById(R.id.apj_unit);
        pickerWheel = (LoopView) findViewById(R.id.apj_unit_wheel);
        pickerWheel.setListener(new PostaJobPickerListener(this));
        singleText = (TextView) findViewById(R.id.apj_education);
        singleWheel = (LoopView) findViewById(R.id.apj_education_wheel);
        singleWheel.setListener(new JobSingleWheelListener(this));
        benefitsWheel = new WelfareTagAdapter(this);
        ((GridView) findViewById(R.id.apj_benefits)).setAdapter(benefitsWheel);
        descEdit = (EditText) findViewById(R.id.apj_desc);
        phoneEdit = (EditText) findViewById(R.id.apj_phone);
        stateSwitch = (SwitchView) findViewById(R.id.apj_state);
        // Starts on, matching the initial switchState of 1.
        stateSwitch.setState(true);
        stateSwitch.setOnStateChangedListener(new PostaJobSwitchListener(this));
        findViewById(R.id.apj_form).setOnClickListener(new PostaJobNoopClickListener(this));
    }

    /** 薪资、单位和学历换成当前（全职或兼职）职位的选项；福利由 BenefitsLoadCallback 填 */
    void showFormOptions() {
        // A checked box takes the full-time section and an unchecked box the part-time one. With
        // no form loaded yet, section is null.
        FormJobBvo.Section section = formJob == null ? null
                : fullTimeCheckBox.isChecked() ? formJob.getFull() : formJob.getPart();
        if (section == null) {
            // Nothing to show: the wheels and texts keep their old values.
            return;
        }
        periodList = values(section.getSalary());
        startWheel.setItems(periodList);
        startWheel.setCurrentPosition(0);
        // The end wheel drops the first salary value. Salaries [a, b, c] give start [a, b, c] and
        // end [b, c]. With one value or none, the end wheel is empty.
        endWheel.setItems(periodList.size() > 1 ? periodList.subList(1, periodList.size()) : new ArrayList<String>());
        endWheel.setCurrentPosition(0);
        // Clearing the salary text makes post reject the form until a salary is picked again for
        // the new section.
        periodText.setText("");
        pickerItems = values(section.getUnit());
        pickerWheel.setItems(pickerItems);
        // The unit defaults to the first value, or to empty text when the section has none.
        pickerText.setText(pickerItems.isEmpty() ? "" : pickerItems.get(0));
        singleWheel.setItems(values(section.getEducation()));
        // Education is cleared and stays optional, because post does not check it.
        singleText.setText("");
    }

    private static List<String> values(FormJobBvo.Option option) {
        // A missing option or a missing value list becomes a fresh empty list, so callers use
        // size, isEmpty and subList without null checks.
        return option == null || option.getValues() == null ? new ArrayList<String>() : option.getValues();
    }

    /**
     * Checks run in the order title, salary, phone; the first failure shows its notice and stops.
     * Unit, education, benefits and description may be empty.
     */
    void post() {
        if (jobCategory == null) {
            notice("请选择职位名称");
            return;
        }
        if (StringUtils.isBlank(periodText.getText().toString())) {
            notice("请选择薪资");
            return;
        }
        // Trimmed, so a phone of only spaces fails the check, and the stored contact has no outer
        // spaces.
        String phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            notice("请填写联系电话");
            return;
        }
        JobBvo job = new JobBvo();
        job.setTitle(jobCategory.getName());
        job.setCategoryId(jobCategory.getCategoryId());
        job.setType(fullTimeCheckBox.isChecked() ? "full" : "part");
        job.setSalary(periodText.getText().toString());
        job.setUnit(pickerText.getText().toString());
        job.setEducation(singleText.getText().toString());
        // Selected benefits are joined with commas: [A, B] gives "A,B", and none gives an empty
        // string.
        job.setBenefits(TextUtils.join(",", benefitsWheel.getSelectedItems()));
        job.setDesc(descEdit.getText().toString());
        job.setContact(phone);
        // The current switchState, which starts at 1.
        job.setStatus(switchState);
        job.setEntry(String.valueOf(source));
        // 发布结束前不能再点
        postButton.setEnabled(false);
        // Saves in the background; PostJobResultHandler receives the result.
        new JobSaveTask(this, job).setCallback(new PostJobResultHandler(this)).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer with data from the title picker counts. Cancelling keeps the old title
        // and category.
        if (requestCode == REQUEST_TITLE && resultCode == RESULT_OK && data != null) {
            CategoryItemBean item = (CategoryItemBean) data.getSerializableExtra("result_code_select_item");
            // A result without the item leaves the previous choice in place.
            if (item != null) {
                jobCategory = item;
                titleText.setText(item.getName());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end is marked after it, so the whole
        // creation is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        // Resume markers bracket super.onResume the same way.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /** 职位名称从职位库单选（JobListSelectActivity 类型 0） */
    static class TitleClickListener implements View.OnClickListener {
        final PostaJobActivity activity;

        TitleClickListener(PostaJobActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Opens the picker with REQUEST_TITLE; its answer arrives in onActivityResult.
            JobListSelectActivity.start(activity, 0, REQUEST_TITLE);
        }
    }

    static class PostClickListener implements View.OnClickListener {
        final PostaJobActivity activity;

        PostClickListener(PostaJobActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Validation and saving both happen in post.
            activity.post();
        }
    }

    static class JobTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
        final PostaJobActivity activity;

        JobTypeCheckListener(PostaJobActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Replays the cached formJob through the form load's own handler, with no exception
            // and 0, instead of loading it again. isChecked itself is not used.
            new BenefitsLoadCallback(activity).handleResult(null, activity.formJob, 0);
        }
    }
}
