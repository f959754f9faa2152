/*
 * Builds a DeliveryInteractor by resolving each of its five dependencies from the Koin scope by
 * explicit type, in constructor order.
 */
package com.zenrotia.di

import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

/**
 * Each get throws if no definition for its type is registered, so all five types must be declared
 * in a loaded module before this runs.
 */
internal val deliveryInteractorDefinition: Scope.(ParametersHolder) -> DeliveryInteractor = {
    DeliveryInteractor(
        get<ApiInterfaceDelivery>(),
        get<ExecutorService>(),
        get<NetworkServiceImplKoin>(),
        get<DynamicDeliverySelectDao>(),
        get<LanguageCodeProvider>()
    )
}
