/*
 * Presenter contract for street lookup: search with a SuggestStreetsRequest and handle a thrown
 * failure.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest

interface IStreetNPPresenter {
    fun searchStreet(suggestStreetsRequest: SuggestStreetsRequest)
    fun handleError(throwable: Throwable)
}
