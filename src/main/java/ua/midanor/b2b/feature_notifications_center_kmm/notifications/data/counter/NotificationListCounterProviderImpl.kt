/*
 * Supplies the unread notifications badge number and recounts it whenever the notifications or the
 * current company id change.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.counter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_badge_counter.notifications.NotificationsListBadgeCounterProvider
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

/**
 * Counts the stored notifications of the current company that are not viewed yet.
 */
class NotificationListCounterProviderImpl(
    repository: NotificationsRepository,
    settings: CompanySettingsRepository,
) : NotificationsListBadgeCounterProvider {

    /**
     * combine emits only after both flows have emitted at least once. For example, three unviewed
     * notifications, one of which belongs to another company, give 2.
     */
    override val notificationsBadgeCounter: Flow<Int> = combine(
        repository.observeNotifications(),
        settings.observeCompanyId()
    ) { notifications, companyId ->
        notifications.count { !it.isViewed && it.companyId == companyId }
    }
}
