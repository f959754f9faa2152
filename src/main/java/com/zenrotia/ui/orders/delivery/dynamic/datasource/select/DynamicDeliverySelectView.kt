/*
 * Methods a data-source picker exposes: a progress bar, a progress dialog, rows of key-value maps,
 * and the empty-search state.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import java.util.ArrayList
import java.util.HashMap

interface DynamicDeliverySelectView {
    fun hideProgressBar()
    fun hideProgressDialog()
    fun noNetwork()
    /**
     * Each row is a String-to-Any map, and the whole list may be null.
     */
    fun showData(data: ArrayList<HashMap<String, Any>>?)
    fun showEmptySearch(isEmpty: Boolean)
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgressBar()
    fun showProgressDialog()
}
