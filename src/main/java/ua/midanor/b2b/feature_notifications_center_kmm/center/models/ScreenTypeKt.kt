/*
 * Maps an index to a ScreenType, clamping too-large indices to the last entry.
 */
@file:JvmName("ScreenTypeKt")

package ua.midanor.b2b.feature_notifications_center_kmm.center.models

internal fun getScreenTypeByIndex(index: Int): ScreenType {
    val values = ScreenType.entries.toTypedArray()
    // For example, index 5 gives NOTIFICATIONS; a negative index is not clamped and throws.
    return if (index >= values.size) {
        values.last()
    } else {
        values[index]
    }
}
