/*
 * Adapts an MVIKotlin store to the BaseViewModel contract. The factory builds the store once per
 * view model. The store's states become viewState, its labels become one-off actions, and
 * obtainEvent forwards each UI intent to it. The store lives as long as the view model.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import ua.midanor.b2b.core.BaseViewModel
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterIntent
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterLabel
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterState
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterStoreFactory

internal class NotificationsCenterViewModel(
    storeFactory: NotificationsCenterStoreFactory
) : BaseViewModel<NotificationsCenterIntent, NotificationsCenterState, NotificationsCenterLabel>() {

    private val store: Store<NotificationsCenterIntent, NotificationsCenterState, NotificationsCenterLabel> =
        storeFactory.create()

    override val viewState: Flow<NotificationsCenterState> = store.states

    override val actions: Flow<NotificationsCenterLabel> = store.labels

    override fun obtainEvent(event: NotificationsCenterIntent) = store.accept(event)

    override fun onCleared() {
        super.onCleared()
        // Releases the store when the view model is cleared, so it does not work beyond the view
        // model's life.
        store.dispose()
    }
}
