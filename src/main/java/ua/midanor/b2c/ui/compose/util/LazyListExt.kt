/*
 * Scroll-position helpers for LazyListState, read from its current layoutInfo.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

fun LazyListState.isScrolledToEnd(): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // An empty list gives false, since a null index never equals -1.
    return lastItem?.index == layoutInfo.totalItemsCount - 1
}

val LazyListState.selectedItemIndex: Int?
    get() {
        // Picks the visible item whose center lies nearest half of viewportEndOffset; with end
        // 1000, an item at offset 400 size 200 (center 500) beats one at 0 size 300 (center 150).
        val listCenter = layoutInfo.viewportEndOffset / 2

        val selectedItem = if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
            layoutInfo.visibleItemsInfo.reduce { itemAccumulator, item ->
                val accumulatorCenter = (itemAccumulator.offset + itemAccumulator.offset + itemAccumulator.size) / 2

                val itemCenter = (item.offset + item.offset + item.size) / 2

                // On equal distance the earlier item is kept.
                return@reduce if (abs(accumulatorCenter - listCenter) > abs(itemCenter - listCenter)) {
                    item
                } else {
                    itemAccumulator
                }
            }
        } else null

        return selectedItem?.index
    }
