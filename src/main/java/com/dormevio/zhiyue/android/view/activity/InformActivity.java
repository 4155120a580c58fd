/*
 * Report screen. The reasons come from InformReasonsQuery, and showReasons turns them into radio
 * options. The submit listener gets the reported id and type read from the intent at creation, and
 * the group and text field listeners react to the user's choice while the form is open.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;

import java.util.List;

/**
 * Report a comment or an article: the user picks one of the server's reasons, or "其它" with
 * their own words, and sends it.
 */
public class InformActivity extends ZhiyueSlideActivity {

    /**
     * Keys shared by start and onCreateContent; a changed key must change in both places.
     */
    static final String EXTRA_ID = "id";
    static final String EXTRA_TYPE = "type";

    ZhiyueApplication app;
    RadioGroup radioGroup;
    EditText editText;
    View loadingView;

    /**
     * type 2 reports a comment.
     */
    public static void start(Activity activity, String id, int type) {
        Intent intent = new Intent(activity, InformActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inform);
        initSlidingMenu();
        app = ZhiyueApplication.getInstance();
        String id = getIntent().getStringExtra(EXTRA_ID);
        // A missing type extra reads as 0.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        radioGroup = (RadioGroup) findViewById(R.id.ai_rg_reasons);
        editText = (EditText) findViewById(R.id.ai_et_reason);
        loadingView = findViewById(R.id.ai_loading);
        radioGroup.setOnCheckedChangeListener(new InformCheckedChangeListener(this));
        editText.setOnFocusChangeListener(new InformFocusChangeListener(this));
        findViewById(R.id.ai_btn_close).setOnClickListener(new InformCloseClickListener(this));
        // The id and type are captured here once, so the submit listener does not read the intent
        // again.
        findViewById(R.id.ai_btn_submit).setOnClickListener(new InformOnClickListener(this, id, type));
        // The reasons are fetched by InformReasonsQuery, and its result reaches
        // InformLoadCallback. The loading view stays visible until showReasons hides it.
        new InformReasonsQuery(this).setCallback(new InformLoadCallback(this)).execute();
    }

    /**
     * One option for each reason; the option carries its reason as its tag.
     */
    void showReasons(List<String> reasons) {
        // Clearing first means a second call replaces the options rather than adding to them.
        radioGroup.removeAllViews();
        for (String reason : reasons) {
            RadioButton button = new RadioButton(this);
            // RadioGroup tracks the checked option by view id, so each button needs an id of its
            // own.
            button.setId(View.generateViewId());
            button.setText(reason);
            button.setTag(reason);
            radioGroup.addView(button);
        }
        // Hidden even when the list is empty, which leaves no options and no loading view.
        loadingView.setVisibility(View.GONE);
    }
}
