package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

/**
 * 网络请求回调
 */
class RadiusLoadCallback implements AsyncQueryTask.LoadCallback {

    final AddressPicker picker;

    RadiusLoadCallback(AddressPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handle(Exception e, Object data, int pagenavi) {
        saveSelectedRadius(e, (ArrayList<IdNameMeta>) data, pagenavi);
    }

    @Override
    public void onBegin() {
    }

    /**
     * Reads provinceWheel's current index from the loaded list. Null data or an out-of-range index
     * loads nothing. A null item loads nothing too. Otherwise its cities are requested.
     */
    public void saveSelectedRadius(Exception e, ArrayList<IdNameMeta> data, int pageNavi) {
        String radiusID;
        if (data != null && picker.provinceWheel.getCurrentItem() < data.size()) {
            IdNameMeta radius = data.get(picker.provinceWheel.getCurrentItem());
            if (radius != null) {
                radiusID = radius.getId();
                picker.addressApi.requestAreas(radiusID, new IdNameLoadCallback(this));
            }
        }
    }
}
