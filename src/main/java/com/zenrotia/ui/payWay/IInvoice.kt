package com.zenrotia.ui.payWay

/**
 * Implemented by the pay screen: creates the bill for the chosen package and goes on to pay it.
 */
interface IInvoice {
    fun showInvoice(packageId: Int)
}
