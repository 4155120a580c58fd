/*
 * Defers the picker's folder loading: running it simply calls loadFolderData on the given
 * activity.
 */
package com.imagepicker.activity;

class ImagePickerRunnable implements Runnable {
    final ImagePickerActivity activity;

    ImagePickerRunnable(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadFolderData();
    }
}
