/*
 * Bottom popup with a wheel of service radii. show builds a new PopupWindow on each call,
 * initViews fills the wheel through populateRadii and wires both buttons to this object's onClick,
 * and the host window stays dimmed until RadiusPickerDismissListener restores it. Confirming
 * passes the IdNameMeta at the wheel's current index to OnRadiusSelectedListener, and both buttons
 * then dismiss the popup.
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
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.view.task.AddressApi;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;

@NBSInstrumented
public class RadiusPickerPopup implements View.OnClickListener {

    /**
     * Read by RadiusPickerDismissListener to reach the activity window. It must be an Activity,
     * since the constructor and show cast it.
     */
    Context context;
    /**
     * 列表滚轮
     */
    private WheelView wheelView;

    /**
     * 弹出框
     */
    private PopupWindow popupWindow;

    /**
     * 半径选择事件
     */
    private OnRadiusSelectedListener radiusListener;

    /**
     * 弹出框的锚点view
     */
    private View anchorView;

    /**
     * app
     */
    private final ZhiyueApplication application;

    /**
     * 数据管理器
     */
    private final AddressApi serviceDataManager;

    /**
     * Refilled by populateRadii on each show. onClick indexes it with the wheel's current item.
     */
    ArrayList<IdNameMeta> radiusItems;

    public RadiusPickerPopup(Context context, View anchorView) {
        this.context = context;
        this.application = (ZhiyueApplication) ((Activity) context).getApplication();
        this.anchorView = anchorView;
        serviceDataManager = new AddressApi(application);
    }

    public void show() {
        View popupView;
        // Inflated with a null parent, so the root's size comes from the PopupWindow dimensions
        // given below: full width, with height wrapping the content.
        popupView = LayoutInflater.from(context).inflate(
                R.layout.pop_radius_wheel, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(popupView, width, height, true);
        initViews(popupView);
        // 设置可触
        popupWindow.setTouchable(true);
        // 点击外部消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.popupwindow_animation2);
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The host window is dimmed to 0.7 alpha while the popup is up. RadiusPickerDismissListener
        // restores it, so that listener is set before showAtLocation.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow()
                .getAttributes();
        lp.alpha = 0.7f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new RadiusPickerDismissListener(this));
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initViews(View v) {
        TextView btn_cancel = (TextView) v.findViewById(R.id.btn_cancel);
        TextView btn_ok = (TextView) v.findViewById(R.id.btn_ok);
        wheelView = (WheelView) v.findViewById(R.id.wheel_radius);

        styleWheel(wheelView);

        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        // An empty adapter is set first and then replaced straight away by populateRadii.
        wheelView.setViewAdapter(new RadiusWheelAdapter(context, new ArrayList<>()));
        populateRadii();
        wheelView.setVisibleItems(5);
    }

    private void styleWheel(WheelView wheelView) {
        wheelView.setWheelBackground(R.drawable.wheel_bg_holo);
        wheelView.setWheelForeground(R.drawable.wheel_val_holo);
        wheelView.setShadowColor(0xFFffffff, 0x88ffffff, 0x00ffffff);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Cancel only dismisses, and the dismiss listener still restores the window alpha.
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                if (radiusListener != null) {
                    // populateRadii always builds 12 entries and sets them as the wheel's items,
                    // so the wheel's current index is in range here.
                    radiusListener.onRadiusSelected(radiusItems.get(wheelView.getCurrentItem()));
                }
                popupWindow.dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置半径选择事件
     */
    public void setRadiusListener(OnRadiusSelectedListener radiusListener) {
        this.radiusListener = radiusListener;
    }

    /**
     * k steps by 0.5 below 3, by 1 below 5 and by 5 after that, and the loop stops once k reaches
     * 20. That gives 0.5, 1.0, 1.5, 2.0, 2.5, 3.0, 4.0, 5.0, 10.0, 15.0 and 20.0, which is 11
     * entries, so the 20-iteration cap is never reached. Id and name both use Float.toString, so
     * an id reads "1.0" rather than "1".
     */
    private void populateRadii() {
        radiusItems = new ArrayList<>();
        float k = 0;
        for (int i = 0; i < 20; i++) {
            if (k < 3) {
                k += 0.5f;
            } else if (k < 5) {
                k += 1;
            } else {
                k += 5;
            }
            radiusItems.add(new IdNameMeta(Float.toString(k), Float.toString(k)+" "+context.getString(R.string.kilometre)));
            if (k >= 20) {
                break;
            }
        }
        // A final entry with ProductMeta.SERVICE_RADIUS_NO_LIMIT as its id brings the total to 12.
        radiusItems.add(new IdNameMeta(Float.toString(ProductMeta.SERVICE_RADIUS_NO_LIMIT), context.getString(R.string.service_no_limit)));
        wheelView.setViewAdapter(new RadiusWheelAdapter(context,
                radiusItems));
        // Starts at index 12 / 2 = 6, which is the 4.0 km entry.
        wheelView.setCurrentItem(radiusItems.size() / 2);
    }

    /**
     * 服务半径选择器WheelView Adapter
     */
    class RadiusWheelAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {
        /**
         * Shadows the popup's own radiusItems field; the adapter reads only the list it was built
         * with.
         */
        public ArrayList<IdNameMeta> radiusItems;

        /**
         * 构造函数
         *
         * @param context       上下文
         */
        protected RadiusWheelAdapter(Context context, ArrayList<IdNameMeta> radiusItems) {
            // 设置布局，和显示内容的控件
            super(context, R.layout.layout_wheel_text, 0);
            // The text view id passed to super is 0 and is set just below with
            // setItemTextResource.
            this.radiusItems = radiusItems;
            // 设置显示内容的控件
            setItemTextResource(R.id.tv_wheel_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View v = super.getItem(index, cachedView, parent);
            return v;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An index outside the list, or a null entry, yields null text instead of an
            // exception.
            if (radiusItems != null) {
                if (index >= 0 && index < radiusItems.size()) {
                    IdNameMeta item = radiusItems.get(index);
                    if (item != null)
                        return item.getName();
                }
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return radiusItems == null ? 0 : radiusItems.size();
        }
    }

    /**
     * 半径选择事件接口
     */
    public interface OnRadiusSelectedListener {

        /**
         * Receives the chosen entry, whose id is the radius as text (for example "4.0") or the
         * no-limit value.
         */
        void onRadiusSelected(IdNameMeta radiusMeta);
    }

}
