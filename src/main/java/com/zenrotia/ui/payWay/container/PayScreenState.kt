/*
 * Models each state of the pay screen: idle, loading, an error with an optional message, a loaded
 * package list, or a created invoice.
 */
package com.zenrotia.ui.payWay.container

import com.zenrotia.data.model.network.payments.InvoiceModel
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

sealed class PayScreenState {
    object Idle : PayScreenState()
    object Loading : PayScreenState()
    class Error(val message: String? = null) : PayScreenState()
    class SuccessPackages(
        val packages: List<PaidPackageViewModel>
    ) : PayScreenState()

    class SuccessInvoice(
        val invoice: InvoiceModel
    ) : PayScreenState()
}
