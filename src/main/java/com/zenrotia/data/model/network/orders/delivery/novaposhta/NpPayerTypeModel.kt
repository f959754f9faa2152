/*
 * Enum naming which side pays, the recipient or the sender.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

enum class NpPayerTypeModel{
    Recipient,
    Sender
}
