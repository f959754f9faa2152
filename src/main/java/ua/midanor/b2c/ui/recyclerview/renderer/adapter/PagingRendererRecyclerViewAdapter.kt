/*
 * Adds endless paging to a renderer-based list. A scroll listener reports when another page is
 * needed. The adapter then switches to LOADING and calls onLoadMoreCallback, and a trailing paging
 * row shows a reload button whose loading flag follows the state. Setting state drives the rest: a
 * non-END state registers the paging renderer and appends its row, and END removes that row.
 * Changes to that row are posted through a Handler, so they take effect after the current call
 * returns.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.adapter

import android.os.Handler
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.b2c.ui.R
import ua.midanor.b2c.ui.buttons.ReloadButton
import ua.midanor.b2c.ui.recyclerview.renderer.holder.ViewHolder
import ua.midanor.b2c.ui.recyclerview.renderer.utils.defaultDiffUtilCallbackCreator
import ua.midanor.b2c.ui.recyclerview.renderer.viewmodel.RendererViewModel
import ua.midanor.b2c.ui.recyclerview.renderer.viewrenderer.DefaultViewRenderer
import ua.midanor.b2c.ui.recyclerview.utils.NewEndlessRecyclerOnScrollListener
import ua.midanor.b2c.ui.recyclerview.utils.getRendererSpanSize

class PagingRendererRecyclerViewAdapter(
    private val visibleTranshold: Int = 4,
    onReloadListener: (() -> Unit)? = null,
    private val pagingRenderer: DefaultPagingRenderer = PagingViewRenderer(onReloadListener),
    diffUtilCallbackCreator: (oldItems: List<RendererViewModel>, newItems: List<RendererViewModel>) -> DiffUtil.Callback = defaultDiffUtilCallbackCreator()
) : RendererRecyclerViewAdapter(diffUtilCallbackCreator = diffUtilCallbackCreator) {

    /**
     * Forwarding to the listener forces its lazy creation; showing or hiding the paging row later
     * overwrites the listener's flag, whatever this property holds.
     */
    var enabled: Boolean = false
        set(value) {
            field = value
            endlessRecyclerOnScrollListener.enabled = value
        }
    /**
     * Set at once by setVisiblePaging, while the matching add or remove of the paging row runs
     * later on the handler.
     */
    private var isVisiblePaging: Boolean = false
    var onLoadMoreCallback: ((pageToLoad: Int) -> Unit)? = null
    private var onReloadListener: (() -> Unit)? = onReloadListener

    // Restarts the endless scroll tracking when items are added to an empty list
    override val items = object : ArrayList<RendererViewModel>() {
        override fun add(element: RendererViewModel): Boolean {
            if (isEmpty()) reset()
            return super.add(element)
        }

        override fun addAll(elements: Collection<RendererViewModel>): Boolean {
            if (isEmpty()) reset()
            return super.addAll(elements)
        }
    }
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the adapter, so
     * posted updates run on that thread.
     */
    private val handler: Handler = Handler()
    /**
     * END returns before pagingRenderer.state is updated, so the renderer keeps its last non-END
     * state. Example: with the row visible, LOADING to ERROR posts a rebind of the last position
     * and turns the button's loading off; ERROR to ERROR posts nothing.
     */
    var state: State = State.LOADING
        set(value) {
            val old = field
            field = value

            if (value == State.END) {
                setVisiblePaging(false)
                return
            }

            pagingRenderer.state = value
            if (isVisiblePaging && old != value) {
                postUpdateOnUiThread {
                    notifyItemChanged(itemCount - 1)
                }
            }
            if (!isVisiblePaging) {
                // The existence check means the renderer is registered only the first time a
                // non-END state arrives.
                if (!pagingRendererExist) registerRenderer(pagingRenderer)
                setVisiblePaging(true)
            }
        }
    /**
     * Its layoutResId is the renderer's viewType, which lets pagingRendererExist find the renderer
     * by that key; as a data class it equals any instance built with the same value.
     */
    private val pagingViewModel: PagingViewModel = PagingViewModel(pagingRenderer.viewType)
    private val endlessRecyclerOnScrollListener: NewEndlessRecyclerOnScrollListener by lazy {
        object : NewEndlessRecyclerOnScrollListener(
            visibleTranshold
        ) {
            /**
             * Setting LOADING first shows the paging row and disables this listener before the
             * caller starts fetching pageToLoad.
             */
            override fun onLoadMore(pageToLoad: Int) {
                state = State.LOADING
                onLoadMoreCallback?.invoke(pageToLoad)
            }
        }
    }

    private fun setVisiblePaging(value: Boolean) {

        if (value != isVisiblePaging) {
            if (value) {
                // Scroll-triggered loads stop while the row is shown and resume only when END
                // hides it.
                endlessRecyclerOnScrollListener.enabled = false
                postUpdateOnUiThread {
                    items.add(pagingViewModel)
                    notifyItemInserted(itemCount - 1)
                }
            } else {
                endlessRecyclerOnScrollListener.enabled = true
                postUpdateOnUiThread {
                    // The check skips removal if the list changed before this posted block ran and
                    // the paging row is no longer last.
                    if (items.lastOrNull() == pagingViewModel) {
                        items.removeAt(itemCount - 1)
                        // After removeAt, itemCount has already dropped by one, so it equals the
                        // removed index: with 11 items, index 10 is removed and 10 is notified.
                        notifyItemRemoved(itemCount)
                    }
                }
            }
        }
        isVisiblePaging = value
    }

    private val pagingRendererExist
        get() = getRenderer(pagingViewModel.layoutResId) != null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The layout manager must be set before this adapter is attached, or attaching throws.
        with(
            recyclerView.layoutManager
                ?: throw Exception("You must set layout manager to RecyclerView before you set adapter")
        ) {
            if (this is GridLayoutManager) {
                // In a grid the paging row spans every column, and other positions use their
                // renderer's span size.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        if (isLoadingView(position)) spanCount
                        else this@with.getRendererSpanSize(position, this@PagingRendererRecyclerViewAdapter)
                }
            }
        }
        // Adding the listener here also creates it lazily if enabled was never set.
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    /**
     * Generates Java overloads and forwards the item count and loading flag to the scroll
     * listener's reset.
     */
    @JvmOverloads
    fun reset(itemCount: Int = 0, loading: Boolean = false) {
        endlessRecyclerOnScrollListener.reset(itemCount, loading)
    }

    private fun isLoadingView(position: Int): Boolean {
        return getItemOrNull(position) is PagingViewModel
    }

    fun postUpdateOnUiThread(runnable: () -> Unit) {
        // Posting defers the block until the handler's Looper processes it, even when the caller
        // is already on that thread.
        handler.post(Runnable(runnable))
    }

    enum class State {
        LOADING, ERROR, END
    }

    abstract class DefaultPagingRenderer(override val viewType: Int) :
        DefaultViewRenderer<PagingViewModel>() {
        var state: State = State.LOADING
        /**
         * Reads the state the adapter last assigned, so each rebind repaints the row for that
         * state.
         */
        override fun bindView(model: PagingViewModel, holder: ViewHolder) {
            onStateChanged(holder, state)
        }

        abstract fun onStateChanged(holder: ViewHolder, state: State)
    }

    data class PagingViewModel constructor(val layoutResId: Int) : RendererViewModel {
        override val layoutId: Int = layoutResId
        override val id: Long = layoutId.toLong()
    }

    private class PagingViewRenderer(private val onReloadListener: (() -> Unit)? = null) :
        DefaultPagingRenderer(R.layout.layout_reload_button) {

        override fun bindView(model: PagingViewModel, holder: ViewHolder) {
            super.bindView(model, holder)
            // The listener is reassigned on every bind and calls the reload callback given to this
            // renderer.
            holder.itemView.findViewById<ReloadButton>(R.id.reloadButton)
                .reloadListener = object : ReloadButton.ReloadListener {
                    override fun onRealod() {
                        onReloadListener?.invoke()
                    }
                }
        }

        /**
         * The button shows loading only for LOADING; ERROR turns it off.
         */
        override fun onStateChanged(holder: ViewHolder, state: State) {
            holder.itemView.findViewById<ReloadButton>(R.id.reloadButton)
                .loading = state == State.LOADING
        }
    }
}
