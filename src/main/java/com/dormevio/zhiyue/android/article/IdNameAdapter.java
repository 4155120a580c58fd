/*
 * Reacts to a finished province query in the address picker. It clears the chosen area, takes the
 * entry under the province wheel's current position and requests that province's areas, with an
 * IdNameHandler wrapping this adapter to receive them.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class IdNameAdapter implements AsyncQueryTask.LoadCallback {
    final AddressPicker holder;

    IdNameAdapter(AddressPicker picker) {
        this.holder = picker;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, Object obj, int itemPosition) {
        handleSelection(e, (ArrayList<IdNameMeta>) obj, itemPosition);
    }

    public void handleSelection(Exception e, ArrayList<IdNameMeta> data, int itemPosition) {
        holder.selectedArea = null;
        // With 3 entries and the wheel at index 3, the bounds check fails, so no request goes out
        // and selectedArea stays null.
        if (data != null && holder.provinceWheel.getCurrentItem() < data.size()){
            IdNameMeta idNameMeta = data.get(holder.provinceWheel.getCurrentItem());
            if (idNameMeta != null){
                String id = idNameMeta.getId();
                holder.addressApi.requestAreas(id,new IdNameHandler(this));
            }
        }
    }
}
