/*
 * Registers order-related dependencies: one shared OrdersInteractor, and presenters created fresh
 * on each request that each receive that interactor through their definition objects.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.OrderDeliveryPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.InputCreateTTNPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.show.ShowTTNPresenter
import com.zenrotia.ui.orders.region.RegionPresenter
import org.koin.core.module.Module

internal object OrdersModule : (Module) -> Unit {

    override fun invoke(module: Module): Unit = with(module) {
        // Provide OrdersInteractor
        single<OrdersInteractor> { OrdersInteractorDefinition(this, it) }

        // Because these are factories, each screen gets its own presenter, so presenter state is
        // never shared between lookups.
        factory<OrderDeliveryPresenter> { OrderDeliveryPresenterDefinition(this, it) }
        factory<RegionPresenter> { RegionPresenterDefinition(this, it) }
        factory<InputCreateTTNPresenter> { InputCreateTtnPresenterDefinition(this, it) }
        factory<ShowTTNPresenter> { ShowTtnPresenterDefinition(this, it) }
    }
}
