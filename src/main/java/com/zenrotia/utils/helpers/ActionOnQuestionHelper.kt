/*
 * Asks the user to confirm a phone call or an SMS before starting it. Each call dialog logs a
 * "start" analytics event when shown and a "finish" event on yes, with the event name chosen by
 * place. It then dials directly if CALL_PHONE is granted, or asks for the permission. Analytics
 * and dialog failures are logged and never thrown to the caller.
 */
package com.zenrotia.utils.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.extensions.setFont

/**
 * The activity's permission-result callback receives this code after the CALL_PHONE request.
 */
private const val CALL_PHONE_PERMISSION_REQUEST_CODE = 1001

class ActionOnQuestionHelper(private val activity: Activity) {

    private val TAG: String = this.javaClass.simpleName


    /**
     * Only asks for the permission. The call is not placed afterwards, so the user has to confirm
     * it again once the permission is granted.
     */
    private fun requestPermissions() {
        val permissionCheck =
                ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CALL_PHONE)

        if (!permissionCheck) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_CALL_PHONE, CALL_PHONE_PERMISSION_REQUEST_CODE)
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_CALL_PHONE, CALL_PHONE_PERMISSION_REQUEST_CODE)
        }
    }

    fun confirmDialogMakeCall(phonecall: String?, place: String?, order_id: String?) {
        try {
            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
            // A null order_id is sent as the text "null".
            bundle.putString("order_id", order_id.toString())
            // An unknown or null place is logged as the "another" event; for example,
            // "header_call" logs order_details_header_call_start here and
            // order_details_header_call_finish on yes.
            val event = when (place) {
                "client_call" -> "order_details_client_call_start"
                "header_call" -> "order_details_header_call_start"
                "actions_call" -> "order_details_actions_call_start"
                else -> "order_details_another_call_start"
            }
            FirebaseAnalytics.getInstance(activity).logEvent(event, bundle)
        }catch (e:Exception){
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
        // Any exception while building or showing the dialog is logged and swallowed.
        try {
            val builder = AlertDialog.Builder(activity)
            builder
                    .setTitle(R.string.call_label)
                    .setMessage("${activity.getString(R.string.txt_call_question)} $phonecall ?")
                    .setNegativeButton(R.string.no) { di, _ ->
                        di.dismiss()
                    }
                    .setPositiveButton(R.string.yes) { _, _ ->
                        try {
                            val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                            bundle.putString("order_id", order_id.toString())
                            bundle.putString("place",place)
                            val event = when (place) {
                                "client_call" -> "order_details_call_finish"
                                "header_call" -> "order_details_header_call_finish"
                                "actions_call" -> "order_details_actions_call_finish"
                                else -> "order_details_another_call_finish"
                            }
                            FirebaseAnalytics.getInstance(activity).logEvent(event, bundle)
                        }catch (e:Exception){
                            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
                        }
                        // The permission is checked when yes is tapped, not when the dialog opens,
                        // so a change made in between is seen.
                        val permissionCheck = ActivityCompat.checkSelfPermission(activity,
                                Manifest.permission.CALL_PHONE)

                        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions()
                        } else {
                            callIntent(phonecall)
                        }
                    }
                    .create()
                    .show()

        } catch (e: Exception) {
            Log.e(TAG, "Error confirmDialogMakeCall>>> ${e.message}")
        }
    }

    private fun callIntent(phonecall: String?) {
        // Removes parentheses, hyphens and spaces and keeps everything else, so "(050) 123-45-67"
        // becomes "tel:0501234567".
        val destination = "tel:${phonecall?.replace("(", "")
                ?.replace(")", "")
                ?.replace("-", "")
                ?.replace(" ", "")}"
        // ACTION_CALL dials without further confirmation, which is why CALL_PHONE must be granted
        // first.
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse(destination)
        activity.startActivity(callIntent)
    }

    /**
     * When fromServer is true, yes only closes the dialog and no messaging screen opens.
     */
    @SuppressLint("WrongConstant")
    fun confirmDialogSendSms(phone: String?, body: String?, fromServer: Boolean = false, orderid: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("${activity.getString(R.string.txt_sms_question)}${phone} ?")
        builder.setPositiveButton(activity.getString(R.string.yes)) { _, _ ->
            val numberFormat = phone?.replace("(", "")
                    ?.replace(")", "")
                    ?.replace("-", "")
                    ?.replace(" ", "")
            if (!fromServer) {
                // An sms: URI with the cleaned number opens a messaging app with the recipient
                // filled in; a body is added as sms_body only when it is not empty.
                val intent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", numberFormat, null))
                if (!body.isNullOrEmpty()) {
                    intent.putExtra("sms_body", body)
                }
                activity.startActivity(intent)
            }
        }
        builder.setNegativeButton(activity.getString(R.string.no)) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()

        // Looked up after show() so that the dialog layout has already been built.
        val messageView = alert.findViewById<View>(android.R.id.message) as TextView
        messageView.setFont(R.font.roboto_regular)
    }

    /**
     * Shortcut that always uses fromServer false, so yes opens the messaging app.
     */
    fun confirmDialogSendSms(phone: String?, body: String?, orderid: String?) {
        confirmDialogSendSms(phone, body, false, orderid)
    }

    companion object {
        private val PERMISSIONS_CALL_PHONE = arrayOf(Manifest.permission.CALL_PHONE)
    }
}
