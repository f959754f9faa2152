/*
 * Koin module for the dynamic delivery screens and the tariff package view models. It holds one
 * shared schema holder, plus factories that produce a fresh presenter or view model on each
 * request.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoPresenter
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterPresenter
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsPresenter
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectPresenter
import com.zenrotia.ui.payWay.new_tariff_packages.NewTariffPackagesViewModel
import com.zenrotia.ui.payWay.new_tariff_packages.v2.NewTariffPackagesV2ViewModel

import org.koin.dsl.module

internal val dynamicDeliveryModule = module {
    // The schema holder is created once per Koin container and then shared by everything that
    // resolves it.
    single { DynamicDeliverySchemaSingle() }

    // These entries call separate definitions with this scope and the parameters given to get or
    // inject, so callers can pass runtime arguments through.
    factory { DynamicDeliveryPresenterDefinition(this, it) }
    factory { DynamicDeliverySelectPresenter(get()) }
    factory { DynamicDeliverySuggesterPresenter(get()) }
    factory { NPBoxItemsPresenter(get(), get()) }
    factory { SubObjectPresenterDefinition(this, it) }
    factory { DeliveryInfoPresenterDefinition(this, it) }
    factory { NewTariffPackagesViewModelDefinition(this, it) }
    factory { NewTariffPackagesV2ViewModelDefinition(this, it) }
}
