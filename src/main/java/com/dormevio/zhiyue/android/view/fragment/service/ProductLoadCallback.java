/*
 * Fills the edit fragment's form from a loaded product. onBegin hides the OK button and shows the
 * progress bar. handle casts the result to ProductRespMeta, and handleProductLoaded writes the
 * fragment's widgets and fields such as product, category_id, landlineType and radius. The OK
 * button becomes visible again only when the product loads and the fragment already holds provider
 * details.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ImageStruct;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductCategoryMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductRespMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProviderDetailMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.Iterator;

class ProductLoadCallback implements AsyncQueryTask.LoadCallback {
    final ServiceProductEditFragment fragment;

    ProductLoadCallback(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handle(Exception exception, Object productRespMetaObject, int i) {
        handleProductLoaded(exception, ((ProductRespMeta) productRespMetaObject), i);
    }

    @Override
    public void onBegin() {
        this.fragment.okButton.setVisibility(View.GONE);
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }

    public void handleProductLoaded(Exception exception, ProductRespMeta productRespMeta, int i) {
        String hexStr = null;
        // A detached fragment returns before any view work or getString call, since getString
        // needs an attached fragment; the progress bar then stays visible.
        if (!this.fragment.isAdded()) {
            return;
        }
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
        if (exception != null) {
            ToastUtils.showToast(this.fragment.getActivity(), new StringBuilder(String.valueOf(this.fragment.getString(R.string.get_fail))).append(exception.getMessage()).toString());
        } else if (productRespMeta == null || productRespMeta.getCode() != 0 || productRespMeta.getData() == null) {
            ToastUtils.showToast(this.fragment.getActivity(), productRespMeta == null ? this.fragment.getString(R.string.get_fail) : new StringBuilder(String.valueOf(this.fragment.getString(R.string.get_fail))).append(":").append(productRespMeta.getCode()).toString());
        } else {
            this.fragment.product = productRespMeta.getData();
            // Only the first category is used, shown as parent name followed by the name in
            // parentheses; its id becomes category_id.
            if (!(this.fragment.product.getProduct_categories() == null || this.fragment.product.getProduct_categories().size() <= 0)) {
                ProductCategoryMeta productCategoryMeta = this.fragment.product.getProduct_categories().get(0);
                if (productCategoryMeta != null) {
                    hexStr = new StringBuilder(String.valueOf(productCategoryMeta.getParent_name())).append("(").append(productCategoryMeta.getName()).append(")").toString();
                    this.fragment.category_id = productCategoryMeta.getCategory_id();
                    this.fragment.subtypeText.setText(hexStr);
                }
            }
            this.fragment.landlineType = this.fragment.product.getTel_public();
            this.fragment.titleEdit.setText(this.fragment.product.getTitle());
            if (!(this.fragment.draftTitleImage == null || this.fragment.product.getProduct_images() == null)) {
                // Old images are cleared first, so the list holds only this product's images
                // instead of growing on each load. This is skipped when the image view or the
                // image list is null.
                this.fragment.draftTitleImage.removeImages(false);
                Iterator it = this.fragment.product.getProduct_images().iterator();
                while (it.hasNext()) {
                    this.fragment.draftTitleImage.addImagePath(((ImageStruct) it.next()).getImage());
                }
            }
            this.fragment.contentEdit.setText(this.fragment.product.getDescription());
            if (!(this.fragment.draftDetailImage == null || this.fragment.product.getDescription_images() == null)) {
                this.fragment.draftDetailImage.removeImages(false);
                Iterator it2 = this.fragment.product.getDescription_images().iterator();
                while (it2.hasNext()) {
                    this.fragment.draftDetailImage.addImagePath(((ImageStruct) it2.next()).getImage());
                }
            }
            this.fragment.startTimeText.setText(this.fragment.product.getService_time_from());
            this.fragment.endTimeText.setText(this.fragment.product.getService_time_to());
            // Any time type other than the work-day or weekend constant checks the both radio.
            if (this.fragment.product.getService_time_type() == ProductMeta.SERVICE_IN_WORK_DAY) {
                this.fragment.workTimeRadio.setChecked(true);
            } else if (this.fragment.product.getService_time_type() == ProductMeta.SERVICE_IN_WEEKEND_DAY) {
                this.fragment.unworkTimeRadio.setChecked(true);
            } else {
                this.fragment.bothTimeRadio.setChecked(true);
            }
            // The value 2 checks the come radio, 1 checks the go radio, and any other value checks
            // the both radio.
            if (this.fragment.product.getCome_to_provider() == 2) {
                this.fragment.wayComeRadio.setChecked(true);
            } else if (this.fragment.product.getCome_to_provider() == 1) {
                this.fragment.wayGoRadio.setChecked(true);
            } else {
                this.fragment.wayBothRadio.setChecked(true);
            }
            // Radii at or below the no-limit constant show the no-limit text. Others show the
            // float and the kilometre label, so 3 gives "3.0 " followed by the unit.
            if (this.fragment.product.getService_radius() <= ProductMeta.SERVICE_RADIUS_NO_LIMIT) {
                this.fragment.radiusText.setText(this.fragment.getString(R.string.service_no_limit));
            } else {
                this.fragment.radiusText.setText(new StringBuilder(String.valueOf(Float.toString(this.fragment.product.getService_radius()))).append(" ").append(this.fragment.getString(R.string.kilometre)).toString());
            }
            // The radius is stored as float text in both cases, so a no-limit product keeps the
            // constant's value as a string.
            this.fragment.radius = Float.toString(this.fragment.product.getService_radius());
            // a negative price turns the price switch off
            if (this.fragment.product.getPrice() < 0.0d) {
                this.fragment.switchLayout.setSwitchOn(false);
            } else {
                // A non-negative price is shown with two decimals, and the switch is not changed.
                this.fragment.priceText.setText(StringUtils.formatTwoDecimals(this.fragment.product.getPrice()));
            }
            // Without provider details, the form stays filled but a fail toast shows and the OK
            // button stays hidden. The provider must therefore be on the fragment before this
            // runs.
            if (this.fragment.provider == null || this.fragment.provider.getDetail() == null || this.fragment.provider.getDetail().size() <= 0) {
                ToastUtils.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.get_fail));
                return;
            }
            ProviderDetailMeta providerDetailMeta = this.fragment.provider.getDetail().get(0);
            this.fragment.okButton.setVisibility(View.VISIBLE);
        }
    }
}
