/*
 * Suspends while jumping the list, without animation, to the given item index, such as a saved
 * one.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToFirstVisibleElement(listState: LazyListState, index: Int) {
    listState.scrollToItem(index)
}
