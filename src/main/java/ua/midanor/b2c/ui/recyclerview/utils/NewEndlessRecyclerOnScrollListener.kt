package ua.midanor.b2c.ui.recyclerview.utils

import androidx.recyclerview.widget.RecyclerView

abstract class NewEndlessRecyclerOnScrollListener(
    private val visibleThreshold: Int
) : RecyclerView.OnScrollListener() {
    /**
     * Counts loads requested since the last reset. From page 0 the first onLoadMore receives 1.
     */
    var page = 0
        private set
    private var previousTotal = 0
    private var loading = true
    var enabled = true

    fun reset(previousTotal: Int, loading: Boolean) {
        this.previousTotal = previousTotal
        this.loading = loading
        page = 0
    }

    fun reset(previousTotal: Int, currentPage: Int, loading: Boolean) {
        this.previousTotal = previousTotal
        this.loading = loading
        page = currentPage
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (!enabled) return

        // Throws if no layout manager is attached.
        val layoutManager = recyclerView.layoutManager!!
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.getFirstVisibleItemPosition()

        // Zero means unknown. While no load is pending it is seeded from the current count so the
        // initial items are not taken as an arrived page.
        if (previousTotal == 0 && !loading) {
            previousTotal = totalItemCount
        }

        // A grown item count means the previous page has arrived
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // With total 20, visible 5, first 12 and threshold 3: 15 <= 15, so a load starts.
        if (totalItemCount != 0 && !loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            page++
            onLoadMore(page)
            // Stays true until the item count exceeds previousTotal. A load that adds nothing
            // blocks further loads until reset.
            loading = true
        }
    }

    abstract fun onLoadMore(currentPage: Int)
}
