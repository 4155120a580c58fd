/*
 * Holds the shop part of a ticket (shop name, address, coordinates, telephone) and writes it into
 * a VoTicket. onViewCreated fetches the shared model, binds the widgets and then fills them from
 * arguments; when no shop name was given it starts an asynchronous corporate profile load whose
 * callback may prefill the name. Tapping the address opens a map picker, and the result must be
 * forwarded to handleActivityResult, which parses it and applies it through setLocation and
 * setAddress. Address and coordinates are also written back into the arguments, so a recreated
 * view shows the latest choice.
 */
package com.dormevio.zhiyue.android.view.fragment.ticketcreate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.LocationAddressInfoMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.creator.ActivityHelper;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.slidingmenu.lib.SlidingMenu;

@NBSInstrumented
public class TicketCreateInformationFragment extends Fragment {
    /**
     * Package-visible because CorporateProfileCallback reads and sets it.
     */
    EditText shopNameEdit;
    private EditText telephoneEdit;
    private TextView addressView;
    private ZhiyueModel zhiyueModel;
    /**
     * Stays -1 until setLocation runs. Once setLocation has stored type 0, later calls with any
     * other type are ignored.
     */
    private int locationType = -1;
    private String shopName;
    private String address;
    private String telephone;
    /**
     * When set from the map picker, coordinates are stored as "lng,lat" text, e.g. "120.15,30.28".
     */
    private String lbs;
    // 左侧栏
    protected SlidingMenu slidingMenu;
    
    public static TicketCreateInformationFragment newInstance() {
        return new TicketCreateInformationFragment();
    }

