package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.ProfileShopTabResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the shop tab of the profile owner given by userId. The two extra arguments are always
 * passed as empty strings, and no count is set.
 */
class ProfileShopTabLoader extends AsyncQueryTask<CommonResponseWrapper<ProfileShopTabResult>> {
    final PersonalHomePageController homeFragment;
    final String userId;

    ProfileShopTabLoader(PersonalHomePageController homeFragment, String userId) {
        this.homeFragment = homeFragment;
        this.userId = userId;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<ProfileShopTabResult>>.QueryResult result) throws Exception {
        result.result = this.homeFragment.zhiyueModel.getProfileShopTab(this.userId, "", "");
    }
}
