/*
 * Supplies a base URL as one read-only, non-null string.
 */
package ua.midanor.b2c.library.network.common.provider

interface BaseUrlProvider {
    val url: String
}
