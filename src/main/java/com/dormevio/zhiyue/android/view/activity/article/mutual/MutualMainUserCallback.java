/*
 * Applies a loaded help-user list to the mutual controller. On success it marks the clip as
 * clicked and clears its update mark, then shows the users and writes them to the cache. The two
 * parser hooks set up how the response is parsed.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import com.dormevio.zhiyue.android.view.activity.article.mutual.bean.MutualMainUserClazz;
import com.dormevio.zhiyue.android.view.badge.ClipStateHelper;

import java.io.IOException;
import java.util.List;

/**
 * Handles the help-user list response. Only a successful result whose getNetCode() is 200 changes
 * anything; every other outcome leaves the screen and cache as they were.
 */
class MutualMainUserCallback extends com.okhttplib.callback.CallbackOk {

    final MutualController mutualFragment;

    MutualMainUserCallback(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onResponse(com.okhttplib.HttpInfo result) throws IOException {
        super.onResponse(result);
        if (result.isSuccessful()) {
            switch (result.getNetCode()) {
                case 200:
                    ClipStateHelper.markClicked(mutualFragment.activity, mutualFragment.clipId);
                    ClipStateHelper.clearUpdateMark(mutualFragment.activity, mutualFragment.clipId);
                    // The data is parsed as a List of MutualMainUserClazz, as the parser hooks
                    // below declare, and the same list goes to both the screen and the cache.
                    List users = (List) result.getData();
                    mutualFragment.applyHelpUsers(users);
                    mutualFragment.putHelpUserCache(users);
                    break;
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return MutualMainUserClazz.class;
    }

    @Override
    public Class parserResultListOrMap() {
        return List.class;
    }
}
