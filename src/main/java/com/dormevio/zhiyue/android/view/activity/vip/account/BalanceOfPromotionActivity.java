/*
 * Shows a promotion balance screen with a vertical list of entries, a coin text view and three
 * option buttons, each wired to its own listener that is given this activity. onCreateContent
 * builds the views first and then asks the application's model for advert data through myAdvert,
 * handing it an AdvertCallback bound to this activity. PromotionAdapter holds a list of string
 * maps, and each row shows one key of its map and passes both map and key to an ItemClickListener.
 * The other lifecycle overrides only wrap the superclass calls in NetworkBench tracing calls.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class BalanceOfPromotionActivity extends ZhiyueSlideActivity {

    private RecyclerView recyclerView;
    /**
     * Created in onCreateContent; its rows stay empty until setData supplies a list.
     */
    PromotionAdapter adapter;
    /**
     * Only looked up in onCreateContent; this class never sets its text itself.
     */
    TextView coinText;

    /**
     * Uses a plain intent with no extras, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceOfPromotionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_balance_promotion);
        recyclerView = (RecyclerView) findViewById(R.id.rv_abp);
        adapter = new PromotionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_header_left).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.tv_abp_option).setOnClickListener(new OptionClickListener(this));
        findViewById(R.id.tv_abp_self).setOnClickListener(new SelfClickListener(this));
        findViewById(R.id.tv_abp_daily_list).setOnClickListener(new DailyListClickListener(this));
        coinText = (TextView) findViewById(R.id.tv_abp_coin);
        // The request goes out last, after the adapter and coin view exist, so anything the
        // callback reaches through this activity is already in place.
        ZhiyueApplication.getInstance().getZhiyueModel().myAdvert(BalanceOfPromotionActivity.this, new AdvertCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work falls inside the traced
        // span, and the end marker follows it.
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
        // The started event is recorded before super.onStart, while the end marker comes after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stopped event is recorded before the superclass stops the activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    class PromotionAdapter extends RecyclerView.Adapter<PromotionViewHolder> {

        /**
         * Null until setData is called; getItemCount reports 0 then, so bindItem is never asked
         * for a row.
         */
        private List<Map<String, String>> items;

        /**
         * Stores the list reference and calls no notify method, so the RecyclerView only redraws
         * when something else tells it the data changed.
         */
        public void setData(List<Map<String, String>> items) {
            this.items = items;
        }

        @Override
        public PromotionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(PromotionViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public PromotionViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new PromotionViewHolder(View.inflate(BalanceOfPromotionActivity.this, R.layout.item_balance_, null));
        }

        /**
         * Shows only the first key the map's key iterator returns, so which key appears depends on
         * the map's own iteration order. A null or empty map leaves the holder untouched, so a
         * recycled holder keeps the text and listener of the row it showed before.
         */
        public void bindItem(PromotionViewHolder holder, int position) {
            Map<String, String> item = items.get(position);
            if (item != null) {
                Iterator<String> iterator = item.keySet().iterator();
                if (iterator != null && iterator.hasNext()) {
                    String key = iterator.next();
                    holder.textView.setText(key);
                    // A new listener is made on each bind, capturing this row's map and key and
                    // replacing the one left from the holder's previous row.
                    holder.textView.setOnClickListener(new ItemClickListener(this, item, key));
                }
            }
        }
    }

    class PromotionViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public PromotionViewHolder(View itemView) {
            super(itemView);
            // Requires the inflated row to contain this id; otherwise findViewById returns null
            // and bindItem fails on setText.
            textView = (TextView) itemView.findViewById(R.id.tv_abp_daily_opp);
        }
    }

}
