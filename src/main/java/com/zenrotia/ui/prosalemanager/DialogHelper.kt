/*
 * Shows two one-button alert dialogs for ProSale campaigns, where the button only dismisses the
 * dialog. Any exception thrown while a dialog is built or shown is logged under TAG and not
 * rethrown, so callers never see it.
 */
package com.zenrotia.ui.prosalemanager

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import com.zenrotia.R

class DialogHelper {

    companion object {
        private val TAG = DialogHelper::class.java.canonicalName
    }

    fun campaignPosaleDialog(context: Activity) {
        try {
            AlertDialog.Builder(context)
                    .setTitle(R.string.campaign_prosale_attantion_title)
                    .setMessage(R.string.campaign_prosale_attantion_descr)
                    .setPositiveButton(R.string.good_label) { dialog, _ -> dialog.dismiss() }
                    .create().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> ${e.message}")
        }
    }

    /**
     * The title falls back to the generic something-wrong string when message is null or empty.
     * For example, both null and "" give that string, while "Limit reached" is shown as given.
     */
    fun errorSwitchPosaleDialog(context: Activity, message: String?) {
        try {
            AlertDialog.Builder(context)
                    .setView(R.layout.error_campaign_prosale_dialog_layout)
                    .setTitle(if (message.isNullOrEmpty()) context.getString(R.string.something_wrong) else message)
                    .setPositiveButton(R.string.good_label) { dialog, _ -> dialog.dismiss() }
                    .create().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> ${e.message}")
        }
    }

}
