/*
 * Adds delivery bindings to a given Koin module. The DAO and DeliveryInteractor are singletons
 * shared by every consumer, while each presenter is a factory, so every injection gets a new
 * instance.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPPresenter
import org.koin.core.module.Module

internal object DeliveryModuleDefinitions : (Module) -> Unit {

    override fun invoke(module: Module): Unit = with(module) {
        // The DAO comes from the AppDatabase binding, which must exist elsewhere in the graph, or
        // resolution fails on first use.
        single { get<AppDatabase>().dynamicDeliverySelectDao() }
        // Each get() resolves by the type of the matching constructor parameter, so all five
        // parameter types must be bound.
        single { DeliveryInteractor(get(), get(), get(), get(), get()) }
        factory { ChoiceCityNPPresenter(get()) }
        factory { StreetNPPresenter(get()) }
        factory { WarehouseNPPresenter(get()) }
        // Nothing is injected into this presenter.
        factory { DimensionsNPPresenter() }
    }
}
