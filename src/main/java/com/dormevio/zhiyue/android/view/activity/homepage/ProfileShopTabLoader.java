package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.ProfileShopTabResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the shop tab of the profile owner given by val$userId. The two extra arguments are always
 * passed as empty strings, and no count is set.
 */
class ProfileShopTabLoader extends AsyncQueryTask<CommonResponseWrapper<ProfileShopTabResult>> {
    final PersonalHomePageController homeFragment;
    final String val$userId;

    ProfileShopTabLoader(PersonalHomePageController homeFragment, String str) {
        this.homeFragment = homeFragment;
        this.val$userId = str;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<ProfileShopTabResult>>.QueryResult result) throws Exception {
        result.result = this.homeFragment.zhiyueModel.getProfileShopTab(this.val$userId, "", "");
    }
}
