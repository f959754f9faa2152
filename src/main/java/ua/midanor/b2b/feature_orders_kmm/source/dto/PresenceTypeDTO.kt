/*
 * Lists presence kinds, each paired with its string form in stringName.
 */
package ua.midanor.b2b.feature_orders_kmm.source.dto

internal enum class PresenceTypeDTO(val stringName: String) {

    NOT_AVAILABLE("not_avail"),
    AVAILABLE("avail"),
    IN_STOCK("presence_for_sure"),
    NONE("None"),
    ORDER("order"),
    SERVICE("service")
}
