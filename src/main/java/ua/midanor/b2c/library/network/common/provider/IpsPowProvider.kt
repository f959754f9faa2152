/*
 * Declares a function that takes a base URL string and returns Unit.
 */
package ua.midanor.b2c.library.network.common.provider

interface IpsPowProvider {
    fun processIpsPow(baseUrl: String)
}
