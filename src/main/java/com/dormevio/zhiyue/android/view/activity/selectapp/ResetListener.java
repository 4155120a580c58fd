/*
 * Clears the host's search adapter whenever a province is chosen in the header view; the chosen
 * province itself is not used.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

class ResetListener implements SelectCityDistrictHeadView.OnProvinceSelectedListener {

        final SelectCityDistrictActivity host;

        ResetListener(SelectCityDistrictActivity host) {
            this.host = host;
        }

        @Override
        public void onProvinceSelected(String province) {
            host.appSearchAdapter.reset();
        }
    }
