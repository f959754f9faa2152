/*
 * Exposes one read-only, non-null string property named ADID.
 */
package ua.midanor.b2c.library.network.common.provider

interface GoogleAdvertisingIdProvider {
    val ADID: String
}
