package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of the users who liked an article, as JoinUsersAvatarLayout shows them.
 */
public class AgreeImagesLayout extends JoinUsersAvatarLayout {

    public AgreeImagesLayout(Context context) {
        super(context);
    }

    public AgreeImagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** count is the number of likes; at most maxNum avatars show. */
    public void setAgreeUsers(List<AgreeUser> users, int count, int maxNum) {
        List<String> avatars = new ArrayList<String>();
        if (users != null) {
            for (AgreeUser user : users) {
                if (user != null) {
                    avatars.add(user.getAvatar());
                }
            }
        }
        setAvatars(avatars, count, maxNum);
    }
}
