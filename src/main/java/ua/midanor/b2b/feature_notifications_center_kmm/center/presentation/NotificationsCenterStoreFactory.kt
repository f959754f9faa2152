/*
 * Builds the notifications center store from injected dependencies. MVIKotlin's factory wires
 * together the default state, a bootstrapper that sends Init, an executor and
 * NotificationsCenterReducer. The executor receives the repository, sorting mode, date, build
 * config, badge counter and company settings sources. It does the work and sends messages, and the
 * reducer turns those messages into the states that the view model exposes.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterObserver
import ua.midanor.b2b.core_badge_counter.notifications.NotificationsListBadgeCounterProvider
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.feature_notifications_center_kmm.chats.ChatsSortingModeProvider
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

internal class NotificationsCenterStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: NotificationsRepository,
    private val sortingModeProvider: ChatsSortingModeProvider,
    private val dateFormatter: DateFormatter,
    private val buildConfigProvider: BuildConfigProvider,
    private val updatesCounterProvider: NotificationsListBadgeCounterProvider,
    private val updatesCounterUpdater: ChatsBadgeCounterObserver,
    private val companySettings: CompanySettingsRepository,
) {

    /**
     * Each call builds a new store; Init runs once when it starts.
     */
    fun create(): Store<NotificationsCenterIntent, NotificationsCenterState, NotificationsCenterLabel> {
        // executorFactory is a lambda, so each store creates its own executor instead of sharing
        // one.
        val delegate = storeFactory.create<NotificationsCenterIntent, NotificationsCenterAction, NotificationsCenterMessage, NotificationsCenterState, NotificationsCenterLabel>(
            name = "NotificationsCenterStore",
            initialState = NotificationsCenterState(),
            bootstrapper = SimpleBootstrapper(NotificationsCenterAction.Init),
            executorFactory = {
                NotificationsCenterExecutor(
                    notificationsCenterRepository = repository,
                    chatsSortingModeProvider = sortingModeProvider,
                    dateFormatter = dateFormatter,
                    buildConfigProvider = buildConfigProvider,
                    notificationListCounter = updatesCounterProvider,
                    chatsBadgeCounter = updatesCounterUpdater,
                    companySettingsRepository = companySettings
                )
            },
            reducer = NotificationsCenterReducer(),
        )
        // The anonymous object delegates every Store member to the built store. Callers therefore
        // see only the Store interface, not the delegate's concrete type.
        return object : Store<NotificationsCenterIntent, NotificationsCenterState, NotificationsCenterLabel> by delegate {}
    }
}
