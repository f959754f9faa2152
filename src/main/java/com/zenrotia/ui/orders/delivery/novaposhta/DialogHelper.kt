/*
 * Shows a two-button attention dialog with a custom layout and fonts. The positive button runs the
 * callback and then dismisses the dialog; the negative button only dismisses it.
 */
package com.zenrotia.ui.orders.delivery.novaposhta

import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R

class DialogHelper {

    companion object {
        private val TAG = DialogHelper::class.java.canonicalName
    }

    fun setAttentionDialog(context: FragmentActivity, callback: CallbackAccess) {
        try {
            MaterialDialog.Builder(context)
                .customView(R.layout.generate_en_attantion_dialog_layout, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                )
                .positiveText(R.string.continue_label)
                .negativeText(R.string.tap_to_undo)
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.grey)
                .onPositive { dialogAttention, which ->
                    callback.onAccess()
                    // Dismissal follows the callback, so the callback runs while the dialog is
                    // still showing.
                    dialogAttention.dismiss()
                }
                .onNegative { dialog, which -> dialog.dismiss() }
                .build()
                .show()
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is logged and swallowed, so the
            // callback never runs in that case.
            Log.e(TAG, "Error setDiscountDialog>>> " + e.message)
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface CallbackAccess {
        fun onAccess()
    }

}
