/*
 * Adds the platform-side Koin definitions for the notifications center. A view model is built from
 * the store factory already registered in the container. A chat-mode proxy wraps a room-list mode
 * controller, and that controller is resolved with a payload derived from the default sorting
 * mode.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.binds
import ua.midanor.b2b.feature_notifications_center_kmm.center.NotificationsCenterViewModel
import ua.midanor.b2b.feature_notifications_center_kmm.center.presentation.NotificationsCenterStoreFactory
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.DEFAULT_SORTING_MODE
import ua.midanor.b2b.feature_notifications_center_kmm.core.ChatModeController
import ua.midanor.b2b.feature_notifications_center_kmm.core.ChatModeObserver
import ua.midanor.b2b.feature_notifications_center_kmm.core.ChatModeProxy
import ua.midanor.b2b.feature_notifications_center_kmm.core.fromFeatureModel
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload

fun Module.nativeDependencies() {
    viewModel {
        NotificationsCenterViewModel(
            get<NotificationsCenterStoreFactory>()
        )
    }

    // A factory gives each lookup a new ChatModeProxy, so resolving the observer and the
    // controller separately yields distinct proxy objects.
    factory {
        // The default sorting mode passes through fromFeatureModel before it goes into
        // RoomListPayload, which is the parameter used to resolve the controller.
        ChatModeProxy(get<RoomListModeController> { parametersOf(RoomListPayload(DEFAULT_SORTING_MODE.fromFeatureModel())) })
    } binds arrayOf(ChatModeObserver::class, ChatModeController::class)
}
