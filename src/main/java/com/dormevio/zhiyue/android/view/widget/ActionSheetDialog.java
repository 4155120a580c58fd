/*
 * Builds an AlertDialog with a title and a clickable item list, attaching the click listener and
 * an optional cancel listener, and returns it without showing it.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;

/**
 * A titled list of actions; the listener gets the index of the chosen one. The dialog is returned unshown.
 */
public class ActionSheetDialog {

    public static Dialog create(Activity activity, LayoutInflater inflater, String title, CharSequence[] items,
                                DialogInterface.OnClickListener listener) {
        // Delegates with a null cancel listener, so cancelling the dialog triggers no callback.
        return create(activity, inflater, title, items, listener, null);
    }

    public static Dialog create(Activity activity, LayoutInflater inflater, String title, CharSequence[] items,
                                DialogInterface.OnClickListener listener,
                                DialogInterface.OnCancelListener cancelListener) {
        // setItems passes the tapped position as the listener's which argument, for example 1 for
        // the second entry, and AlertDialog dismisses the dialog after an item click.
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, listener)
                .setOnCancelListener(cancelListener)
                .create();
    }
}
