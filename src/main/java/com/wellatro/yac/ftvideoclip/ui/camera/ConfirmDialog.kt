/*
 * Shows an AlertDialog with the message passed to newInstance, and reports the tapped button
 * through a Kotlin lambda.
 */
package com.wellatro.yac.ftvideoclip.ui.camera

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks to confirm the given message; the listener gets true for confirm and false for cancel.
 */
class ConfirmDialog : DialogFragment() {

    /**
     * The listener lives only in this field, not in the arguments. A dialog that the system
     * recreates therefore has no listener, and its buttons only dismiss it.
     */
    private var listener: ((Boolean) -> Unit)? = null

    companion object {
        private const val MESSAGE = "message"

        fun newInstance(message: String): ConfirmDialog = ConfirmDialog().also {
            it.arguments = Bundle().apply { putString(MESSAGE, message) }
        }
    }

    fun setOnClickListener(listener: (Boolean) -> Unit): ConfirmDialog {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setMessage(arguments?.getString(MESSAGE))
                .setPositiveButton("确定") { _, _ -> listener?.invoke(true) }
                .setNegativeButton("取消") { _, _ -> listener?.invoke(false) }
                .create()
    }
}
