/*
 * Exposes one read-only Boolean telling whether the canary back end is enabled.
 */
package ua.midanor.b2c.library.network.common.provider

interface CanaryHostProvider {
    val isEnabledCanaryBackEnd: Boolean
}
