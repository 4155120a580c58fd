/*
 * Load callback for a list of areas. When a list arrives, it clears the picker's selected area and
 * takes the entry at the province wheel's current position. It then asks the address API for that
 * entry's sub-areas and chains to a CurrentItemLoadCallback.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class AreaWheelChangeCallback implements AsyncQueryTask.LoadCallback {
   final AddressPicker owner;

   AreaWheelChangeCallback(AddressPicker owner) {
      this.owner = owner;
   }

   public void handle(Exception e, Object result, int extra) {
      // The untyped result is cast to a list and passed to onItemLoaded, which receives the
      // exception but never checks it.
      this.onItemLoaded(e, (ArrayList) result, extra);
   }

   public void onBegin() {
   }

   public void onItemLoaded(Exception e, ArrayList<IdNameMeta> list, int extra) {
      this.owner.selectedArea = null;
      // A null list, or a wheel position past the end of the list, skips the request and leaves
      // selectedArea null.
      if(list != null && this.owner.provinceWheel.getCurrentItem() < list.size()) {
         IdNameMeta meta = list.get(this.owner.provinceWheel.getCurrentItem());
         if(meta != null) {
            String id = meta.getId();
            // Load the sub-areas of the currently selected entry
            this.owner.addressApi.requestAreas(id, new CurrentItemLoadCallback(this));
         }
      }

   }
}
