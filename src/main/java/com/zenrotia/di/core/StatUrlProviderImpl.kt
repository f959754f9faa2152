/*
 * Always returns the same statistics link, with its tracking query parameters already attached.
 */
package com.zenrotia.di.core

import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider

class StatUrlProviderImpl : StatUrlProvider {
    override fun getStatUrl(): String {
        return "https://stat.bazaar.example/?utm_source=c_company&utm_medium=link&utm_campaign=healthboard"
    }
}
