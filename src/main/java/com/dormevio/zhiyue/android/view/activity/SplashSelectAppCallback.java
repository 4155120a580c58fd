/*
 * Acts on the app-matching result. A recommended app with an id becomes the configured and
 * selected app, is recorded in the city history and is launched; any other outcome opens the city
 * and district selection screen. Every path, failure included, finishes the splash activity after
 * starting the next screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.meta.selectApp.MatchAppResult;
import com.dormevio.zhiyue.android.model.meta.selectApp.RecommendApp;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppItemMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.launcher.AppLauncher;
import com.dormevio.zhiyue.android.view.activity.selectapp.AppMatchHelper;
import com.dormevio.zhiyue.android.view.activity.selectapp.SelectCityDistrictActivity;

import java.util.List;

class SplashSelectAppCallback implements AppMatchHelper.MatchCallback {

    final SplashActivity splashActivity;

    SplashSelectAppCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onSuccess(MatchAppResult ret) {
        // Success needs a non-null reply, result code 0 and non-null data. Any other reply takes
        // the same path as onFailed.
        if (ret != null && ret.getResult() == 0 && ret.getData() != null) {
            RecommendApp recommendApp = ret.getData().getRecommendApp();
            List<SelectAppItemMeta> selectAppList = ret.getData().getSelectApp();
            if (recommendApp != null && StringUtils.hasContent(recommendApp.getAppId())) {
                Logger.debug("SplashActivity", "SelectAppAutomateHelp recommendApp is not null appId: " + recommendApp.getAppId() + "   CityName: " + recommendApp.getCityName());
                // The id is saved to the app config and the user settings before the launch. The
                // history entry joins app id and city name with an underscore: app id 12 and city
                // name Lake give "12_Lake".
                splashActivity.app.getAppConfig().setAppId(recommendApp.getAppId());
                splashActivity.app.getUserSettings().setSelectAppId(recommendApp.getAppId());
                splashActivity.app.getUserSettings().setSelectCityAppIdHistory(recommendApp.getAppId() + "_" + recommendApp.getCityName());
                AppLauncher.start(splashActivity.getActivity(), recommendApp.getAppId());
                splashActivity.finish();

            } else if (selectAppList != null && selectAppList.size() > 0) {
                Logger.debug("SplashActivity", "SelectAppAutomateHelp selectAppList is not null");
                SelectCityDistrictActivity.start(splashActivity.getActivity(), "", 0);
                splashActivity.finish();
            } else {
                Logger.debug("SplashActivity", "SelectAppAutomateHelp 获取失败，跳转到用户选择城市界面");
                SelectCityDistrictActivity.start(splashActivity.getActivity(), "", 0);
                splashActivity.finish();
            }
        } else {
            Logger.debug("SplashActivity", "SelectAppAutomateHelp 获取失败，跳转到用户选择城市界面");
            SelectCityDistrictActivity.start(splashActivity.getActivity(), "", 0);
            splashActivity.finish();
        }

    }

    @Override
    public void onFailed(String failedMsg) {
        SelectCityDistrictActivity.start(splashActivity.getActivity(), "", 0);
        splashActivity.finish();
    }
}
