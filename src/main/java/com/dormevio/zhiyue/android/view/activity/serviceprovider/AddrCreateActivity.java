/*
 * Creates or edits a shipping address. The intent carries an existing address, or none for a new
 * one. onCreate fills the form from that address and wires the header button to save. save checks
 * the form, builds a JSON body and sends it in an AsyncQueryTask to saveAddress for a new address
 * or to submitAddressAction for an existing one. It closes with RESULT_OK only when the server
 * returns code 0.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a shipping address, or edits the one passed in. Saving sends the fields as one JSON
 * body (a new address to the address list, an edit to that address) and closes with RESULT_OK.
 */
public class AddrCreateActivity extends FrameActivity {

    static final String EXTRA_ADDRESS = "address";

    /**
     * null means a new address; otherwise it supplies the prefilled values, the location fields
     * and the id used when saving.
     */
    AddressDetailMeta address;
    EditText nameEdit;
    EditText phoneEdit;
    EditText addressEdit;
    CheckBox defaultCheck;

    /** address is null for a new one. */
    public static void start(Activity activity, AddressDetailMeta address, int requestCode) {
        Intent intent = new Intent(activity, AddrCreateActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addr_create);
        // Read as a Serializable extra, matching how start puts it in.
        address = (AddressDetailMeta) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        setHeaderTitle(address == null ? "新建地址" : "编辑地址");
        nameEdit = (EditText) findViewById(R.id.aac_et_name);
        phoneEdit = (EditText) findViewById(R.id.aac_et_phone);
        addressEdit = (EditText) findViewById(R.id.aac_et_address);
        defaultCheck = (CheckBox) findViewById(R.id.aac_cb_default);
        if (address != null) {
            nameEdit.setText(address.getFullname());
            phoneEdit.setText(address.getShipping_telephone());
            addressEdit.setText(address.getAddress());
            defaultCheck.setChecked(address.isDefault());
        }
        // The right header button is the only way to save.
        findViewById(R.id.btn_header_right_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void save() {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String detail = addressEdit.getText().toString().trim();
        // The name, phone and detail are trimmed first, so input of only spaces counts as blank.
        if (StringUtils.isBlank(name) || StringUtils.isBlank(phone) || StringUtils.isBlank(detail)) {
            notice("请填写收货人、手机号码和详细地址");
            return;
        }
        final String body;
        try {
            JSONObject json = new JSONObject();
            json.put("fullname", name);
            json.put("shipping_telephone", phone);
            json.put("address", detail);
            json.put("isDefault", defaultCheck.isChecked());
            // City, region and zone are not on this form. They are copied from the existing
            // address, so a new address is sent without them.
            if (address != null) {
                json.put("city", address.getCity());
                json.put("region", address.getRegion());
                json.put("zone", address.getZone());
            }
            body = json.toString();
        } catch (JSONException e) {
            notice(e.getMessage());
            return;
        }
        // The id decides the request: null uses saveAddress, any other value updates that address.
        // An existing address without an id is therefore saved as a new one.
        final String addressId = address == null ? null : address.getAddress_id();
        new AsyncQueryTask<ActionMessage>() {
            @Override
            protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
                result.result = addressId == null
                        ? ZhiyueApplication.getInstance().getZhiyueApiClient().saveAddress(body)
                        : ZhiyueApplication.getInstance().getZhiyueApiClient().submitAddressAction(addressId, body);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<ActionMessage>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, ActionMessage result, int count) {
                // Any error, missing response or non-zero code keeps the screen open.
                if (e != null || result == null || result.getCode() != 0) {
                    // The message comes from the exception if there is one, then from the server's
                    // message, then a fixed fallback.
                    notice(e != null ? e.getMessage() : result != null ? result.getMessage() : "保存失败");
                    return;
                }
                // The caller gets RESULT_OK with no data, so it must reload the addresses to see
                // the change.
                setResult(RESULT_OK);
                finish();
            }
        }).execute();
    }
}