    /**
     * initData reads these keys back, and setAddress and setLocation overwrite two of them, so the
     * key strings must match in all places.
     */
    public static TicketCreateInformationFragment newInstanceWithInfo(String shopName, String address, String lbs, String telephone){
        TicketCreateInformationFragment information = new TicketCreateInformationFragment();
        Bundle args = new Bundle();
        args.putString("ticket_shopName", shopName);
        args.putString("ticket_address", address);
        args.putString("ticket_lbs", lbs);
        args.putString("ticket_telephone", telephone);
        information.setArguments(args);
        return information;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateInformationFragment",container);
        View result = inflater.inflate(R.layout.fragment_ticket_create_information, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateInformationFragment");
        return result;
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The model must be set before initData, because loadCorporateName reads the user id from
        // it.
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        initView(view);
        initData();
    }

    private void initView(View view) {
        shopNameEdit = view.findViewById(R.id.ftci_et_shopName);
        addressView = view.findViewById(R.id.ftci_et_address);
        telephoneEdit = (EditText)view.findViewById(R.id.ftci_et_telephone);
        // The listener launches the picker whose result comes back through handleActivityResult.
        addressView.setOnClickListener(new AddressClickListener(this));
        // 导航栏处理
        ActivityHelper activityHelper = new ActivityHelper(getActivity());
        slidingMenu = activityHelper.createDefaultMenu();
    }
    
    private void initData(){
        if(getArguments() != null) {
            shopName = getArguments().getString("ticket_shopName");
            address = getArguments().getString("ticket_address");
            telephone = getArguments().getString("ticket_telephone");
            lbs = getArguments().getString("ticket_lbs");
        }
        // A given shop name wins; otherwise the name comes from the corporate profile, filled in
        // later by the callback only if the field is still blank.
        if(StringUtils.hasContent(shopName) && shopNameEdit != null){
            shopNameEdit.setText(shopName);
        } else if(shopNameEdit != null){
            loadCorporateName();
        }
        if(StringUtils.hasContent(address) && addressView != null){
            addressView.setText(address);
        }
        if(StringUtils.hasContent(telephone) && telephoneEdit != null){
            telephoneEdit.setText(telephone);
        }
    }

    /**
     * Updates the address label only for non-empty text, but stores the value in the arguments
     * whenever they exist, even when it is empty, so a recreated view picks it up in initData.
     * Errors are logged, not thrown.
     */
    public void setAddress(String address) {
        try {
            if (StringUtils.hasContent(address) && addressView != null)
                addressView.setText(address);
            if(getArguments() != null)
                getArguments().putString("ticket_address", address);
        } catch (Exception ex) {
            Logger.errorWithThrowable("TicketCreateInformationFragment", "setAddress error ", ex);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Without an intent there is nothing to parse, so the result is ignored for every request
        // code.
        if (data == null)
            return;
        if (requestCode == 10527) {
            try {
                String locationAddrInfo = data.getStringExtra("LOCATION_ADDRESS_INFO");
                if (StringUtils.hasContent(locationAddrInfo)) {
                    LocationAddressInfoMeta addrMeta = null;
                    try {
                        // A parse failure shows the exception message as a toast and leaves
                        // addrMeta null, so nothing below changes.
                        addrMeta = JsonParser.parseObject(locationAddrInfo, LocationAddressInfoMeta.class);
                    } catch (Exception ex) {
                        ToastUtils.showToast(getActivity(), ex.getMessage());
                    }

                    if (addrMeta != null) {
                        // Longitude comes first: lng 120.15 and lat 30.28 give "120.15,30.28".
                        String lbs = addrMeta.getLng() + "," + addrMeta.getLat();
                        // Picker results are applied as location type 1.
                        setLocation(addrMeta.getName(), 1, lbs);
                    }
                }
            } catch (Exception ex) {
                Logger.errorWithThrowable("TicketCreateInformationFragment", "onActivityResult error : ", ex);
            }
        }
    }

    /**
     * Applies a location according to its type. Type 0 is stored in the fields only, without
     * touching the address label or the arguments. Any other type is applied only while the stored
     * type is not 0, and it updates the fields, the label and the arguments. Trace: starting from
     * -1, a picker result of type 1 is applied; after setLocation(a, 0, l), a later picker result
     * is ignored and the type-0 values stay.
     */
    public void setLocation(String address, int locationType, String lbs) {
        if (locationType == 0) {
            this.locationType = locationType;
            this.address = address;
            this.lbs = lbs;
        } else if (this.locationType != 0) {
            this.address = address;
            this.locationType = locationType;
            this.lbs = lbs;
            setAddress(address);
            if (getArguments() != null)
                getArguments().putString("ticket_lbs", lbs);
        }
    }
    
    /**
     * Copies the shop name, address label text, coordinates and telephone onto the given ticket,
     * or onto a new one if null. The address comes from the label but lbs comes from the field, so
     * after a type-0 setLocation the ticket gets the new coordinates with whatever address the
     * label shows. Exceptions are logged and the partly filled ticket is returned.
     */
    public VoTicket fillTicket(VoTicket ticket) {
        if (ticket == null)
            ticket = new VoTicket();
        try {
            ticket.setShopName(shopNameEdit.getText().toString());
            ticket.setAddress(addressView.getText().toString());
            ticket.setLbs(lbs);
            ticket.setTelephone(telephoneEdit.getText().toString());
        } catch (Exception ex) {
            Logger.errorWithThrowable("TicketCreateInformationFragment", "getCreateTicketInformation error : ", ex);
        }
        return ticket;
    }
    
    // 加载认证商户名称
    private void loadCorporateName(){
        // Runs the load task with the logged-in user's id; the callback keeps a reference to this
        // fragment so it can write the name.
        String loginUserId = zhiyueModel.getUserId();
        new CorporateProfileLoadTask(zhiyueModel, loginUserId,
                "").setListener(new CorporateProfileCallback(this)).execute();
    }


    /**页面创建时调用
     * **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same order as in the base fragment: tracing begins before super.onCreate and the end
        // mark follows it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**页面不可见时调用
     * **/
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**页面显示时调用
     * **/
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateInformationFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateInformationFragment");
    }

    /**页面可见时调用
     * **/
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateInformationFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dormevio.zhiyue.android.view.fragment.tickets.TicketCreateInformationFragment");
    }

    /**
     * 跟踪ViewPager中fragment的显示和隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
