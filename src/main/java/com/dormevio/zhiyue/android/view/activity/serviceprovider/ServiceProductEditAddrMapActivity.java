/*
 * Lets the user name a place and edit its address, prefilled from the last location fix, and
 * returns both with that fix's coordinates. confirm checks the name, builds a
 * LocationAddressInfoMeta, serializes it with JsonWriter and finishes with RESULT_OK. The back
 * button finishes with no result, which callers see as cancelled. The two fields are found in
 * onCreateContent and read only in confirm.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.exception.ApiFormatException;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;

/**
 * 选择地址：地点名称、详细地址和当前定位的坐标，以 JSON 放在 "LOCATION_ADDRESS_INFO" 返回
 */
public class ServiceProductEditAddrMapActivity extends ZhiyueActivity {

    /**
     * Key of the JSON result; package-private so callers in this package can read the result back
     * with it.
     */
    static final String EXTRA_LOCATION_ADDRESS_INFO = "LOCATION_ADDRESS_INFO";

    EditText nameEdit;
    EditText whereEdit;

    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ServiceProductEditAddrMapActivity.class), requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_service_addr_pick);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.location_invalid);
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEdit = (EditText) findViewById(R.id.asap_et_name);
        whereEdit = (EditText) findViewById(R.id.asap_et_where);
        // The address is prefilled only when a fix with a non-blank address exists; otherwise the
        // field starts empty for typing.
        AMapLocation location = ZhiyueApplication.getInstance().getZhiyueModel().getLocation(this);
        if (location != null && StringUtils.isNotBlank(location.getAddress())) {
            whereEdit.setText(location.getAddress());
        }
        findViewById(R.id.asap_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    void confirm() {
        String name = nameEdit.getText().toString().trim();
        // The name is the one required field: a blank or whitespace-only name shows a prompt and
        // keeps the page open, while the address may be empty.
        if (StringUtils.isBlank(name)) {
            notice("请填写地点名称");
            return;
        }
        LocationAddressInfoMeta info = new LocationAddressInfoMeta();
        info.setName(name);
        info.setWhere(whereEdit.getText().toString().trim());
        // The coordinates are those of the last location fix; without one they stay 0.
        AMapLocation location = ZhiyueApplication.getInstance().getZhiyueModel().getLocation(this);
        if (location != null) {
            info.setLat(location.getLatitude());
            info.setLng(location.getLongitude());
        }
        try {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_LOCATION_ADDRESS_INFO, JsonWriter.toJson(info)));
            finish();
        } catch (ApiFormatException e) {
            notice(R.string.action_fail);
        }
    }
}
