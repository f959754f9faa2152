/*
 * Exposes the address of the order tracking page as url.
 */
package ua.midanor.b2c.core.utils.project

interface OrderTrackingUrlProvider {
    val url: String
}
