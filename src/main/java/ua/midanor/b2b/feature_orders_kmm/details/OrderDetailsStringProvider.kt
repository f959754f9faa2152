/*
 * Supplies the user-facing texts for order-details errors without the caller holding platform
 * resources.
 */
package ua.midanor.b2b.feature_orders_kmm.details

interface OrderDetailsStringProvider {
    fun getPaymentOptionChangeFailedString(): String
    fun getStatusesLoadFailedString(): String
    fun getClientEmptyNameError(): String
    fun getClientEmptyPhoneError(): String
    fun getClientNotFoundError(): String
}
