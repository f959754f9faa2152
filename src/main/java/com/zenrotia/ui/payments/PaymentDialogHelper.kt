/*
 * Shows two confirmation AlertDialogs: one offers regular-payment settings and one confirms a
 * deletion. Each reports the user's button choice through its own callback interface. The helper
 * keeps no state; every call builds a new dialog on the given Activity and logs any exception from
 * building or showing it under the class-name tag.
 */
package com.zenrotia.ui.payments

import android.app.Activity
import android.app.AlertDialog
import android.util.Log

import com.zenrotia.R

class PaymentDialogHelper {

    /**
     * The positive button calls onSettings and the negative button calls onCancel. Closing with
     * back or an outside touch calls neither, because no cancel listener is set.
     */
    interface RegularPaymentCallback {
        fun onSettings()
        fun onCancel()
    }

    interface RegularPaymentDeleteCallback {
        fun onDelete()
        fun onCancel()
    }

    companion object {
        private val TAG = PaymentDialogHelper::class.java.canonicalName
    }

    fun regularPaymentDialog(context: Activity, callback: RegularPaymentCallback) {
        // show() can throw if the Activity's window is no longer valid. Here that failure is only
        // logged.
        try {
        AlertDialog.Builder(context)
            .setTitle(R.string.regular_payment_label)
            .setMessage(R.string.regular_payment_dialog_text)
            .setNegativeButton(R.string.regular_payment_not_now_label) { dialog, _ ->
                callback.onCancel()
                // The callback runs before dismiss, so the dialog is still on screen while the
                // callback runs.
                dialog.dismiss()
            }
            .setPositiveButton(R.string.regular_payment_settings_label) { dialog, _ ->
                callback.onSettings()
                dialog.dismiss()
            }.create().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error creditLimitAgreementDialog>>> ${e.message}")
        }
    }

    fun regularPaymentDeleteDialog(context: Activity, callback: RegularPaymentDeleteCallback) {
        try {
        AlertDialog.Builder(context)
            .setTitle(R.string.regular_payment_delete_label)
            .setMessage(R.string.regular_payment_delete_text)
            .setNegativeButton(R.string.cancel_label) { dialog, _ ->
                callback.onCancel()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.delete_message_txt) { dialog, _ ->
                callback.onDelete()
                dialog.dismiss()
            }.create().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error creditLimitAgreementDialog>>> ${e.message}")
        }
    }
}
