/*
 * Collects a shop item's fields from edit texts and posts them through OrderTasks.postProduct when
 * the header's right button is tapped. Name and price are required and checked after trimming. The
 * button is disabled while the request runs and re-enabled in the callback whatever the outcome.
 * Only a non-null product counts as success, which sets RESULT_OK for the caller that used start
 * with its request code.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.OrderTasks;

import java.util.ArrayList;

/**
 * Posts a new shop item (name, price, description, contact) to the given clip, or to none when
 * clipId is null; a posted item closes the screen with RESULT_OK.
 */
public class OrderDetailEditActivity extends ZhiyueSlideActivity {

    static final String EXTRA_CLIP_ID = "clipId";

    public static void start(Activity activity, String clipId, int requestCode) {
        Intent intent = new Intent(activity, OrderDetailEditActivity.class);
        intent.putExtra(EXTRA_CLIP_ID, clipId);
        // Started for a result so the caller learns of a successful post through its request code.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_order_detail_edit);
        initSlidingMenu();
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_header_right_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(v);
            }
        });
    }

    void post(final View button) {
        String title = text(R.id.aode_et_title);
        String price = text(R.id.aode_et_price);
        // Both checks run on trimmed text, so whitespace-only input counts as empty.
        if (StringUtils.isBlank(title) || StringUtils.isBlank(price)) {
            notice("请填写商品名称和价格");
            return;
        }
        // Disabling stops repeated taps from sending duplicate posts until onResult runs.
        button.setEnabled(false);
        // The empty image list and the fixed numeric and empty-string arguments are passed as they
        // stand for the remaining product parameters. The description, contact and phone are sent
        // trimmed and may be empty.
        new OrderTasks(ZhiyueApplication.getInstance().getZhiyueModel()).postProduct(
                getIntent().getStringExtra(EXTRA_CLIP_ID), title, new ArrayList<ImageDraftImpl>(),
                text(R.id.aode_et_description), price, 0, 0, 1, 0, "", 0, 0, 0,
                text(R.id.aode_et_contact), text(R.id.aode_et_phone), "", 0, "", 0,
                new OrderTasks.OrderProductCallback() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onResult(Exception e, OrderProductMeta product) {
                        button.setEnabled(true);
                        if (e != null) {
                            ToastUtils.showError(getActivity(), e);
                        } else if (product == null) {
                            notice("发布失败");
                        } else {
                            notice("发布成功");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    String text(int id) {
        // Trimming means leading and trailing spaces are neither checked nor sent.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
