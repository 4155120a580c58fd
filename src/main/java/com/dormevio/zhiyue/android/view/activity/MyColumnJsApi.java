/*
 * JS API registered as "myColumn" that opens one of the user's function clips. It reads a type and
 * a clip id from the API parameters. It finds the first entry in UserManager.getFunctions() whose
 * item id and type both match, then hands that entry to a ClipNavigator. A blank id, no user
 * manager, an empty function list, no match, or column type 49 each end the call without feedback.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.manager.UserManager;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;

import java.util.List;

public class MyColumnJsApi extends JsApi {
    static int sortOrder = 2;
    Activity activity;
    /**
     * Taken once in the constructor, so later calls use the model that existed when this API was
     * built.
     */
    private ZhiyueModel zhiyueModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public MyColumnJsApi(Activity activity) {
        super("myColumn", sortOrder);
        this.activity = activity;
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    public String getType() {
        // Parameter 0 holds the type. It is compared as a string with each clip's type.
        return getApiParam(0);
    }

    public String getClipId() {
        // Parameter 1 holds the clip id to look up.
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        String type = getType();
        String clipId = getClipId();
        // A blank id returns before the model is touched.
        if (StringUtils.isBlank(clipId)) {
            return;
        }
        UserManager userManager = this.zhiyueModel.getUserManager();
        if (userManager == null) {
            return;
        }
        List<ClipMeta> functions = userManager.getFunctions();
        if (functions == null || functions.size() == 0) {
            return;
        }
        ClipMeta clipMeta = null;
        for (int i = 0; i < functions.size(); i++) {
            ClipMeta candidate = functions.get(i);
            // The type is matched through String.valueOf. For example, a clip type of 3 matches
            // the parameter "3" but not "03".
            if (candidate != null && StringUtils.equals(candidate.getItemId(), clipId) && StringUtils.equals(String.valueOf(candidate.getType()), type)) {
                clipMeta = candidate;
                break;
            }
        }
        int altCode = ClipNavigator.ALT_CODE;
        // The navigator takes ALT_CODE for every slot except one DEFAULT_CODE. It is built before
        // the match is checked.
        ClipNavigator clipNavigator = new ClipNavigator(this.activity, new ClipNavigationCallback(this.activity), altCode, altCode, altCode, ClipNavigator.DEFAULT_CODE, altCode, altCode, altCode, altCode);
        // column type 49 is not opened from here
        if (clipMeta == null || clipMeta.getColumnType() == 49) {
            return;
        }
        // Sort count and sort index are both set to ALT_CODE before the clip is selected.
        clipNavigator.setSortCount(altCode);
        clipNavigator.setSortIndex(altCode);
        clipNavigator.onClipSelected(clipMeta, true);
    }

    @Override
    public boolean needLoginIn() {
        // No login is required. A missing user manager or function list simply ends the call.
        return false;
    }
}
