package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.homepage.ServiceListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The local services of a profile, one row each. The owner sees their counts and can change or
 * delete them; the listener is then told so that the profile reloads.
 */
public class LocalServiceListHolder extends ProfileListHolder {

    /** Told when a service of the list was changed or deleted. */
    public interface LocalServiceListener {
        void onListAction();
    }

    LocalServiceListener listener;

    public LocalServiceListHolder(View root, Activity activity) {
        super(root, activity);
    }

    public void setListener(LocalServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFeedItemAction(Context context, MixFeedItemBvo item, User author) {
        List<LocalServiceResultBean> services = new ArrayList<LocalServiceResultBean>();
        if (item.getProfileLocalServices() != null) {
            for (LocalServiceResultBean.LocalServiceBean service : item.getProfileLocalServices()) {
                services.add(new LocalServiceResultBean(service));
            }
        }
        ServiceListAdapter adapter = new ServiceListAdapter(activity, services, isManageMode());
        adapter.setListener(new ServiceListAdapter.OnServiceChangedListener() {
            @Override
            public void onServiceChanged() {
                if (listener != null) {
                    listener.onListAction();
                }
            }
        });
        showRows(adapter);
    }
}
