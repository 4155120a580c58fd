/*
 * Shows a success message in a dialog with one ok button: newInstance puts the message in the
 * fragment's arguments and onCreateDialog reads it back from there.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment that tells of a success with the given message and an ok button.
 */
public class SuccessDialogFragment extends DialogFragment {

    static final String ARG_MESSAGE = "message";

    /**
     * Create the fragment through this so that its arguments hold the message, since arguments are
     * kept when the system recreates the fragment.
     */
    public static SuccessDialogFragment newInstance(String message) {
        SuccessDialogFragment fragment = new SuccessDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton("确定", null)
                .create();
    }
}
