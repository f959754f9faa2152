/*
 * Network exception with an optional reason; mapNetworkErrorToDomainError maps it to
 * DomainError.NoResultError.
 */
package ua.midanor.b2b.core_network.exceptions

class NoResultException(reason: String? = null) : NetworkException(reason) {
    override val message = reason ?: ""
}
