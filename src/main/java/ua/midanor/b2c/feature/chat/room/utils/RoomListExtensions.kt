/*
 * Compose LazyList helpers for the chat room. One collects the keys of the items lying fully
 * inside the viewport. The other scrolls to an item by index: by a pixel delta when it is laid
 * out, by index otherwise.
 */
package ua.midanor.b2c.feature.chat.room.utils

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun LazyListState.calculateFullVisibleItemsKey(): List<String> {
    if (layoutInfo.visibleItemsInfo.isEmpty()) return emptyList()
    val visibleItemsInfo = layoutInfo.visibleItemsInfo.toMutableList()
    val lastItem = visibleItemsInfo.last()

    val viewportHeight = (layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset)

    // The bottom edge is compared with the summed offsets. For example, offset 900 plus size 200
    // is 1100, which exceeds 1000, so the item is dropped.
    val lastItemInTheList = (lastItem.offset + lastItem.size) > viewportHeight

    if (lastItemInTheList) visibleItemsInfo.removeLast()

    val firstItem = visibleItemsInfo.firstOrNull()


    if (firstItem?.offset != null && firstItem.offset < layoutInfo.viewportStartOffset) {
        visibleItemsInfo.removeFirst()
    }

    return visibleItemsInfo.map { it.key.toString() }
}

internal fun LazyListState.scrollToFirsUnreadMessage(index: Int, scope: CoroutineScope) {
    val itemToScroll = layoutInfo.visibleItemsInfo.find { it.index == index }

    scope.launch {
        if(itemToScroll != null) {
            val start = layoutInfo.viewportEndOffset * 0.7
            val end = itemToScroll.offset + (itemToScroll.size * 0.7)
            animateScrollBy((end - start).toFloat())
        } else {
            animateScrollToItem(index)
        }
    }
}
