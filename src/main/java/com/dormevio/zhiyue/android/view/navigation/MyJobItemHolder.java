package com.dormevio.zhiyue.android.view.navigation;

import android.view.View;

/**
 * A job row in the list of the jobs one employer posted (layout_my_job_list_item).
 */
public class MyJobItemHolder extends JobItemHolder {

    public MyJobItemHolder(View itemView) {
        super(itemView);
    }
}
