package ua.midanor.b2b.delivery.schema.presentation.viewmodels

/**
 * Shipment state prepared for display.
 */
data class DeliveryInfoViewModel(
    val declarationID: String? = null,
    val status: String? = null,
    val senderAddress: String? = null,
    val recipientAddress: String? = null,
    val recipientPhone: String? = null,
    val sendDate: String? = null,
    val payer: String? = null,
    val declaredCost: Float? = null,
    val deliveryPrice: Float? = null,
)
