/*
 * Holds tags as a concrete ArrayList under data and returns that list as is.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.io.Serializable;
import java.util.ArrayList;

public class JiaoYouListTagBean implements Serializable {
    private ArrayList<JiaoYouTagsBean> data;

    public ArrayList<JiaoYouTagsBean> getData() {
        return data;
    }
}
