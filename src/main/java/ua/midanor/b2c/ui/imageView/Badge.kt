package ua.midanor.b2c.ui.imageView

/**
 * Either a dot switched by a flag, or a counter whose count may be null.
 */
sealed interface Badge {
    data class Notification(val hasNewNotification: Boolean) : Badge
    data class Counter(val count: Int?) : Badge
}
