/*
 * Error callback for delivery options that ignores every throwable it receives.
 */
package com.zenrotia.ui.orders.delivery

internal  object OnDeliveryOptionsErrorHandler: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
