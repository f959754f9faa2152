/*
 * Methods a data-source suggester exposes: a progress bar, a progress dialog, rows of
 * String-to-Any maps, and errors.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

interface DynamicDeliverySuggesterView {
    fun hideProgressBar()
    fun hideProgressDialog()
    fun noNetwork()
    fun showData(data: ArrayList<HashMap<String, Any>>)
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgressBar()
    fun showProgressDialog()
}
