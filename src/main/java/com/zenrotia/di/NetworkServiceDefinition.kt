/*
 * Builds a NetworkServiceImplKoin from the Context in the given scope; resolution fails if that
 * scope has no Context.
 */
package com.zenrotia.di

import android.content.Context
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val networkServiceDefinition: (Scope, ParametersHolder) -> NetworkServiceImplKoin = { scope, _ ->
    NetworkServiceImplKoin(scope.get<Context>())
}
