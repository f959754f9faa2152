/*
 * Forwards the regular-payment dialog actions to the payments fragment: cancel continues to
 * proSalePay, and settings opens its bottom sheet with a null argument.
 */
package com.zenrotia.ui.payments

class PaymentsRegularPaymentCallback(private val fragment: PaymentsFragment) : PaymentDialogHelper.RegularPaymentCallback {
    override fun onCancel() {
        fragment.proSalePay()
    }

    override fun onSettings() {
        fragment.showBottomSheetDialog(null)
    }
}
