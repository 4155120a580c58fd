/*
 * Reports a finished LoadUserTask to VerticalNavBar, updating its buttons only when the model now
 * holds a user; when no user was loaded, the buttons stay as they are.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.view.task.LoadUserTask;

class VerticalNavBarCallback implements LoadUserTask.Callback {
    final VerticalNavBar navBar;

    VerticalNavBarCallback(VerticalNavBar navBar) {
        this.navBar = navBar;
    }

    @Override
    public void success() {
        if (navBar.application.getZhiyueModel().getUser() != null) {
            navBar.onNavigationDone();
        }
    }
}
