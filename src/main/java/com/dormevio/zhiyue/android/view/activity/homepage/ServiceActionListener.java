/*
 * Dispatches the option chosen in a service entry's action menu by matching the clicked label
 * against fixed Chinese action names for edit, promote, put on shelf, take off shelf and delete.
 * Each match is routed to PublishServiceActivity or to an adapter method, and labels that match
 * none are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.view.activity.creator.OptionDialogHelper;
import com.dormevio.zhiyue.android.view.activity.localservice.PublishServiceActivity;

class ServiceActionListener implements OptionDialogHelper.NameClickCallback {
    final ServiceListAdapter host;
    final LocalServiceResultBean.LocalServiceBean serviceBean;

    ServiceActionListener(ServiceListAdapter serviceListAdapter, LocalServiceResultBean.LocalServiceBean localServiceBean) {
        this.host = serviceListAdapter;
        this.serviceBean = localServiceBean;
    }

    @Override
    public void onActionSelected(View view) {
        // The clicked view must be a TextView or the cast throws ClassCastException.
        String actionText = ((TextView) view).getText().toString();
        if ("编辑".equals(actionText)) {
            PublishServiceActivity.startForService((Activity) this.host.context, 10972, this.serviceBean.getServiceId());
        } else if ("推广".equals(actionText)) {
            this.host.showExtensionDialog(this.serviceBean);
        } else if ("上架".equals(actionText)) {
            // Putting on shelf calls setServiceStatus directly, with no confirmation step.
            this.host.setServiceStatus(this.serviceBean.getServiceId());
        } else if ("下架".equals(actionText)) {
            // Taking off shelf depends on status: 1 asks for confirmation, 3 shows an
            // under-review, cannot-operate-now toast, and any other value, including 0, does
            // nothing.
            if (this.serviceBean.getStatus() != 0 && this.serviceBean.getStatus() == 1) {
                this.host.confirmOffShelf(this.serviceBean.getServiceId());
            } else if (this.serviceBean.getStatus() != 0 && this.serviceBean.getStatus() == 3) {
                Toast.makeText(this.host.context, "审核中，暂时不能操作。", Toast.LENGTH_SHORT).show();
            }
        } else if ("删除".equals(actionText)) {
            this.host.confirmDelete(this.serviceBean.getServiceId());
        }
    }
}
