/*
 * Shows a bottom popup with three linked wheels for province, city and area, and hands the chosen
 * three to an AddressSelectedListener when OK is pressed. show() inflates the layout, initViews
 * wires the wheels with empty adapters and starts the province request, and the activity window is
 * dimmed while the popup is up. Wheel changes outside a drag, and the end of each drag, call
 * addressApi.requestProvinces with a callback object built for that wheel. loadCities and
 * loadAreas clear the stored selections, pick the item under the wheel's current index, and
 * request the areas for that id. The selected fields are the state that onClick reads.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

@NBSInstrumented
public class AddressPicker implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {

    Context context;
    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView areaWheel;
    private PopupWindow popupWindow;
    private View anchorView;
    private final ZhiyueApplication app;
    final AddressApi addressApi;
    private AddressSelectedListener listener;
    private IdNameMeta selectedProvince;
    private IdNameMeta selectedCity;
    IdNameMeta selectedArea;
    /**
     * True between a wheel's scroll start and scroll finish; onChanged checks it so a drag
     * triggers no requests until it ends.
     */
    private boolean wheelScrolling;
    private String pendingText = "";

    /**
     * The context must be an Activity, because both the application lookup here and the window
     * dimming in show() cast it.
     */
    public AddressPicker(Context context, View anchorView) {
        super();
        this.context = context;
        app = (ZhiyueApplication) (((Activity) context).getApplication());
        this.anchorView = anchorView;
        addressApi = new AddressApi(app);
    }

    /**
     * Must run before any button click, since onClick dismisses the popupWindow created here.
     */
    public void show() {
        View addrPickerView = LayoutInflater.from(
                context).inflate(R.layout.pop_addr_wheel, null);
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(addrPickerView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initViews(addrPickerView);

        popupWindow.setTouchable(true);

        // Gives the popup a non-null background that is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.popupwindow_animation2);


        // Sets the whole activity window to 0.7 alpha with dimming behind;
        // AddressPickerDismissListener is handed this picker for the dismiss.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new AddressPickerDismissListener(this));

        popupWindow.showAtLocation(this.anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The wheels get empty adapters before loadProvinces runs, so until data arrives each shows no
     * rows (count 0, text null).
     */
    private void initViews(View parentView) {
        TextView cancelButton = (TextView) parentView
                .findViewById(R.id.btn_cancel);
        TextView okButton = (TextView) parentView.findViewById(R.id.btn_ok);
        provinceWheel = (WheelView) parentView.findViewById(R.id.wheel_province);
        cityWheel = (WheelView) parentView.findViewById(R.id.wheel_city);
        areaWheel = (WheelView) parentView.findViewById(R.id.wheel_area);
        styleWheel(provinceWheel);
        styleWheel(cityWheel);
        styleWheel(areaWheel);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        provinceWheel.setViewAdapter(new AddressAdapter(context,
                new ArrayList<IdNameMeta>()));
        cityWheel.setViewAdapter(new AddressAdapter(context,
                new ArrayList<IdNameMeta>()));
        areaWheel.setViewAdapter(new AddressAdapter(context,
                new ArrayList<IdNameMeta>()));
        loadProvinces();
        // Change and scroll listeners are attached only after the province request has been
        // issued.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);
        provinceWheel.addScrollingListener(this);
        cityWheel.addScrollingListener(this);
        areaWheel.addScrollingListener(this);

        // Each wheel shows five rows at once.
        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        areaWheel.setVisibleItems(5);
    }

    private void styleWheel(WheelView wheel) {
        wheel.setWheelBackground(R.drawable.wheel_bg_holo);
        wheel.setWheelForeground(R.drawable.wheel_val_holo);
        // The shadow is white at three alphas (opaque, about half, none), so the wheel edges fade
        // out.
        wheel.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.btn_cancel:
                popupWindow.dismiss();
                break;

            // The three selections may still be null if their lookups never resolved; the listener
            // is optional and the popup closes either way.
            case R.id.btn_ok:
                if (listener != null)
                    listener.onAddressSelected(selectedProvince, selectedCity,
                            selectedArea);
                popupWindow.dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setListener(AddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Wheel adapter over a list of id and name entries, drawing each row from layout_wheel_text
     * with the name in tv_wheel_name.
     */
    class AddressAdapter extends AbstractWheelTextAdapter {
        private ArrayList<IdNameMeta> items;

        protected AddressAdapter(Context context, ArrayList<IdNameMeta> items) {
            super(context, R.layout.layout_wheel_text, 0);
            this.items = items;
            this.setItemTextResource(R.id.tv_wheel_name);
        }

        @Override
        public View getItem(final int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // A null list, an index outside 0 to size minus 1, or a null entry all give null text
            // rather than throwing.
            if (items == null) {
                return null;
            }
            if (index < 0 || index >= items.size()) {
                return null;
            }
            IdNameMeta item = items.get(index);
            if (item != null) {
                return item.getName();
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero rows.
            return (items == null ? 0 : items.size());
        }

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Each wheel maps to its own callback type; while any wheel is being dragged nothing is
        // requested, and onScrollingFinished makes the request instead.
        if (wheel == provinceWheel) {
            if (!wheelScrolling) {
                addressApi.requestProvinces(new IdNameListCallback(this));
            }
        } else if (wheel == cityWheel) {
            if (!wheelScrolling) {
                addressApi.requestProvinces(new RadiusLoadCallback(this));
            }
        } else if (wheel == areaWheel) {
            if (!wheelScrolling) {
                addressApi.requestProvinces(new AreaWheelChangeCallback(this));
            }
        }
    }

    /**
     * Clears city and area first, so a failed lookup leaves both null. For example, with three
     * cities and the city wheel at index 3, no city is found and no area request is made.
     */
    final void loadAreas(ArrayList<IdNameMeta> selectedProvinceCities) {
        selectedArea = null;
        selectedCity = null;
        int selectedCityIndex = cityWheel.getCurrentItem();
        IdNameMeta city = null;
        if (selectedProvinceCities != null
                && selectedCityIndex < selectedProvinceCities.size()) {
            city = selectedProvinceCities.get(selectedCityIndex);
        }
        if (city != null) {
            selectedCity = city;
            String cityId = city.getId();
            addressApi.requestAreas(cityId, new InitialAdapterCallback(this));
        }
    }

    /**
     * Clears all three selections, then takes the province at the province wheel's index and
     * requests the areas under its id. With 5 provinces and index 2, provinces.get(2) becomes
     * selectedProvince.
     */
    final void loadCities(ArrayList<IdNameMeta> provinces) {
        selectedProvince = null;
        selectedCity = null;
        selectedArea = null;
        int selectedProvinceIndex = provinceWheel.getCurrentItem();
        IdNameMeta province = null;
        if (provinces != null && selectedProvinceIndex < provinces.size()) {
            province = provinces.get(selectedProvinceIndex);
        }
        if (province != null) {
            selectedProvince = province;
            String provinceId = province.getId();
            addressApi.requestAreas(provinceId,
                    new SecondaryAdapterCallback(this));
        }
    }

    private void loadProvinces() {
        addressApi.requestProvinces((new TertiaryAdapterCallback(this)));
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        wheelScrolling = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The flag is cleared before the request, so later onChanged calls act again.
        wheelScrolling = false;
        if (wheel == provinceWheel) {
            addressApi.requestProvinces(new ProvinceWheelScrollCallback(this));
        } else if (wheel == cityWheel) {
            addressApi.requestProvinces(new ItemLoadCallback(this));
        } else if (wheel == areaWheel) {
            addressApi.requestProvinces(new IdNameAdapter(this));
        }
    }

    /**
     * Receives the province, city and area from OK; any of them may be null.
     */
    public interface AddressSelectedListener {
        public void onAddressSelected(IdNameMeta province, IdNameMeta city,
                                      IdNameMeta area);
    }
}
