/*
 * Declares one function that maps an original base URL string to another string.
 */
package ua.midanor.b2c.library.network.common.provider

interface BaseUrlTransformer {
    fun transform(originalBaseUrl: String): String
}
