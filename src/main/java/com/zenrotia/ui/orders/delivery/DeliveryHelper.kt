/*
 * Matches delivery type strings against the known type constants; every check is an exact,
 * case-sensitive comparison, and a null type matches none.
 */
package com.zenrotia.ui.orders.delivery

class DeliveryHelper {

    companion object {

        private val TAG: String = DeliveryHelper::class.java.canonicalName

        const val deliveryCommon = "common"
        const val deliveryPickup = "pickup"
        const val deliveryNovaPoshta = "nova_poshta"
        const val deliveryJustin = "justin"
    }

    fun isDeliverySupported(type: String?): Boolean {
        // Only these three types count as supported; deliveryJustin, null or any other string
        // gives false.
        return type == deliveryCommon || type == deliveryPickup|| type == deliveryNovaPoshta
    }

    fun isDeliveryNovaPoshta(type: String?): Boolean {
        return type == deliveryNovaPoshta
    }

    fun isDeliveryJustin(type: String?): Boolean {
        return type == deliveryJustin
    }

}
