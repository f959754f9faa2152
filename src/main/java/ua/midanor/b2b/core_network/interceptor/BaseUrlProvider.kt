package ua.midanor.b2b.core_network.interceptor

/**
 * The same provider as the b2c network library's: the base url is read as a property.
 */
typealias BaseUrlProvider = ua.midanor.b2c.library.network.common.provider.BaseUrlProvider
