/*
 * Reports a finished LoadUserTask to VerticalNavigation, loading the avatar only when the model
 * now holds a user; otherwise the current image stays.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.view.task.LoadUserTask;

class VerticalUserCallback implements LoadUserTask.Callback {
    final VerticalNavigation navigation;

    VerticalUserCallback(VerticalNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void success() {
        if (navigation.application.getZhiyueModel().getUser() != null) {
            navigation.onNavigationDone();
        }
    }
}
