package ua.midanor.b2c.feature.chat.di

import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.MessagingPlaceholder
import ua.midanor.b2c.feature.chat.roomlist.di.RoomListScrollToTopController

/**
 * The Android-only part of the chat dependencies: screens, placeholders and navigation.
 */
interface MessagingAndroidDependencies : MessagingDependencies {
    val messagingPlaceholder: MessagingPlaceholder
    val chatRouter: ChatRouter
    val roomListScrollToTopController: RoomListScrollToTopController
}
