/*
 * Forwards the first and last visible adapter positions to a callback on every scroll; nothing is
 * sent while there is no layout manager.
 */
package ua.midanor.b2c.ui.recyclerview.utils

import androidx.recyclerview.widget.RecyclerView

class OnNowDisplayedScrollListener(private val onScrolledListener: (first: Int, last: Int) -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // An empty range still invokes the callback, with first 1 and last 0.
        recyclerView.layoutManager?.getVisibleItemsPositions()?.let {
            onScrolledListener.invoke(it.first, it.last)
        }
    }
}
