/*
 * Presenter contract for regions: load them all, search by query text, handle a failure.
 */
package com.zenrotia.ui.orders.region

interface IRegionPresenter {
    fun loadDeliveryRegions()
    fun searchRegion(query: String)
    fun handleError(throwable: Throwable)
}
