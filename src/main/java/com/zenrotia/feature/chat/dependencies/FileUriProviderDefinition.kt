/*
 * Koin definition function that builds the file URI provider around the application's Android
 * context.
 */
package com.zenrotia.feature.chat.dependencies

import com.zenrotia.feature.chat.dependencies.providers.FileUriProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2c.core.utils.platform.FileUriProvider

internal object FileUriProviderDefinition : (Scope, ParametersHolder) -> FileUriProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FileUriProvider {
        // androidContext() only works when the Koin application was started with an Android
        // context; otherwise this resolution fails.
        return FileUriProviderImpl(scope.androidContext())
    }
}
