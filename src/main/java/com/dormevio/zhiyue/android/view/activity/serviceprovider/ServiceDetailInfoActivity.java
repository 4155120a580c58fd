/*
 * Screen that shows a single service. The provider passed in the intent, when present, fills the
 * provider line at once. The product is then fetched by id through an AsyncQueryTask. The callback
 * either shows an error, shows a "not found" notice, or hands the data to showProduct, which fills
 * the title, price, description and image.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * One service of a provider: its image, title, price and description, loaded by product id. The
 * provider is passed when the caller has it (the nearby list), else null.
 */
public class ServiceDetailInfoActivity extends ZhiyueSlideActivity {

    /**
     * Intent keys written by start and read back in onCreateContent.
     */
    static final String EXTRA_PROVIDER = "provider";
    static final String EXTRA_PRODUCT_ID = "productId";

    /**
     * provider may be null, for example when opened from the provider's own list. It travels as a
     * Serializable extra.
     */
    public static void start(Activity activity, ProviderMeta provider, String productId) {
        Intent intent = new Intent(activity, ServiceDetailInfoActivity.class);
        intent.putExtra(EXTRA_PROVIDER, provider);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(android.os.Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_service_detail_info);
        initSlidingMenu();
        findViewById(R.id.btn_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no provider in the intent, the provider line keeps whatever the layout shows.
        ProviderMeta provider = (ProviderMeta) getIntent().getSerializableExtra(EXTRA_PROVIDER);
        if (provider != null) {
            ((TextView) findViewById(R.id.asdi_tv_provider)).setText("服务者：" + provider.getName());
        }
        // productId is final so the anonymous query can capture it.
        final String productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        // query stores the API response in result.result, and handle then receives either the
        // exception that query threw or that response.
        new AsyncQueryTask<ProductRespMeta>() {
            @Override
            protected void query(AsyncQueryTask<ProductRespMeta>.QueryResult result) throws Exception {
                result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().getProduct(productId);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<ProductRespMeta>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, ProductRespMeta result, int count) {
                // A thrown exception is shown as an error toast. A missing response, a non-zero
                // code or empty data all count as the service being gone.
                if (e != null) {
                    ToastUtils.showError(getActivity(), e);
                } else if (result == null || result.getCode() != 0 || result.getData() == null) {
                    notice("服务不存在或已下架");
                } else {
                    showProduct(result.getData());
                }
            }
        }).execute();
    }

    /**
     * Fills the detail views from the product; the price uses two decimals, so 12.5 shows as
     * ¥12.50.
     */
    void showProduct(ProductMeta product) {
        ((TextView) findViewById(R.id.asdi_tv_title)).setText(product.getTitle());
        ((TextView) findViewById(R.id.asdi_tv_price)).setText(String.format("¥%.2f", product.getPrice()));
        ((TextView) findViewById(R.id.asdi_tv_description)).setText(product.getDescription());
        ImageView imageView = (ImageView) findViewById(R.id.asdi_iv_image);
        // Without an image URL the image view is removed from the layout, so no empty space is
        // left.
        if (StringUtils.hasContent(product.getImage())) {
            ImageLoader.getInstance().displayImageUrl(product.getImage(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
