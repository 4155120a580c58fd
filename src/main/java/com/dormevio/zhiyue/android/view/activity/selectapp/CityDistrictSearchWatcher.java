/*
 * Watches the city and district search box in SelectCityDistrictSearchActivity and updates the
 * host's clear button, results list and adapter after each edit.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CityDistrictSearchWatcher implements TextWatcher {

    final SelectCityDistrictSearchActivity host;

    CityDistrictSearchWatcher(SelectCityDistrictSearchActivity toHost) {
        this.host = toHost;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the final text is used. A non-empty query starts a search through the host, and an
     * empty query resets the list.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            host.clearButton.setVisibility(View.VISIBLE);
            host.searchKey(s.toString());
        } else {
            // Clearing empties the shared searchResult list in place, so the adapter and list view
            // show no rows and no "no data" image.
            host.clearButton.setVisibility(View.GONE);
            if (host.searchResult != null) {
                host.searchResult.clear();
            }
            // If searchResult is null, setData ignores it and the adapter keeps its previous list.
            host.cityAdapter.setData(host.searchResult);
            host.listView.setNoMoreData();
            host.listView.setNoDataImageVisible(false);
        }
    }
}
