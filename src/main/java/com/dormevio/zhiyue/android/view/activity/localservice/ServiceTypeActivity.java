/*
 * Screen for choosing a service type. A ListView on one side lists top-level types, and a
 * WrapLayout shows the children of the chosen one as tags. onCreateContent reads the clip id,
 * binds the views, and starts ServiceTypeLoadTask, whose result goes to ServiceTypeLoadCallback.
 * populateChildTypes redraws the tags from parentMeta and reuses typeNames. Callers open the
 * screen through start, and the lifecycle overrides wrap each superclass call in instrumentation
 * hooks.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ServiceTypeActivity extends ZhiyueSlideActivity {

    private ListView                typeListView;
    private FrameLayout             childrenContainer;
    private WrapLayout              typesWrapLayout;

    /**
     * Feeds the type ListView; it is created in initView before any data is loaded.
     */
    TypeAdapter                     typeAdapter;
    ZhiyueModel                     zhiyueModel;
    /**
     * Clip id from the param_clipid extra, read once in onCreateContent.
     */
    String                          clipId;

    /**
     * Top-level type whose children populateChildTypes draws; while it is null, the tag area is
     * cleared.
     */
    ServiceTypeMeta parentMeta = null;
    /**
     * Reused buffer of child names, cleared and refilled on each populateChildTypes call.
     */
    List<String> typeNames = new ArrayList<String>();

    /**
     * Opens this screen with startActivityForResult, so the caller's onActivityResult can match it
     * by requestCode. The clip id travels under param_clipid, the same key onCreateContent reads
     * back.
     */
    public static void start(Activity activity, int requestCode, String clipId) {
        Intent i = new Intent(activity, ServiceTypeActivity.class);
        i.putExtra("param_clipid", clipId);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // setContentView must run before initView, which looks up its views in this layout.
        setContentView(R.layout.activity_service_type);

        initSlidingMenu();

        // zhiyueModel and clipId are set before initView and loadData run, so any work those calls
        // start can read them.
        this.zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        this.clipId = getIntent().getStringExtra("param_clipid");
        initView();
        loadData();
    }

    private void initView() {
        // Any exception while binding views is logged and swallowed. For example, if ast_flst is
        // missing, setAdapter throws, and the adapter's selection listener is never attached.
        try {
            findViewById(R.id.btn_back).setOnClickListener(new ServiceTypeCloseListener(this));

            typeListView = (ListView) findViewById(R.id.ast_flst);
            childrenContainer = (FrameLayout) findViewById(R.id.ast_fl_childrens);
            typesWrapLayout = (WrapLayout) findViewById(R.id.ast_wrap_types);

            typeAdapter = new TypeAdapter(getActivity());
            typeListView.setAdapter(typeAdapter);
            // Selections in the type list are reported to ServiceTypeLoadedListener.
            typeAdapter.setOnTypeSelectedListener(new ServiceTypeLoadedListener(this));
        } catch (Exception ex) {
            Logger.errorWithThrowable("ServiceTypeActivity", "initView error : ", ex);
        }
    }

    /**
     * Redraws the child-type tags for parentMeta. With no parent, or a child list that is null or
     * empty, it only clears the WrapLayout. Otherwise it rebuilds typeNames in child order, so
     * children A and B give [A, B], and passes them to setData.
     */
    final void populateChildTypes() {
        try {
            if(parentMeta == null
                    || parentMeta.getChildren() == null
                    || parentMeta.getChildren().size() == 0) {

                typesWrapLayout.removeAllViews();
                return;
            }
            // Clearing first stops names from the previously chosen parent from mixing into this
            // list.
            typeNames.clear();
            for(ServiceTypeMeta childType : parentMeta.getChildren()) {
                typeNames.add(childType.getName());
            }

            // The mark listener is null while setData runs, and a new
            // ServiceTypeItemSelectListener is attached once the tags are built.
            typesWrapLayout.setMarkClickListener(null);
            typesWrapLayout.setDefaultTextColor(Color.parseColor("#333333"));
            typesWrapLayout.setData(typeNames, getActivity(), 13,12,8,12,8,20, 20, 20, 20);
            typesWrapLayout.setMarkClickListener(new ServiceTypeItemSelectListener(this));
        } catch (Exception ex) {
            // On failure, the tags may be left partly rebuilt; the error is only logged.
            Logger.errorWithThrowable("ServiceTypeActivity", "setWrapHotKeyData error ", ex);
        }
    }

    private void loadData() {
        Logger.debug("ServiceTypeActivity", "loadData");
        // The load runs as an AsyncQueryTask, and ServiceTypeLoadCallback receives its outcome.
        new ServiceTypeLoadTask(this).setCallback(new ServiceTypeLoadCallback(this)).execute();
    }

    /**
     * List adapter for top-level types. It styles the row at selectedPosition as chosen and
     * attaches a fresh click listener to every row on each bind. A null list shows zero rows.
     */
    class TypeAdapter extends BaseAdapter {
        private List<ServiceTypeMeta> list;
        /**
         * Starts at 0, so the first type is shown as selected before any click.
         */
        int selectedPosition = 0;
        private Activity activity;
        OnTypeSelectedListener selectionListener;

        public TypeAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setList(List<ServiceTypeMeta> menus) {
            // The given list is stored by reference; changing it later without calling this again
            // leaves the ListView out of date.
            this.list = menus;
            notifyDataSetChanged();
        }

        public void setOnTypeSelectedListener(OnTypeSelectedListener selectionListener) {
            this.selectionListener = selectionListener;
        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int arg0) {
            // Throws if the list is null or the index is out of range; getCount keeps the
            // ListView's requests within range.
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0, so row ids cannot tell types apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            TypeViewHolder holder;
            // A row is inflated only when there is no recycled view. The holder, stored in the
            // view's tag, caches the child views so later binds skip the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.layout_service_type_list_item, null);
                holder = new TypeViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.lstli_tv_name);
                holder.selectedLine = convertView.findViewById(R.id.lstli_lin);
                holder.root = (RelativeLayout) convertView.findViewById(R.id.lstli_rl_root);
                convertView.setTag(holder);
            } else {
                holder = (TypeViewHolder) convertView.getTag();
            }

            ServiceTypeMeta menu = list.get(position);
            holder.nameText.setText(menu.getName());

            // Both branches set text colour, background and line visibility, because a recycled
            // row otherwise keeps the styling of the row it last showed.
            if (selectedPosition == position) {
                holder.nameText.setTextColor(Color.parseColor("#1283FF"));
                holder.root.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.selectedLine.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setTextColor(Color.parseColor("#666666"));
                holder.root.setBackgroundColor(Color.parseColor("#F6F7F8"));
                holder.selectedLine.setVisibility(View.GONE);
            }
            // A new listener is bound on every getView call, so a recycled row always reports its
            // current item and position.
            holder.root.setOnClickListener(new ServiceTypeAdapterClickListener(this, menu, position));

            return convertView;
        }

        class TypeViewHolder {
            TextView nameText;
            View selectedLine;
            RelativeLayout root;
        }
    }

    /**
     * Callback the adapter uses to report the type the user chose.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(ServiceTypeMeta type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the whole creation falls
        // inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its superclass call in matching instrumentation begin and
        // end hooks, and these must stay paired.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is recorded before super.onStop, and this method has no matching end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
