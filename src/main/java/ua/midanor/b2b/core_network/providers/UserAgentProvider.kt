package ua.midanor.b2b.core_network.providers

/**
 * The same provider as the b2c network library's: the User-Agent is read as a property.
 */
typealias UserAgentProvider = ua.midanor.b2c.library.network.common.provider.UserAgentProvider
