package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * The app's model for the feed holders and their listeners, taken once the first of them runs.
 */
public class ZhiyueModelHolder {

    public static ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
}
