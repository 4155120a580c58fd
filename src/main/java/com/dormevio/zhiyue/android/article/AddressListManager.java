/*
 * Keeps a ListView of addresses and switches its rows between a select mode and an edit mode.
 * setAddresses copies a list into the manager's own list and refreshes the inner AddressAdapter,
 * which inflates rows, caches their views in AddressViewHolder and binds each row. In select mode
 * a row click goes to AddressSelectClickListener, which keeps one entry in checkedPositions and
 * reports the pick through OnAddressSelectedListener. In edit mode each row gets
 * AddressDeleteClickListener, DefaultCheckListener and AddressEditClickListener, which call back
 * into the adapter's confirmDelete, setDefaultAddress and openEditor. Default-address results come
 * back through OnAddressOperationListener.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.AddrCreateActivity;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址列表适配器
 */
public class AddressListManager {

    private Context context;
    AddressActionListener actionListener;

    /**
     * Receives the results of default-address requests through AddressRequestCallback, which
     * checks it for null before each call.
     */
    OnAddressOperationListener operationListener;

    /**
     * Told which address was picked in select mode. AddressSelectClickListener skips it when null.
     */
    OnAddressSelectedListener selectListener;

    /**
     * 加载中进度
     */
    com.dormevio.zhiyue.android.view.commen.LoadingIndicator loadingView;

    /**
     * 布局生成器
     */
    private final LayoutInflater inflater;

    /**
     * 展示列表
     */
    private ListView listView;

    /**
     * app
     */
    private final ZhiyueApplication application;

    /**
     * 地址管理器
     */
    final AddressApi serviceDataManager;

    /**
     * 地址列表
     */
    private List<AddressDetailMeta> addresses;

    /**
     * 适配器
     */
    AddressAdapter adapter;

    /**
     * false is select mode, with radio buttons and tap to pick. true shows the manage bar and
     * arrow and wires the delete, default and edit listeners. Change it through setEditMode so the
     * visible rows rebind.
     */
    private boolean editMode = false;

    /**
     * Select-mode state keyed by row position, not by address id, and a missing key reads as
     * unchecked. AddressSelectClickListener clears the map before putting the clicked position, so
     * it holds at most one entry. setAddresses leaves it untouched, so a stored position applies
     * to whichever address occupies that row after a reload.
     */
    Map<Integer, Boolean> checkedPositions = new HashMap<>();

    /**
     * context must be an Activity: it is cast here to reach the ZhiyueApplication and again in
     * openEditor, so any other Context throws ClassCastException. The adapter is attached to
     * listView at once, so the list shows empty until setAddresses is called.
     */
    public AddressListManager(Context context, ListView listView, AddressActionListener actionListener,
                              OnAddressOperationListener operationListener,
                              OnAddressSelectedListener selectListener,
                              com.dormevio.zhiyue.android.view.commen.LoadingIndicator loadingView) {
        this.context = context;
        this.actionListener = actionListener;
        this.operationListener = operationListener;
        this.selectListener = selectListener;
        this.loadingView = loadingView;

        inflater = LayoutInflater.from(context);
        application = (ZhiyueApplication) ((Activity) context).getApplication();
        this.serviceDataManager = new AddressApi(application);
        this.listView = listView;
        // The manager owns this list, and setAddresses copies into it, so later changes to the
        // caller's list do not show here.
        addresses = new ArrayList<>();
        adapter = new AddressAdapter();
        this.listView.setAdapter(adapter);
    }

