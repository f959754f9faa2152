/*
 * A card that renders a free-delivery block from a FreeDeliveryViewController's state flow.
 * Setting controller starts collecting that flow in the view's lifecycle scope while it is
 * started. Each emitted FreeDeliveryViewState rewrites the texts, the item rows, the visibility
 * and the arrow angle. Header taps are handed to the controller, which decides the next state. The
 * details text opens the current state's link through ChromeTabsUtils and shows a toast if no app
 * can open it.
 */
package com.zenrotia.ui.orders.delivery.dynamic.free_delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.zenrotia.R
import com.zenrotia.databinding.ItemFreeDeliveryBinding
import com.zenrotia.databinding.LayoutFreeDeliveryBinding
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.lifecycleScope
import ua.midanor.b2c.core.utils.platform.ext.toast

class FreeDeliveryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    lateinit var binding: LayoutFreeDeliveryBinding

    var controller: FreeDeliveryViewController? = null
        set(value) {
            field = value
            // Each assignment, null included, launches a new collection. With a null controller,
            // the launched block returns at once.
            observeFlows()
        }

    init {
        initViews()
    }

    private fun initViews() {
        // The layout is inflated without attaching and added only at the end of initViews, after
        // its listeners are set.
        binding = LayoutFreeDeliveryBinding.inflate(LayoutInflater.from(context), this, false)

        binding.rlHeader.setOnClickListener {
            controller?.onHeaderClicked()
        }

        binding.tvDetails.setOnClickListener {
            openLink()
        }

        addView(binding.root)
    }

    private fun observeFlows() {
        lifecycleScope?.launchWhenStarted {
            controller
                ?: return@launchWhenStarted

            controller?.state
                ?.collect {
                    handleState(it)
                }
        }
    }

    private fun handleState(state: FreeDeliveryViewState) {
        binding.tvTitle.text = state.title
        binding.tvFreeDeliveryItems.text = state.description
        binding.tvFreeDeliveryBottomContent.text = state.bottomContent
        val isDetailsVisible = state.detailsText.isNotEmpty()
        binding.tvDetails.visibility = if (isDetailsVisible) View.VISIBLE else View.GONE
        binding.tvDetails.text = state.detailsText
        // showContent runs after the details line above and sets tvDetails visibility again, so a
        // collapsed card keeps the details hidden even when detailsText is not empty.
        showContent(state)
        // The root is hidden last, so a state with isVisible false still has its texts and rows
        // updated.
        binding.root.visibility = if (!state.isVisible) View.GONE else View.VISIBLE
    }

    private fun showFields(fields: List<String>) {
        // Existing rows are cleared first, so repeated states don't stack duplicate rows.
        binding.llFreeDeliveryItems.removeAllViews()
        fields.forEach { fieldTitle ->
            val view = createItemField(fieldTitle, binding.llFreeDeliveryItems)
            binding.llFreeDeliveryItems.addView(view.root)
        }
    }

    private fun createItemField(fieldTitle: String, parent: ViewGroup): ItemFreeDeliveryBinding {
        val view = ItemFreeDeliveryBinding.inflate(LayoutInflater.from(context), parent, false)
        view.tvItemTitle.text = fieldTitle
        return view
    }

    private fun showContent(state: FreeDeliveryViewState) {
        val isContentVisible = state.collapsedState != CollapsedState.Collapsed

        binding.tvDetails.visibility = if (isContentVisible && state.detailsText.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvFreeDeliveryItems.visibility =
            if (isContentVisible) View.VISIBLE else View.GONE
        binding.llFreeDeliveryItems.visibility =
            if (isContentVisible) View.VISIBLE else View.GONE

        if (state.collapsedState == CollapsedState.Collapsed) {
            binding.llFreeDeliveryItems.removeAllViews()
        } else {
            showFields(state.fields)
        }

        // rotation sets an absolute angle: 90 degrees when collapsed, 270 when expanded. Receiving
        // the same state twice therefore leaves the arrow where it is.
        val arrowRotation =
            if (state.collapsedState == CollapsedState.Collapsed) 90f else 270f
        binding.ivFreeDeliveryArrow.animate()
            .rotation(arrowRotation)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    private fun openLink() {
        // The link is read from the latest state value at tap time. If there is no controller,
        // state or link, the tap does nothing.
        val urlLink = controller?.state?.value?.link ?: return
        val colorAccent = context.getCompatColor(R.color.colorAccent)
        val errorMessage = resources.getString(R.string.no_app_found)

        ChromeTabsUtils.openUrl(context, urlLink, colorAccent) {
            this.context.toast(errorMessage)
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 200L
    }
}
