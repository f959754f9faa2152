package ua.midanor.b2b.core_network.exceptions

/**
 * The network exceptions of this module share the b2c base exception (an IOException with a reason).
 */
typealias NetworkException = ua.midanor.b2c.core.exception.network.NetworkException
