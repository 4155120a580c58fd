/*
 * Loads the initial follow state for KeyWordFeedActivity and sets up its follow button. The
 * following flag from the parsed NormalResultCode data is stored in followStatus and decides how
 * followTextView is styled. The follow area is then made visible, and a FollowClickListener that
 * refers back to this callback is attached.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCodeData;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class FollowStatusCallback extends CallbackOk {
    final KeyWordFeedActivity hostActivity;

    FollowStatusCallback(KeyWordFeedActivity activity) {
        hostActivity = activity;
    }

    @Override
    public Class parserResultBean() {
        return NormalResultCode.class;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            NormalResultCode normalResultCode = (NormalResultCode) response.getData();
            if (normalResultCode != null) {
                NormalResultCodeData data = normalResultCode.getData();
                if (data != null) {
                    // 1 means followed; any other value is styled as not followed.
                    hostActivity.followStatus = data.getFollowing();
                    if (1 == hostActivity.followStatus) {
                        hostActivity.followTextView.setText("已关注");
                        hostActivity.followTextView.setTextColor(hostActivity.getResources().getColor(R.color.iOS7_b));
                        hostActivity.followTextView.setBackgroundResource(R.drawable.shape_e0_2);
                    } else {
                        hostActivity.followTextView.setText("关注");
                        hostActivity.followTextView.setTextColor(hostActivity.getResources().getColor(R.color.font_white));
                        hostActivity.followTextView.setBackgroundResource(R.drawable.shape_h0_2);
                    }
                }
                // Runs whenever the result object is non-null, even if its data is null. In that
                // case followStatus keeps its earlier value and the text is not restyled.
                hostActivity.followView.setVisibility(View.VISIBLE);
                // The listener reaches the activity through this callback's hostActivity field.
                hostActivity.followTextView.setOnClickListener(new FollowClickListener(this));
            }
        }
    }
}
