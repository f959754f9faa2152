/*
 * Runs repository updates off the caller's thread: each call to markOrderNotificationViewed starts
 * a coroutine on the provider's io dispatcher and returns at once.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core.viewed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

class MarkNotificationViewedProcessorImpl(
    private val notificationsRepository: NotificationsRepository,
    dispatcherProvider: DispatcherProvider
) : MarkNotificationViewedProcessor {

    /**
     * One scope per instance; every launched update runs on the io dispatcher.
     */
    private val scope = CoroutineScope(dispatcherProvider.io)

    override fun markOrderNotificationViewed(orderId: Long) {
        // Fire-and-forget, so the caller cannot await completion or see failures.
        scope.launch { notificationsRepository.markOrderNotificationViewed(orderId) }
    }
}
