/*
 * Supplies the network layer's authorization token by reading the access token from
 * SensitiveDataStore on every access, with no caching.
 */
package ua.midanor.b2b.core.settings.domain

import ua.midanor.b2b.core.settings.data.datastore.SensitiveDataStore
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider

class AuthorizationTokenProviderImpl(private val sensitiveDataStore: SensitiveDataStore): AuthorizationTokenProvider {
    override val token: String? get() = sensitiveDataStore.readAccessToken()
}
