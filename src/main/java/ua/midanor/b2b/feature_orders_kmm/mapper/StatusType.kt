/*
 * Declares a private enum with the values DEFAULT and CUSTOM, visible only in this file.
 */
package ua.midanor.b2b.feature_orders_kmm.mapper

private enum class StatusType {
    DEFAULT,
    CUSTOM
}
