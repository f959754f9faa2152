/*
 * Copies a shipment_info response into the display model field by field, renaming the snake_case
 * fields to camelCase; every value, null included, passes through unchanged.
 */
package ua.midanor.b2b.delivery.schema.presentation

import ua.midanor.b2b.delivery.dto.DeliveryInfoModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryInfoViewModel

/**
 * Holds no state, so one instance can map any number of models.
 */
class DeliveryInfoAdapterViewModel {
    fun map(model: DeliveryInfoModel): DeliveryInfoViewModel = DeliveryInfoViewModel(
        declarationID = model.declarationID,
        status = model.status,
        senderAddress = model.full_sender_address,
        recipientAddress = model.full_recipient_address,
        recipientPhone = model.recipient_phone,
        sendDate = model.send_date,
        payer = model.delivery_payer,
        declaredCost = model.declared_cost,
        deliveryPrice = model.delivery_price,
    )
}
