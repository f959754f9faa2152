/*
 * Compares two values null-safely: they match if equals holds or if both are null.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

val InputHelperEqualityCheck =
    { previous: Any?, current: Any? -> previous?.equals(current) ?: (current == null) }
