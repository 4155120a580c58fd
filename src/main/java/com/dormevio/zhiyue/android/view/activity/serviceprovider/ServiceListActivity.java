/*
 * Screen listing the services of one provider, taken from the intent. The loading, binding and any
 * editing actions are delegated to a ProductListController bound to the shared load-more list
 * layout. The controller can call onEmptyData to swap in an empty-state message.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.article.ProductListController;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * 服务者的服务列表（ProductListController 加载和绑定）；canEdit 为 true 时可编辑、暂停、删除
 */
public class ServiceListActivity extends ZhiyueSlideActivity {

    private static final String EXTRA_PROVIDER = "provider";
    private static final String EXTRA_CAN_EDIT = "can_edit";

    /**
     * Created only after a provider has been read from the intent; it stays null when the activity
     * finishes early.
     */
    ProductListController controller;

    /**
     * canEdit chooses whether the list offers its edit actions.
     */
    public static void start(Activity activity, ProviderMeta provider, boolean canEdit) {
        Intent intent = new Intent(activity, ServiceListActivity.class);
        intent.putExtra(EXTRA_PROVIDER, provider);
        intent.putExtra(EXTRA_CAN_EDIT, canEdit);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_loadmore_list);
        initSlidingMenu();
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A provider is required, so without one the screen closes before any view or the
        // controller is set up.
        ProviderMeta provider = (ProviderMeta) getIntent().getSerializableExtra(EXTRA_PROVIDER);
        if (provider == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.header_title)).setText(provider.getName());
        // A missing flag counts as read-only.
        boolean canEdit = getIntent().getBooleanExtra(EXTRA_CAN_EDIT, false);
        controller = new ProductListController(this, (LoadMoreListView) findViewById(R.id.lv_al_list),
                provider, canEdit, null);
        // The flag is passed both to the constructor and to setEditable, and setupAdapter comes
        // last, after both.
        controller.setEditable(canEdit);
        controller.setupAdapter();
    }

    /** The provider has no services: the empty view shows in the list's place. */
    public void onEmptyData() {
        // Before inflation this id finds the ViewStub. After the first inflate the stub has left
        // the hierarchy, so repeat calls, or a null lookup, do nothing.
        View stub = findViewById(R.id.vs_al_empty);
        if (stub instanceof ViewStub) {
            View empty = ((ViewStub) stub).inflate();
            TextView text = (TextView) empty.findViewById(R.id.tv_le_empty);
            if (text != null) {
                text.setText("暂时没有服务");
            }
        }
    }
}
