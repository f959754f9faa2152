/*
 * Builds the AlertDialogs for the product screen: a chooser that previews the product on the
 * portal or on the site, and a delete confirmation. Each dialog reports the user's choice through
 * a small callback interface. Before invoking its callback, the preview path logs a Firebase
 * Analytics event with the caller's bundle. Exceptions thrown while building or showing a dialog
 * are logged, not propagated.
 */
package com.zenrotia.ui.goods.product

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R

class DialogHelper{
    companion object{
        private val TAG = DialogHelper::class.java.canonicalName
    }

    fun preViewProductDialog(
        activity: Activity,
        b: Bundle,
        callbackPreViewProduct: CallbackPreViewProduct,
        siteUrl: String,
        portalUrl: String
    ) {
        try {
            // Item order matters: index 0 is the portal entry and index 1 the site entry, matching
            // the when branches below.
            val nomination = arrayOf<CharSequence>(
                activity.getString(R.string.preview_portal_label),
                activity.getString(R.string.preview_site_label)
            )
            AlertDialog.Builder(activity)
                .setTitle(R.string.preview_label)
                .setItems(nomination) { di: DialogInterface, i: Int ->
                    when (i) {
                        0 -> {
                            // A failure in analytics is logged and swallowed, so the preview still
                            // opens.
                            try {
                                FirebaseAnalytics.getInstance(activity)
                                    .logEvent("product_show_portal", b)
                            } catch (e: Exception) {
                                Log.e(ProductDetailsActivity.TAG, "FirebaseAnalytics >>> ${e.message}")
                            }
                            callbackPreViewProduct.onPreView(portalUrl)
                            di.dismiss()
                        }
                        1 -> {
                            try {
                                FirebaseAnalytics.getInstance(activity)
                                    .logEvent("product_show_cs", b)
                            } catch (e: Exception) {
                                Log.e(ProductDetailsActivity.TAG, "FirebaseAnalytics >>> ${e.message}")
                            }
                            callbackPreViewProduct.onPreView(siteUrl)
                            di.dismiss()
                        }
                        else -> {
                            // Any index other than 0 or 1 is handled like the site entry: same
                            // event, same siteUrl.
                            try {
                                FirebaseAnalytics.getInstance(activity)
                                    .logEvent("product_show_cs", b)
                            } catch (e: Exception) {
                                Log.e(ProductDetailsActivity.TAG, "FirebaseAnalytics >>> ${e.message}")
                            }
                            callbackPreViewProduct.onPreView(siteUrl)
                            di.dismiss()
                        }
                    }
                }
                .setNegativeButton(R.string.cancel_label) { di: DialogInterface, i: Int ->
                    di.dismiss()
                }
                .create().show()
        } catch (e: Exception) {
            // Only failures while building or showing the dialog reach here. The click handlers
            // run later, so their exceptions are not caught by this block.
            Log.e(TAG, "Error ShowPackageDialog>>> ${e.message}")
        }
    }

    fun deleteDialog(
        activity: Activity,
        callbackDeleteProduct: CallbackDeleteProduct
    ) {
        try {

            // onDelete runs only on the positive button, before the dialog closes; the negative
            // button just dismisses.
            AlertDialog.Builder(activity)
                .setTitle(R.string.action_product_delete)
                .setMessage(R.string.confirm_product_delete)
                .setNegativeButton(R.string.cancel_label) { di: DialogInterface, i: Int ->
                    di.dismiss()
                }
                .setPositiveButton(R.string.continue_label) { di: DialogInterface, i: Int ->
                    callbackDeleteProduct.onDelete()
                    di.dismiss()
                }
                .create().show()
        } catch (e: Exception) {
            Log.e(TAG, "Error ShowPackageDialog>>> ${e.message}")
        }
    }

    /**
     * Receives the URL of whichever preview target the user picked.
     */
    interface CallbackPreViewProduct {
        fun onPreView(url: String)
    }

    /**
     * Called only after the user confirms deletion.
     */
    interface CallbackDeleteProduct {
        fun onDelete()
    }
}
