/*
 * Builds a disposable-effect result that runs when the effect is disposed. It reports the list's
 * first visible item index so the scroll position can be saved.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult

fun ScrollStateDisposable(saveScrollState: (Int) -> Unit, listState: LazyListState) = object : DisposableEffectResult {
    override fun dispose() {
        saveScrollState(listState.firstVisibleItemIndex)
    }
}
