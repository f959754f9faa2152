/*
 * Presenter for a data-source picker: loads from a DataSource with optional string params, filters
 * by query text, and handles errors.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import ua.midanor.b2b.delivery.dto.fields.DataSource

interface IDynamicDeliveryPresenter {
    fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?)
    fun searchData(query: String)
    fun handleError(throwable: Throwable)
}
