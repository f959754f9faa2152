package ua.midanor.b2b.feature_orders_kmm.history.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ua.midanor.b2b.feature_orders_kmm.history.model.HistoryDomain
import ua.midanor.b2b.feature_orders_kmm.history.mvi.OrderHistoryState

/** The history card: one item per entry, in list order; the first and last mark the ends. */
@Composable
internal fun orderHistoryCardContent(state: OrderHistoryState) {
    Column {
        state.data.forEachIndexed { index, history ->
            HistoryItem(
                history = history,
                isFirst = index == 0,
                isLast = index == state.data.lastIndex,
            )
        }
    }
}

/** Sample entry for previews. */
internal fun sampleHistory(): HistoryDomain = HistoryDomain(
    "Іван Петренко",
    "Змінено спосіб доставки: Доставка \"Нова Пошта\"",
    "14.11.2022 17:03",
)
