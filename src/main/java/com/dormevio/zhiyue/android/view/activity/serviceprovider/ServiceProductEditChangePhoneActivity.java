/*
 * Edits the contact numbers of a service: a required mobile number, an optional landline, and
 * whether the landline is shown. The mobile field is prefilled from the caller's old number.
 * Confirm packs the trimmed values into a result Intent under the same extra keys and finishes
 * with RESULT_OK. Back finishes without a result.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 修改服务联系电话：手机号、座机和座机类型（0 不显示，1 显示），以 RESULT_OK 返回
 */
public class ServiceProductEditChangePhoneActivity extends ZhiyueActivity {

    /**
     * Also the key of the prefilled old number, so one key serves both the request and the reply.
     */
    public static final String EXTRA_MOBILE = "mobile";
    public static final String EXTRA_LANDLINE = "landline";
    public static final String EXTRA_LANDLINE_TYPE = "landlineType";

    EditText mobileEdit;
    EditText landlineEdit;
    RadioGroup landlineTypeGroup;

    /**
     * Started from a Fragment, so the reply arrives in that fragment's onActivityResult with
     * requestCode.
     */
    public static void startForResult(Fragment fragment, String oldPhone, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ServiceProductEditChangePhoneActivity.class);
        intent.putExtra(EXTRA_MOBILE, oldPhone);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_service_change_phone);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.user_info_change_phone);
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mobileEdit = (EditText) findViewById(R.id.ascp_et_mobile);
        landlineEdit = (EditText) findViewById(R.id.ascp_et_landline);
        landlineTypeGroup = (RadioGroup) findViewById(R.id.ascp_rg_landline_type);
        mobileEdit.setText(getIntent().getStringExtra(EXTRA_MOBILE));
        findViewById(R.id.ascp_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = mobileEdit.getText().toString().trim();
                if (StringUtils.isBlank(mobile)) {
                    notice("请输入手机号");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(EXTRA_MOBILE, mobile);
                // An empty landline is returned as an empty string, not left out.
                data.putExtra(EXTRA_LANDLINE, landlineEdit.getText().toString().trim());
                // Any checked button other than the show button, or none at all (the group then
                // reports -1), gives 0.
                data.putExtra(EXTRA_LANDLINE_TYPE, landlineTypeGroup.getCheckedRadioButtonId() == R.id.ascp_rb_landline_show ? 1 : 0);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
