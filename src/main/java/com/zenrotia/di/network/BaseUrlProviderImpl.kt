/*
 * Supplies the server base URL from the build config, falling back to a fixed address when that
 * field is null.
 */
package com.zenrotia.di.network

import com.zenrotia.BuildConfig
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider

class BaseUrlProviderImpl : BaseUrlProvider {
    override val url: String get() {
        return BuildConfig.SERVER_URL ?: "https://my.bazaar.example"
    }
}
