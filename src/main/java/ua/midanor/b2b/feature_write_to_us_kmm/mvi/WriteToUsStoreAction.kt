/*
 * Internal actions. The factory's bootstrapper dispatches LoadFields once when the store starts.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mvi

sealed class WriteToUsStoreAction {
    object LoadFields : WriteToUsStoreAction()
}
