/*
 * Shows a dialog that offers to send a complaint by email. The positive button builds a send
 * intent with the support recipient and launches it, and shows a toast if no app can handle it.
 * The negative button only dismisses the dialog.
 */
package com.zenrotia.ui.opinions.product

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log

import com.zenrotia.R
import com.zenrotia.utils.toast

import java.util.Locale

class DialogHelper {

    companion object {
        private val TAG: String? = DialogHelper::class.java.canonicalName
    }

    /**
     * Takes an Activity because it both hosts the dialog and starts the email intent.
     */
    fun complainOpinionDialog(context: Activity) {
        try {
            AlertDialog.Builder(context)
                    .setTitle(R.string.add_complain_label)
                    .setMessage(context.getString(R.string.complain_dialog_text) + "Market.example".lowercase(Locale.getDefault()))
                    .setNegativeButton(("support@" + "Market.example".lowercase(Locale.getDefault())).uppercase(Locale.getDefault())) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "plain/text"
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@" + "Market.example".lowercase(Locale.getDefault())))
                        try {
                            // Launching can throw when no app handles the intent, so the failure
                            // becomes a user-facing toast instead of a crash.
                            context.startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            context.toast("There are no email applications installed.")
                        }
                        // The dialog is dismissed whether or not an email app was found.
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        } catch (ex: Exception) {
            // A failure while building or showing the dialog is only logged, so the caller gets no
            // signal that nothing appeared.
            Log.e(TAG, "Error complainOpinionDialog>>> " + ex.message)
        }
    }
}
