/*
 * Presenter contract for city choice: load cities for a CitiesRequest that may be null, search
 * them by query text, and handle a thrown failure.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesRequest

interface IChoiceCityNPPresenter {
    fun loadDeliveryCities(citiesRequest: CitiesRequest?)
    fun searchCity(query: String)
    fun handleError(throwable: Throwable)
}
