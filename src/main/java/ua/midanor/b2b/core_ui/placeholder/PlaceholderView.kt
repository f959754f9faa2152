/*
 * Shows one of three states over a data container: a progress view, an error view, or the data
 * itself. Callers register delegates, set the container view, then call applyState or
 * applyStateWithAnimation, which route to a handler for each state. Progress and error views are
 * built by the first registered delegate that matches the state or error, then added as children.
 * The progress and error references track the overlay that is currently attached, so each state
 * change can remove the old one before adding another.
 */
package ua.midanor.b2b.core_ui.placeholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import ua.midanor.b2b.core_ui.delegation_adapter.DelegateItem
import ua.midanor.b2b.core_ui.errors.PromError
import ua.midanor.b2b.core_ui.extensions.onAnimation
import ua.midanor.b2b.core_ui.placeholder.PlaceholderState.Content
import ua.midanor.b2b.core_ui.placeholder.PlaceholderState.ErrorState
import ua.midanor.b2b.core_ui.placeholder.PlaceholderState.Progress

class PlaceholderView : FrameLayout {

    private var dataContainerView: View? = null

    /**
     * Holds the delegate and holder pair from the last progress or error view built by a matching
     * delegate; it is left unchanged when no delegate matches.
     */
    var currentSecondaryContent: Pair<DelegateItem<*>, RecyclerView.ViewHolder>? = null
    private var errorView: View? = null
    private var progressView: View? = null
    /**
     * Delegates are checked in the order they were added, so the first one that matches wins.
     */
    private val progressDelegateItems = mutableListOf<DelegateItem<Any>>()
    private val errorsDelegateItems = mutableListOf<DelegateItem<Any>>()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    fun addProgressDelegate(vararg delegateItem: DelegateItem<Any>) {
        progressDelegateItems.addAll(delegateItem)
    }

    fun addErrorDelegate(vararg delegateItem: DelegateItem<Any>) {
        errorsDelegateItems.addAll(delegateItem)
    }

    fun applyState(state: PlaceholderState) {
        when (state) {
            is Progress -> stateChangedToProgress(state, isAnimation = false)
            is Content -> stateChangedToData(isAnimation = false)
            is ErrorState -> stateChangedToError(state, isAnimation = false)
        }
    }

    fun applyStateWithAnimation(state: PlaceholderState) {
        when (state) {
            is Progress -> stateChangedToProgress(state, isAnimation = true)
            is Content -> stateChangedToData(isAnimation = true)
            is ErrorState -> stateChangedToError(state, isAnimation = true)
        }
    }

    fun setDataContainerView(view: View) {
        dataContainerView = view
    }

    private fun stateChangedToProgress(state: Progress, isAnimation: Boolean = false) {
        removeProgressView()
        removeErrorView()
        progressView = createProgressView(state)
        // addView puts the new view last among the children, so the FrameLayout draws it above the
        // data container.
        addView(progressView)
        fadeIn(progressView, isAnimation)
        fadeOut(dataContainerView, isAnimation)
    }

    private fun stateChangedToData(isAnimation: Boolean = false) {
        removeErrorView()
        fadeIn(dataContainerView, isAnimation)
        // The progress view is captured before the fade starts. If a new Progress state replaces
        // it during the fade, the end callback sees a different reference and leaves the newer
        // view attached.
        val fadingView = progressView
        fadeOut(fadingView, isAnimation) {
            if (progressView === fadingView) removeProgressView()
        }
    }

    // The error state is always shown without animation.
    private fun stateChangedToError(state: ErrorState, isAnimation: Boolean = false) {
        removeErrorView()
        removeProgressView()
        errorView = createErrorView(state.error)
        addView(errorView)
        // GONE, unlike the INVISIBLE used by fadeOut, also takes the container out of layout
        // measurement.
        dataContainerView?.alpha = 0f
        dataContainerView?.visibility = View.GONE
    }

    /**
     * The Progress state itself is passed to the delegates as the bound item. If no delegate
     * matches, an empty View is returned, so the state still replaces what was shown before.
     */
    private fun createProgressView(progressData: Any?): View {
        if (progressData == null) return View(context)
        progressDelegateItems.forEach {
            if (it.isCurrentItemType(progressData)) {
                // The holder is created with this view as its parent and bound right away, so its
                // itemView is ready to add.
                val holder = it.onCreateViewHolder(this)
                it.onBindViewHolder(holder, progressData)
                currentSecondaryContent = it to holder
                return holder.itemView
            }
        }
        return View(context)
    }

    private fun createErrorView(error: PromError?): View {
        if (error == null) return View(context)
        errorsDelegateItems.forEach {
            if (it.isCurrentItemType(error)) {
                val holder = it.onCreateViewHolder(this)
                it.onBindViewHolder(holder, error)
                currentSecondaryContent = it to holder
                return holder.itemView
            }
        }
        return View(context)
    }

    private fun removeErrorView() {
        val errorView = this.errorView ?: return
        removeView(errorView)
        this.errorView = null
    }

    private fun removeProgressView() {
        val progressView = this.progressView ?: return
        removeView(progressView)
        this.progressView = null
    }

    private fun fadeOut(view: View?, isAnimation: Boolean, doOnEnd: (() -> Unit)? = null) {
        // Without animation, doOnEnd runs at once, so stateChangedToData removes the progress view
        // immediately.
        if (!isAnimation) {
            view?.visibility = INVISIBLE
            view?.alpha = 0f
            doOnEnd?.invoke()
            return
        }

        view?.apply {
            clearAnimation()
            var isCancel = false
            // An already transparent view is left as it is. When it is not transparent, alpha is
            // reset to 1 so every animated fade-out lasts the full DURATION.
            if (alpha == 0f) return
            visibility = VISIBLE
            val startValue = 1.0f
            alpha = startValue
            animate()
                .setInterpolator(AccelerateInterpolator())
                .alpha(0f)
                .setDuration(DURATION)
                .onAnimation(
                    onAnimationCancel = { isCancel = true },
                    onAnimationEnd = {
                        if (isCancel.not()) visibility = INVISIBLE
                        doOnEnd?.invoke()
                    }
                )
                .start()
        }
    }

    private fun fadeIn(view: View?, isAnimation: Boolean) {
        if (!isAnimation) {
            view?.alpha = 1.0f
            view?.visibility = VISIBLE
            return
        }

        view?.apply {
            clearAnimation()
            // A fully opaque view is not faded in again. Any other alpha restarts from 0.
            if (alpha == 1.0f) return
            visibility = VISIBLE
            val startValue = 0.0f
            alpha = startValue
            animate()
                .setInterpolator(DecelerateInterpolator())
                .alpha(1f)
                .setDuration(DURATION)
                .setListener(null)
                .start()
        }
    }

    companion object {

        /**
         * Both fades last this many milliseconds.
         */
        private const val DURATION = 300L
    }
}
