/*
 * Holds a preview composable that draws one HistoryItem at full width, tagged for tests, with a
 * HistoryDomain built from three sample strings.
 */
package ua.midanor.b2b.feature_orders_kmm.history.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain

/**
 * Because this is a Kotlin object, its lambda is created once on first access and shared by every
 * caller.
 */
internal object ComposableSingletonsHistoryItemKt {

    // Preview content for HistoryItem with sample data
    val lambda1: @Composable () -> Unit = {
        HistoryItem(
            Modifier.fillMaxWidth().testTag("Preview_HistoryItem/HistoryItem"),
            HistoryDomain(
                "Іван Петренко",
                "Змінено спосіб доставки: Доставка \"Нова Пошта\"",
                "14.11.2022 17:03",
            ),
        )
    }
}
