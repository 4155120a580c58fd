/*
 * Fills activity.tel from the loaded contact, so the phone dialog treats that number as already
 * known and skips the code check for it.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.LinkInfoLoader;

/**
 * The user's saved contact: its phone becomes the post's phone number.
 */
class ContactLoadCallback implements LinkInfoLoader.ContactLoadCallback {
    final PostArticleActivity activity;

    ContactLoadCallback(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onContactLoaded(Exception e, Contact contact) {
        // On an error, no contact or a blank phone, any number already in tel is kept.
        if (e != null || contact == null || StringUtils.isBlank(contact.getPhone())) {
            return;
        }
        activity.tel = contact.getPhone();
    }
}
