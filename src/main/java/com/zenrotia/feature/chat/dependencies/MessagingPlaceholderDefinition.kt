/*
 * Koin definition function that builds the messaging placeholder from the Android context,
 * ignoring any parameters.
 */
package com.zenrotia.feature.chat.dependencies

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2c.feature.chat.MessagingPlaceholder

internal object MessagingPlaceholderDefinition : (Scope, ParametersHolder) -> MessagingPlaceholder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessagingPlaceholder {
        // Resolution fails here if Koin was started without an Android context.
        return MessagingPlaceholderImpl(scope.androidContext())
    }
}
