/*
 * Defines a JavaScript API named ticketList that requires a logged-in user and opens the user's
 * own tickets page in the in-app browser with an empty title.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.JsApi;
import com.dormevio.zhiyue.android.view.activity.jump.InternalBrowserFactory;

public class MyTicketsEntry extends JsApi {

    Activity activity;
    /**
     * Static, so every instance shares it; it is read once per construction as the second
     * superclass argument.
     */
    static int ticketListType = 0;

    public MyTicketsEntry(Activity activity) {
        super("ticketList", ticketListType);
        this.activity = activity;
    }

    @Override
    public boolean needLoginIn() {
        return true;
    }

    @Override
    public void doJsApi() {
        // The page URL is fetched from the application-wide model on each call, so it follows the
        // model's current value.
        InternalBrowserFactory.openWithTitle(activity, ZhiyueApplication.getInstance().getZhiyueModel().getTicketMine(), "");
    }
}
