/*
 * Answers the page's personalHome request. It reads the user id and tab name from parameters 0 and
 * 1, turns the name into a tab index and opens the personal home screen with them.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

public class GotoPersonalHomeJsApi extends JsApi {

	Activity activity;

	static int jsApiCode = 1;

	public GotoPersonalHomeJsApi(Activity activity) {
		super("personalHome", jsApiCode);
		this.activity = activity;
	}

    public String getUserid() {
        return getApiParam(0);
    }

    public String getTab() {
        return getApiParam(1);
    }

    @Override
    public void doJsApi() {
        try {
            String user_id = getUserid();
            String tab = getTab();

            Logger.debug("GotoPersonalHomeJsApi", "doJsApi " + " userId: " + user_id + "   tab: " + tab);

            // Names map in order: ticket 0, job 1, posted 2, service 3, released 4, involved 5,
            // recommend 6, shop 7. An empty tab gives 0 and an unknown name stays -1, so tab shop
            // opens index 7.
            int tab_index = -1;
            if (!TextUtils.isEmpty(tab)) {
                if (tab.equals("ticket"))
                    tab_index = 0;
                else if (tab.equals("job"))
                    tab_index = 1;
                else if (tab.equals("posted"))
                    tab_index = 2;
                else if (tab.equals("service"))
                    tab_index = 3;
                else if (tab.equals("released"))
                    tab_index = 4;
                else if(tab.equals("involved"))
                    tab_index = 5;
                else if(tab.equals("recommend"))
                    tab_index = 6;
                else if (tab.equals("shop"))
                    tab_index = 7;
            } else
                tab_index = 0;

            ExpertNavigator.openPersonalHome(activity, user_id, tab_index);
        } catch (Exception e) {
            // Errors are only logged, and the request then opens nothing.
            Logger.debugWithThrowable("GotoPersonalHomeJsApi", "doJsApi error ", e);
        }
    }

}
