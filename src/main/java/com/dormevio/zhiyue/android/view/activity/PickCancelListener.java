/*
 * Cancel listener for the web picker's source sheet; cancelling runs no code here, so nothing is
 * sent to the page.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.DialogInterface;

class PickCancelListener implements DialogInterface.OnCancelListener {
    final WebImagePicker owner;
    PickCancelListener(WebImagePicker owner) {
	this.owner = owner;
    }	    

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }			
}
