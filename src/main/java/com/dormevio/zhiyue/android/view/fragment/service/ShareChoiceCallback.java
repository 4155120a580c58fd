/*
 * Choice listener that offers a phone call to a provider's mobile or landline number through
 * PhoneCallDialogHelper, using the application's model and the fragment's activity.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class ShareChoiceCallback implements AlertDialogBuilder.ChoiceListener {
    final ServiceAroundFragment fragment;
    final String mobile;
    final String landline;

    ShareChoiceCallback(ServiceAroundFragment fragment, String mobile, String landline) {
        this.fragment = fragment;
        this.mobile = mobile;
        this.landline = landline;
    }

    @Override
    public void onShareUrlChosen() {
        // Despite the sharing names, the URL choice dials the mobile number and the text choice
        // dials the landline.
        PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(), fragment.getActivity(), mobile);
    }

    @Override
    public void onShareTextChosen() {
        PhoneCallDialogHelper.showCallDialog(ZhiyueApplication.getInstance().getZhiyueModel(), fragment.getActivity(), landline);
    }
}
