/*
 * Shows one provider's position on the roadmap map screen, reusing ServiceRoadmapActivity as it
 * is. It only supplies the intent extras lat, lng and title.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;

/**
 * 服务者的位置：与导航页相同的地图，标出服务者并可导航过去
 */
public class ServiceMapLocationActivity extends ServiceRoadmapActivity {

    public static void start(Activity activity, String name, double lat, double lng) {
        Intent intent = new Intent(activity, ServiceMapLocationActivity.class);
        // The coordinates travel as strings, so 31.2 is passed as "31.2".
        intent.putExtra("lat", String.valueOf(lat));
        intent.putExtra("lng", String.valueOf(lng));
        intent.putExtra("title", name);
        activity.startActivity(intent);
    }
}
