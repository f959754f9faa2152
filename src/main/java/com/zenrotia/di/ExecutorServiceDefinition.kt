/*
 * Builds a new ExecutorService on each call, ignoring the scope and parameters.
 */
package com.zenrotia.di

import com.zenrotia.domain.service.ExecutorService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val executorServiceDefinition: (Scope, ParametersHolder) -> ExecutorService = { _, _ ->
    ExecutorService()
}
