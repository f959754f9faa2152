/*
 * Checks whether the last item of a lazy list is on screen.
 */
package ua.midanor.core.compose.extensions

import androidx.compose.foundation.lazy.LazyListState

/**
 * With 20 items and last visible index 19 this is true; on an empty list lastOrNull gives null,
 * which never equals -1.
 */
fun LazyListState.isScrolledToEnd(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1
