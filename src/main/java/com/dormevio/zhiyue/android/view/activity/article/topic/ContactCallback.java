/*
 * Holds the post screen for a LinkInfoLoader contact load. Both onBegin and onContactLoaded return
 * without acting on the activity or the loaded contact.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.view.task.LinkInfoLoader;

class ContactCallback implements LinkInfoLoader.ContactLoadCallback {
    ContactCallback(SubjectPostActivity activity) {
        this.activity = activity;
    }

    private final SubjectPostActivity activity;

    @Override
    public void onBegin() {

    }

    @Override
    public void onContactLoaded(Exception e, Contact contacts) {

    }
}
