/*
 * Sealed action type whose only case is the Init object.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

internal sealed class NotificationsCenterAction {
    data object Init : NotificationsCenterAction()
}
