package com.zenrotia.di.network

import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider

class BaseUrlProviderImpl : BaseUrlProvider {
    override val url: String get() {
        // Fixed host with no trailing slash; callers appending paths supply the leading "/".
        return "https://my.bazaar.example"
    }
}
