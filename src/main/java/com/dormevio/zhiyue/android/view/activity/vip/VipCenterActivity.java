/*
 * Builds the "我" screen. start puts the entry type into the intent. onCreateContent sets the
 * layout and the sliding menu, takes the model and gives each entry a click handler that opens its
 * screen. A user who is not signed in is sent to login at creation, and onActivityResult closes
 * the center if that login does not end with RESULT_OK. onResume reads the model's user each time
 * the screen comes back, so the header follows the latest login.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.setting.SettingActivity;
import com.dormevio.zhiyue.android.view.activity.vip.account.MyWalletActivity;

/**
 * 会员中心（"我"）：头像昵称，以及资料、钱包、收藏、消息、签到和设置的入口；未登录先登录
 */
public class VipCenterActivity extends ZhiyueSlideActivity {

    /**
     * Where the center was opened from.
     */
    public enum EntryType {
        MENU,
        TAB
    }

    /**
     * The entry type travels as its enum name() string.
     */
    private static final String EXTRA_ENTRY_TYPE = "entryType";
    /**
     * Request code of the login started in onCreateContent; onActivityResult matches it to decide
     * whether to close.
     */
    private static final int REQUEST_LOGIN = 1;

    ZhiyueModel zhiyueModel;

    public static void start(Activity activity, EntryType entryType, int requestCode) {
        Intent intent = new Intent(activity, VipCenterActivity.class);
        // A null entry type is sent as MENU.
        intent.putExtra(EXTRA_ENTRY_TYPE, entryType == null ? EntryType.MENU.name() : entryType.name());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        initSlidingMenu();
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        ((TextView) findViewById(R.id.header_title)).setText("我");
        // The back button finishes without setting a result, so the caller gets RESULT_CANCELED.
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.avc_ll_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipInfoActivityV2.start(getActivity());
            }
        });
        findViewById(R.id.avc_tv_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.start(getActivity());
            }
        });
        findViewById(R.id.avc_tv_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCollectionActivity.launch(getActivity());
            }
        });
        findViewById(R.id.avc_tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipMessageCenterActivity.start(getActivity(), 0);
            }
        });
        findViewById(R.id.avc_tv_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipSignInActivity.start(getActivity(), true, 0);
            }
        });
        findViewById(R.id.avc_tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        // Checked only after every handler is attached, so the screen is ready to use once the
        // login succeeds.
        if (zhiyueModel.isUserAnonymous()) {
            VipLoginActivity.startForResult(this, REQUEST_LOGIN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = zhiyueModel.getUser();
        // A missing or anonymous user leaves the name and avatar as the layout set them.
        if (user != null && !zhiyueModel.isUserAnonymous()) {
            ((TextView) findViewById(R.id.avc_tv_name)).setText(user.getName());
            ImageLoader.getInstance().displayImageUrl(user.getAvatar(), (ImageView) findViewById(R.id.avc_iv_avatar));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the login without logging in leaves the center too.
        if (requestCode == REQUEST_LOGIN && resultCode != RESULT_OK) {
            finish();
        }
    }
}