    /**
     * A null argument is ignored and keeps the current rows. An empty list clears them, and
     * duplicate entries become separate rows.
     */
    public void setAddresses(List<AddressDetailMeta> addresses) {
        if(addresses != null){
            this.addresses.clear();
            this.addresses.addAll(addresses);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Notifying the adapter rebinds the visible rows, which swaps their visibility and click
     * listeners for the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.notifyDataSetChanged();
    }

    /**
     * Each listener this adapter creates keeps a reference to it. Through manager, those listeners
     * reach the shared checkedPositions, listeners, loadingView and serviceDataManager.
     */
    class AddressAdapter extends BaseAdapter {

        /**
         * 所属的地址列表管理器，供各监听器访问
         */
        final AddressListManager manager = AddressListManager.this;

        @Override
        public int getCount() {
            return addresses == null ? 0 : addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses == null ? null : addresses.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not tied to an address and shift when the
            // list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            AddressViewHolder holder = null;
            // A recycled view already carries its holder as its tag, so the findViewById lookups
            // run once per inflated row.
            if (convertView != null) {
                view = convertView;
                holder = (AddressViewHolder) view.getTag();
            } else {
                holder = new AddressViewHolder();
                // Passing parent with false takes the layout params from the ListView without
                // adding the view. The ListView adds the view itself.
                view = inflater.inflate(R.layout.service_addr_manager_item, parent, false);

                holder.nameView = (TextView) view.findViewById(R.id.tv_service_order_name);
                holder.phoneView = (TextView) view.findViewById(R.id.tv_service_order_tel);
                holder.addressView = (TextView) view.findViewById(R.id.tv_service_order_addr);
                holder.deleteView = (TextView) view.findViewById(R.id.tv_delete);
                holder.defaultTagView = (TextView) view.findViewById(R.id.tv_default_tag);
                holder.arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
                holder.defaultCheck = (CheckBox) view.findViewById(R.id.cb_default);
                holder.selectRadio = (RadioButton) view.findViewById(R.id.rb_select);
                holder.manageLayout = (RelativeLayout) view.findViewById(R.id.rl_manage);
                holder.infoLayout = (FrameLayout) view.findViewById(R.id.fl_addr_info);

                view.setTag(holder);
            }

            // Binding runs for both new and recycled rows, so any view state one mode changes must
            // be set again by the other mode's branch in bindView.
            bindView(holder, position);

            return view;
        }

        /**
         * position must lie within addresses, or get throws. The ListView only asks for positions
         * below getCount.
         */
        private void bindView(AddressViewHolder holder, final int position) {
            AddressDetailMeta address = addresses.get(position);
            String addrId = address.getAddress_id();
            String name = address.getFullname();
            String phone = address.getShipping_telephone();
            String province = address.getZone();
            String city = address.getCity();
            String area = address.getRegion();
            String addr = address.getAddress();
            boolean defaultFlag = address.isDefault();

            holder.nameView.setText(name);
            holder.phoneView.setText(phone);
            holder.addressView.setText(buildFullAddress(province, city, area, addr));
            // 复用的视图先解除旧监听，避免setChecked触发其他地址的回调
            holder.defaultCheck.setOnCheckedChangeListener(null);
            holder.defaultCheck.setChecked(defaultFlag);
            if (defaultFlag) {
                holder.defaultTagView.setVisibility(View.VISIBLE);
            } else {
                holder.defaultTagView.setVisibility(View.GONE);
            }

            // Select mode hides the manage bar and shows the radio, whose state comes from
            // checkedPositions, with a null entry meaning unchecked. The default check box keeps
            // the null listener set above, so toggling it here sends nothing.
            if (!editMode) {
                holder.manageLayout.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.GONE);
                holder.selectRadio.setVisibility(View.VISIBLE);
                holder.selectRadio.setChecked(checkedPositions.get(position) != null ? checkedPositions.get(position) : false);
                // Each bind creates a new listener that captures this row's position and address.
                holder.infoLayout.setOnClickListener(new AddressSelectClickListener(this,position,address));
            } else {
                // Edit mode binds the delete, default and edit actions to this row's address id.
                // The radio is hidden, but its checked state is left as it was.
                holder.manageLayout.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.selectRadio.setVisibility(View.GONE);
                holder.deleteView.setOnClickListener(new AddressDeleteClickListener(this,addrId));
                // This listener is attached only after setChecked above, so showing the stored
                // default flag does not send a request.
                holder.defaultCheck.setOnCheckedChangeListener(new DefaultCheckListener(this,addrId, holder));
                holder.infoLayout.setOnClickListener(new AddressEditClickListener(this,address));
            }
        }

        /**
         * Casts context to Activity and passes the address, unchanged, to AddrCreateActivity.start
         * together with the fixed value 11.
         */
        final void openEditor(AddressDetailMeta address) {
            AddrCreateActivity.start((Activity) context, address, 11);
        }

        /**
         * Checking the box sends a set-default request for id, with AddressRequestCallback showing
         * loading and reporting the outcome, and then makes the box unclickable. Unchecking only
         * makes the box clickable again. Nothing here changes the address objects or reloads the
         * list.
         */
        final void setDefaultAddress(String id, boolean isDefault, CheckBox defaultCheck) {
            if (isDefault) {
                serviceDataManager.setDefaultAddress(id, new AddressRequestCallback(this));
                defaultCheck.setClickable(false);
            } else {
                defaultCheck.setClickable(true);
            }
        }

        /**
         * This only shows a confirmation dialog. The delete request is sent later by
         * DeleteConfirmListener's onClick.
         */
        final void confirmDelete(String addrId) {
            AlertDialogBuilder.showConfirmDialog(context, inflater,
                    "\u786e\u8ba4\u8981\u5220\u9664\u8be5\u5730\u5740\u5417?",
                    null, "\u5220\u9664", true,
                    new DeleteConfirmListener(this, addrId));
        }

        /**
         * Starts with a fixed prefix, then appends province, city and area, each followed by its
         * own fixed suffix, and finally the street address as is. Any part for which
         * StringUtils.hasContent is false is skipped together with its suffix. For example, a city
         * and an address alone give prefix + city + city suffix + address.
         */
        private String buildFullAddress(String province, String city, String area, String address){
            StringBuffer sb = new StringBuffer();
            sb.append("\u6211\u7684\u5730\u5740:");
            if(StringUtils.hasContent(province)) {
                sb.append(province + "\u7701");
            }
            if(StringUtils.hasContent(city)) {
                sb.append(city + "\u5e02");
            }
            if(StringUtils.hasContent(area)) {
                sb.append(area + "\u533a(\u53bf)");
            }
            if(StringUtils.hasContent(address)) {
                sb.append(address);
            }

            return sb.toString();
        }

    }

    /**
     * Caches a row's child views and is stored as the row's tag. DefaultCheckListener also keeps
     * the holder so it can reach defaultCheck.
     */
    class AddressViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        TextView deleteView;
        TextView defaultTagView;
        CheckBox defaultCheck;
        RadioButton selectRadio;
        ImageView arrowView;
        RelativeLayout manageLayout;
        FrameLayout infoLayout;
    }

    /**
     * 地址列表点击事件接口
     */
    public interface AddressActionListener {

        void onAddressAdded();
        void onAddressDeleted(String addrID);
    }

    /**
     * Outcome of default-address requests, as reported by AddressRequestCallback.
     */
    public interface OnAddressOperationListener {
        /**
         * 操作成功
         *
         */
        void onSuccess();

        /**
         * response is the server message when the server returned a non-zero code. It is null when
         * the request threw or returned no data.
         */
        void onFailure(String response);

    }

    public interface OnAddressSelectedListener {
        /**
         * Called after the clicked row has been made the only checked position.
         */
        void onAddressSelected(AddressDetailMeta address);
    }

}
