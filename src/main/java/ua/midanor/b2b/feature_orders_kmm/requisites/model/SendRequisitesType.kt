/*
 * Chooses whether requisites go out by SMS or by email.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.model

enum class SendRequisitesType {
    SMS, EMAIL
}
