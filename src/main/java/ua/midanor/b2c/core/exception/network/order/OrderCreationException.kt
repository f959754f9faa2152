/*
 * Network error for a failed order creation; the optional reason becomes the message.
 */
package ua.midanor.b2c.core.exception.network.order

import ua.midanor.b2c.core.exception.network.NetworkException

class OrderCreationException(reason: String? = null) : NetworkException(reason)
