/*
 * Builds a modal deposit-catalog agreement dialog the same way: a MaterialDialog over a custom
 * layout, not cancelable by outside taps. Two labels are filled from string resources, and only
 * the second opens the details callback. The OK view calls the agree callback and then dismisses,
 * and the caller shows the returned dialog.
 */
package com.zenrotia.ui.dialogs.main

import android.content.Context
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import ua.midanor.b2b.core_ui.extensions.formatFromHtml

class DepositCatalogProductsAgreementDialog {
    companion object {
        fun createDialog(
            context: Context,
            onAgreeClicked: () -> Unit,
            showAgreementDetailsClicked: () -> Unit,
        ): MaterialDialog {
            val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.dialog_deposit_catalog_products_agreement, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular),
                )
                .canceledOnTouchOutside(false)
                .build()

            // All three views are found with safe calls, because customView may be null.
            val view = dialog.customView
            val tvText: TextView? = view?.findViewById(R.id.tvText)
            val tvText2: TextView? = view?.findViewById(R.id.tvText2)
            val tvOk: TextView? = view?.findViewById(R.id.tvOk)

            // The first label is static text; only the second is passed through formatFromHtml and
            // made clickable.
            tvText?.text = context.getString(R.string.deposit_catalog_products_agreement_label)
            tvText2?.text = context.getString(R.string.deposit_catalog_products_agreement2_label).formatFromHtml()
            tvText2?.setOnClickListener {
                showAgreementDetailsClicked()
            }
            // Unlike the labels, the OK view's text is not set here, so it shows whatever the
            // layout defines.
            tvOk?.setOnClickListener {
                onAgreeClicked()
                dialog.dismiss()
            }
            return dialog
        }
    }
}
