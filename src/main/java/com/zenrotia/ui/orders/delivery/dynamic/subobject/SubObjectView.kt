/*
 * Methods a nested-object screen exposes: the fetched or shown sections, progress, errors, and a
 * finish call with a field key.
 */
package com.zenrotia.ui.orders.delivery.dynamic.subobject

import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

interface SubObjectView {
    fun hideProgress()
    fun onFinish(fieldKey: String)
    fun showError(message: String?)
    fun showProgress()
    fun showSubObject(showSubObject: ArrayList<DeliverySectionViewModel>?)
    fun subObjectFetched(sections: ArrayList<DeliverySectionViewModel>?)
}
