/*
 * Forwards both language queries unchanged to getLangCode and isUkrainianLangCode, so the results
 * follow those helpers on every call.
 */
package com.zenrotia.di.network

import com.zenrotia.utils.isUkrainianLangCode
import com.zenrotia.utils.getLangCode
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

class LanguageCodeProviderImpl : LanguageCodeProvider {
    override fun getCode(): String {
        return getLangCode()
    }

    override fun isUkrainian(): Boolean {
        return isUkrainianLangCode()
    }
}
