/*
 * List adapter for the live room's audience, one row per user with avatar, nickname, age and
 * profession. setData replaces the user list and the set of users on the mic together, then
 * redraws. An invite button appears only for the room owner and only on rows whose user is not on
 * the mic; its click goes to the listener set through setOnInviteBtnClick.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import java.util.Set;

public class LiveRoomAudienceAdapter extends BaseAdapter {

    private Context context;
    private List<EnterRoomModel.LiveUserInfo> data;
    private boolean isHomeOwner;
    private String id;
    private Set<String> micUsers;

    public LiveRoomAudienceAdapter(Context context, boolean isHomeOwner, String id) {
        this.context = context;
        this.isHomeOwner = isHomeOwner;
        this.id = id;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing shows before setData is first called.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each row view is inflated once, and a holder with its four child views is stored as the
        // view's tag, so rebinding a recycled row skips findViewById.
        if (view == null) {
            ViewHolder viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_live_audience_list, null);
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.name = (TextView) view.findViewById(R.id.name);
            viewHolder.desc = (TextView) view.findViewById(R.id.desc);
            viewHolder.btn = (Button) view.findViewById(R.id.btn);
            view.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        EnterRoomModel.LiveUserInfo info = data.get(i);
        // Without a head image URL the bundled default avatar is set, replacing any avatar left on
        // a recycled row.
        if (info.headImg != null) {
            ImageLoader.getInstance().displayImageUri(viewHolder.img, Uri.parse(info.headImg),ImageLoader.getAvatarV1Options());
        } else {
            viewHolder.img.setImageResource(R.drawable.default_avatar_ios7);
        }
        viewHolder.name.setText(info.nickname);
        // For example, age 25 and profession "teacher" give "25岁 | teacher".
        viewHolder.desc.setText(info.age + "岁 | " + info.profession);

        // 只有房主能邀请尚未上麦的观众
        if (!isHomeOwner || (micUsers != null && micUsers.contains(info.userId))) {
            // For example, for the owner with mic users {"a"}, the row for "a" hides the button
            // and the row for "b" shows it; a null mic set hides it on no row.
            viewHolder.btn.setVisibility(View.GONE);
        } else {
            viewHolder.btn.setVisibility(View.VISIBLE);
            // A fresh listener is attached on every bind, so a recycled button invites the user of
            // its current row rather than the row it was first bound to.
            viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // With no listener registered, the click does nothing.
                    if (click != null) {
                        click.onInviteBtnClick(info);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        return view;
    }

    OnInviteBtnClick click;

    public void setOnInviteBtnClick(OnInviteBtnClick click) {
        this.click = click;
    }

    public void setData(List<EnterRoomModel.LiveUserInfo> data, Set<String> micUsers) {
        this.data = data;
        this.micUsers = micUsers;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public ImageView img;
        public TextView name;
        public TextView desc;
        public Button btn;
    }

    public interface OnInviteBtnClick {
        void onInviteBtnClick(EnterRoomModel.LiveUserInfo userInfo);
    }

}
