/*
 * Presenter for a data-source suggester: loads from a DataSource with optional string params and
 * handles errors.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

import ua.midanor.b2b.delivery.dto.fields.DataSource

interface IDynamicDeliverySuggesterPresenter {
    fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?)
    fun handleError(throwable: Throwable)
}
