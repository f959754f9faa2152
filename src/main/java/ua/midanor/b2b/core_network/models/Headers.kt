package ua.midanor.b2b.core_network.models

/**
 * The request/response headers of the b2c network library (name to list of values).
 */
typealias Headers = ua.midanor.b2c.library.network.common.model.Headers
