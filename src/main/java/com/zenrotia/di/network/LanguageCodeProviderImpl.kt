package com.zenrotia.di.network

import com.zenrotia.utils.isUkrainianLangCode
import com.zenrotia.utils.langCode
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

/**
 * Both answers are read on each call, not cached at construction.
 */
class LanguageCodeProviderImpl : LanguageCodeProvider {
    override fun getCode(): String {
        return langCode
    }

    override fun isUkrainian(): Boolean {
        return isUkrainianLangCode()
    }
}
