package ua.midanor.b2b.feature_notifications_center_kmm.center.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_badge_counter.chats.ChatsBadgeCounterObserver
import ua.midanor.b2b.core_badge_counter.notifications.NotificationsListBadgeCounterProvider
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.date.getTimeStampWithDaysBefore
import ua.midanor.b2b.feature_notifications_center_kmm.chats.ChatsSortingModeProvider
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.DEFAULT_SORTING_MODE
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.mappers.toNotificationUi

internal class NotificationsCenterExecutor(
    private val notificationsCenterRepository: NotificationsRepository,
    private val chatsSortingModeProvider: ChatsSortingModeProvider,
    private val dateFormatter: DateFormatter,
    private val buildConfigProvider: BuildConfigProvider,
    private val notificationListCounter: NotificationsListBadgeCounterProvider,
    private val chatsBadgeCounter: ChatsBadgeCounterObserver,
    private val companySettingsRepository: CompanySettingsRepository
) : CoroutineExecutor<
        NotificationsCenterIntent,
        NotificationsCenterAction,
        NotificationsCenterState,
        NotificationsCenterMessage,
        NotificationsCenterLabel
        >() {

    private var markNotificationsViewedJob: Job? = null

    override fun executeIntent(intent: NotificationsCenterIntent) {
        super.executeIntent(intent)
        when (intent) {
            is NotificationsCenterIntent.OnClearNotificationsClick -> {
                publish(NotificationsCenterLabel.ShowClearNotificationsDialog)
            }

            is NotificationsCenterIntent.ClearNotificationsAccept -> {
                deleteAllNotifications()
            }

            is NotificationsCenterIntent.NotificationsListShowed -> {
                markNotificationsViewedWithDelay()
            }

            is NotificationsCenterIntent.OpenChatsChangeModeDialog -> {
                // A null mode falls back to ALL for the dialog only; state is left unchanged.
                val sortingMode = state().chatsSortingMode ?: ChatsSortingMode.ALL
                publish(NotificationsCenterLabel.OpenChatsChangeModeDialog(sortingMode))
            }

            is NotificationsCenterIntent.ChatsSortingModeChanged -> {
                // State is updated before the provider is notified.
                dispatch(NotificationsCenterMessage.ChatsSortingModeChanged(intent.mode))
                chatsSortingModeProvider.notify(intent.mode)
            }

            is NotificationsCenterIntent.ChangedScreen -> {
                dispatch(NotificationsCenterMessage.ScreenChanged(intent.screen))
            }
        }
    }

    override fun executeAction(action: NotificationsCenterAction) {
        super.executeAction(action)
        when (action) {
            is NotificationsCenterAction.Init -> {
                // Dispatched synchronously, so the state holds a sorting mode before any observer
                // emits.
                setInitialSortingMode()
                deleteOldNotifications()
                observeNotificationsList()
                observeNotificationsBadgeCounter()
                observeChatsBadgeCounter()
            }
        }
    }

    private fun setInitialSortingMode() {
        dispatch(NotificationsCenterMessage.ChatsSortingModeChanged(DEFAULT_SORTING_MODE))
    }

    private fun observeNotificationsList() {
        // combine emits only after both flows have emitted once, then again whenever either
        // changes. A company switch re-filters the already loaded notifications.
        combine(
            notificationsCenterRepository.observeNotifications(),
            companySettingsRepository.observeCompanyId()
        ) { notifications, companyId ->
            notifications.filter { it.companyId == companyId }
        }.map { notifications ->
            notifications.map {
                // The locale is read on every emission, so a changed locale shows up at the next
                // list update.
                it.toNotificationUi(
                    dateFormatter = dateFormatter,
                    locale = buildConfigProvider.locale()
                )
            }
        }
            .onEach { notificationUiList ->
                dispatch(NotificationsCenterMessage.NotificationsListUpdated(notificationUiList))
            }
            .launchIn(scope)
    }

    private fun observeNotificationsBadgeCounter() {
        notificationListCounter.notificationsBadgeCounter
            .onEach { counter ->
                dispatch(NotificationsCenterMessage.NotificationsUnreadCountChanged(counter))
            }
            .launchIn(scope)
    }

    private fun observeChatsBadgeCounter() {
        chatsBadgeCounter.observe()
            .onEach { counter ->
                dispatch(NotificationsCenterMessage.ChatsUnreadCountChanged(counter))
            }
            .launchIn(scope)
    }

    private fun deleteAllNotifications() {
        // The call is not awaited; the list clears through the observed flow, not through this
        // call.
        scope.launch {
            notificationsCenterRepository.deleteAllNotifications()
        }
    }

    private fun markNotificationsViewedWithDelay() {
        // Repeated list-shown intents within the delay neither restart the timer nor queue a
        // second call. Once the job has finished, the next intent starts a new one.
        if (markNotificationsViewedJob?.isActive == true) {
            return
        }

        // The job lives in the executor scope, so if that scope is cancelled before the delay
        // ends, nothing is marked viewed.
        markNotificationsViewedJob = scope.launch {
            delay(MARK_NOTIFICATIONS_VIEWED_DELAY)
            notificationsCenterRepository.markNotificationsViewed()
        }
    }

    private fun deleteOldNotifications() {
        scope.launch {
            val timestamp = NOTIFICATIONS_SAVING_DURATION_IN_DAYS.getTimeStampWithDaysBefore()
            notificationsCenterRepository.deleteNotificationOlderThen(timestamp)
        }
    }

    companion object {
        /**
         * Milliseconds passed to delay, so 5 seconds.
         */
        private const val MARK_NOTIFICATIONS_VIEWED_DELAY = 5_000L
        /**
         * Used as a day count: on each Init, notifications older than 5 days before now are
         * deleted.
         */
        private const val NOTIFICATIONS_SAVING_DURATION_IN_DAYS = 5
    }
}
