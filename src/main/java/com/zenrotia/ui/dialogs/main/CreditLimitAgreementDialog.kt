/*
 * Builds a modal credit-limit agreement dialog from a MaterialDialog with a custom layout. The
 * label opens the details callback, and the OK view calls the agree callback and then dismisses.
 * The caller gets the built dialog back and must show it; taps outside it do not cancel it.
 */
package com.zenrotia.ui.dialogs.main

import android.content.Context
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.R
import ua.midanor.b2b.core_ui.extensions.formatFromHtml

class CreditLimitAgreementDialog {
    companion object {
        fun createDialog(
            context: Context,
            onAgreeClicked: () -> Unit,
            showAgreementDetailsClicked: () -> Unit,
        ): MaterialDialog {
            // The false argument keeps the custom layout out of a scroll wrapper, and the two
            // fonts are passed as the medium face and then the regular one.
            val dialog = MaterialDialog.Builder(context)
                .customView(R.layout.dialog_credit_limit_agreement, false)
                .typeface(
                    ResourcesCompat.getFont(context, R.font.roboto_medium),
                    ResourcesCompat.getFont(context, R.font.roboto_regular),
                )
                .canceledOnTouchOutside(false)
                .build()

            // customView can be null, so every lookup and assignment below uses safe calls; a
            // missing view leaves that part silently unwired instead of throwing.
            val view = dialog.customView
            val tvText: TextView? = view?.findViewById(R.id.tvText)
            val tvOk: TextView? = view?.findViewById(R.id.tvOk)

            tvText?.text = context.getString(R.string.credit_limit_agreement_label).formatFromHtml()
            // Tapping the label only fires the details callback and leaves the dialog open.
            tvText?.setOnClickListener {
                showAgreementDetailsClicked()
            }

            tvOk?.text = context.getString(R.string.ok_button)
            tvOk?.setOnClickListener {
                // The agree callback runs before dismiss, so it executes while the dialog is still
                // showing.
                onAgreeClicked()
                dialog.dismiss()
            }
            return dialog
        }
    }
}
