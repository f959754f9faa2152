/*
 * Builds a PaymentSuccessProvider for Koin with its no-argument constructor, so it pulls nothing
 * from the container.
 */
package com.zenrotia.di

import com.zenrotia.utils.PaymentSuccessProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentSuccessProviderDefinition : (Scope, ParametersHolder) -> PaymentSuccessProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = PaymentSuccessProvider(

    )
}
