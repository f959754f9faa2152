package ua.midanor.b2b.core_network.models

/**
 * The url and headers that interceptors see and change, as in the b2c network library.
 */
typealias StandaloneRequest = ua.midanor.b2c.library.network.common.model.StandaloneRequest
