/*
 * Network error for a failed reorder; its required description is also used as the reason and the
 * message.
 */
package ua.midanor.b2c.core.exception.network.order

import ua.midanor.b2c.core.exception.network.NetworkException

class ReorderFailedException(
    val description: String
) : NetworkException(description)
