/*
 * Supplies a DateFormatter resolved through Koin from the component's scope whenever it is
 * invoked. The qualifier and parameter supplier are forwarded unchanged.
 */
package com.zenrotia.ui.payments

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core_kmm.date.DateFormatter

@OptIn(KoinInternalApi::class)
class DateFormatterLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> ParametersHolder)?) : Function0<DateFormatter> {

    override fun invoke(): DateFormatter {
        // The parameter supplier, when present, is handed to Koin to build the definition.
        return callbacks.getKoinScope().get(DateFormatter::class, qualifier, function)
    }
}
