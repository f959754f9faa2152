/*
 * Holds DEFAULT_SORTING_MODE, ACTIVE, which seeds the sorting mode provider's initial state.
 */
@file:JvmName("ChatsSortingModeKt")

package ua.midanor.b2b.feature_notifications_center_kmm.chats.models

val DEFAULT_SORTING_MODE = ChatsSortingMode.ACTIVE
