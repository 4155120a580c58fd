/*
 * Lets a tester ask the server for one of three popup types. Views are bound by the generated
 * ShowTestPopupActivity_ViewBinding. Clicks come back to onViewClicked, which starts a
 * TestPopupQuery whose type number matches its callback's.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * A test page opened by the showTestPopup command: each button asks the server to send one of
 * its popups (1 coupon, 2 commentator activity, 3 hot articles) to this user.
 */
public class ShowTestPopupActivity extends ZhiyueSlideActivity {

    Button btnTicket;
    Button btnCommentator;
    Button btnHot;
    ImageView imgBack;
    ZhiyueModel zhiyueModel;

    ShowTestPopupActivity_ViewBinding binding;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_test_popup);
        initSlidingMenu();
        // The binding is made after setContentView, so the views it looks up already exist; it is
        // released in onDestroy.
        binding = new ShowTestPopupActivity_ViewBinding(this, getWindow().getDecorView());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The query and its callback get the same type number, so the callback handles the popup
        // type that was asked for.
        if (id == R.id.btn_ticket) {
            new TestPopupQuery(this, 1).setCallback(new TestPopupCallback(this, 1)).execute();
        } else if (id == R.id.btn_commentator) {
            new TestPopupQuery(this, 2).setCallback(new TestPopupCallback(this, 2)).execute();
        } else if (id == R.id.btn_hot) {
            new TestPopupQuery(this, 3).setCallback(new TestPopupCallback(this, 3)).execute();
        } else if (id == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }
}
