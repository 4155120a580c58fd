/*
 * Handles a showcase chosen through ShowCaseSelector. It takes the last item picked and tags it
 * with a position type and slot. It hands the item to the activity's bindShowCase, then removes an
 * entry from the selector's static selectedCases list.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import com.dormevio.zhiyue.android.api.model.meta.ShowCase;

import java.util.List;

class ShowCaseSelectHandler implements ShowCaseSelector.ShowCaseSelectCallback {
    final EditShowCaseInfoActivity activity;
    final String type;
    final int position;

    ShowCaseSelectHandler(EditShowCaseInfoActivity activity, String type, int position) {
        this.activity = activity;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onSelected(List<ShowCase> showcases) {
        // A null or empty list does nothing.
        if (showcases != null && showcases.size() > 0) {
            ShowCase showcase = showcases.get(showcases.size() - 1);
            // "shop" sets type 1 and "goods" sets type 2. Any other type leaves the type
            // unchanged, but the position is still set.
            if ("shop".equals(this.type)) {
                showcase.setPositionType(1);
            } else if ("goods".equals(this.type)) {
                showcase.setPositionType(2);
            }
            showcase.setPosition(this.position);
            this.activity.bindShowCase(showcase);
            // The index used is this list's last index (size minus one), applied to the static
            // selectedCases list.
            ShowCaseSelector.selectedCases.remove(showcases.size() - 1);
        }
    }
}
