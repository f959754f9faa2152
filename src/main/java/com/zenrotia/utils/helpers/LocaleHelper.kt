/*
 * Gives the Ukrainian dictionary translation of a text when the Koin-injected language provider
 * reports Ukrainian. The provider is resolved lazily on first use.
 */
package com.zenrotia.utils.helpers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

class LocaleHelper: KoinComponent {
    private val languageCodeProvider: LanguageCodeProvider by inject()

    // Returns the Ukrainian dictionary entry when available, otherwise the input itself
    fun getUk(string: String?): String? =
        if (languageCodeProvider.isUkrainian() ) {
            // An empty dictionary value also falls back to the input; for example, an entry "" for
            // "Order" returns "Order".
            DictionaryHelper.getInstance().getDict()[string]
                ?.takeIf { it.isNotEmpty() }
                ?: string
        } else
            string

}
