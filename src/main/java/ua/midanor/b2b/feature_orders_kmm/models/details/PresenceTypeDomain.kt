/*
 * Enumerates six presence states as bare constants carrying no extra data.
 */
package ua.midanor.b2b.feature_orders_kmm.models.details

enum class PresenceTypeDomain {
    NOT_AVAILABLE, AVAILABLE, IN_STOCK, NONE, ORDER, SERVICE
}
