/*
 * Reports the keys of visible lazy-list items to a callback, but only while the lifecycle is at
 * least RESUMED. Each layout change becomes the list of visible keys that cast to T. Other keys
 * are skipped, and empty lists are dropped before reaching collectNewItems.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ua.midanor.b2c.core.utils.common.flow.collectNewItems

const val VIEW_ITEM_DEBOUNCE = 0L

/**
 * Track when user scrolls through lazy column items
 *
 * @param onUserInteraction callback to track visible items by their [key]
 */
@Composable
inline fun <reified T> ItemViewCallback(
    lazyListState: LazyListState,
    noinline onUserInteraction: (T) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lazyListState, so passing a different state cancels this collection and starts a
    // new one.
    LaunchedEffect(lazyListState) {
        // Track all visible items
        val visibleItems = snapshotFlow { lazyListState.layoutInfo }
            .distinctUntilChanged()
            .map { layoutInfo ->
                layoutInfo.visibleItemsInfo.mapNotNull { it.key as? T }
            }
            .filter { it.isNotEmpty() }

        // withStateAtLeast suspends until the lifecycle reaches RESUMED, so keys seen while paused
        // are reported after resume.
        visibleItems.collectNewItems { viewedItems ->
            lifecycleOwner.lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                viewedItems.forEach { onUserInteraction(it) }
            }
        }
    }
}
