/*
 * Reports a finished LoadUserTask back to NavigationPresenter, refreshing the navigation bar only
 * if the model now holds a user; otherwise nothing changes.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.view.task.LoadUserTask;

class UserLoadedCallback implements LoadUserTask.Callback {
    final NavigationPresenter presenter;

    UserLoadedCallback(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success() {
        if (presenter.zhiyueModel.getUser() != null) {
            presenter.onNavigationDone();
        }
    }
}
