/*
 * Builds the shipments address from baseHost on each read, so baseHost must have no scheme.
 */
package ua.midanor.b2c.core.utils.project

class OrderTrackingUrlProviderImpl(
    private val buildConfigProvider: BuildConfigProvider
) : OrderTrackingUrlProvider {
    override val url: String
        get() {
            return "https://${buildConfigProvider.baseHost}/ua/shipments"
        }
}
