/*
 * Implements the base-URL provider with a constant value that is fixed when the object is built.
 */
package com.zenrotia.di.network

import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider

class HansoloUrlProviderImpl : BaseUrlProvider {
    override val url: String = ""
}
