/*
 * Opens JiaoYouInfoActivity for a bean chosen elsewhere. It passes the bean under the data extra
 * and the clip id given at construction under clipId.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;

final class JiaoYouInfoStarter implements JiaoYouInfoActivity.OnBeanSelectedListener {
    final Context context;
    final String clipId;

    JiaoYouInfoStarter(Context context, String clipId) {
        this.context = context;
        this.clipId = clipId;
    }

    @Override // com.dormevio.zhiyue.android.view.activity.jiaoyou.JiaoYouInfoActivity.OnBeanSelectedListener
    public void onBeanSelected(JiaoyouItemsBean jiaoyouItemsBean) {
        Intent intent = new Intent(context, JiaoYouInfoActivity.class);
        // The receiving activity has to read the same two keys, and the bean must be one of the
        // object types putExtra accepts.
        intent.putExtra("data", jiaoyouItemsBean);
        intent.putExtra("clipId", clipId);
        context.startActivity(intent);
    }
}
