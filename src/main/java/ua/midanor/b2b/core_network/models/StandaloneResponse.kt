package ua.midanor.b2b.core_network.models

/**
 * The headers and status code of a response, as in the b2c network library.
 */
typealias StandaloneResponse = ua.midanor.b2c.library.network.common.model.StandaloneResponse
