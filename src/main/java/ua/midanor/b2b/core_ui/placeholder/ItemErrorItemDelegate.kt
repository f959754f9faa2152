/*
 * Adapter delegate that renders a PromError as a list row showing its icon. When a retry callback
 * is supplied, it also shows a retry button that invokes it.
 */
package ua.midanor.b2b.core_ui.placeholder

import ua.midanor.b2b.core_ui.databinding.ItemErrorBinding
import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate
import ua.midanor.b2b.core_ui.errors.PromError
import ua.midanor.b2b.core_ui.extensions.visible

class ItemErrorItemDelegate(
    private val onRetry: (() -> Unit)? = null
) : BaseItemDelegate<PromError, Any, ItemErrorBinding>(
    bindingInflater = ItemErrorBinding::inflate
) {
    override fun isCurrentItemType(item: Any): Boolean = item is PromError

    override fun onBindViewBinding(item: PromError, binding: ItemErrorBinding) {
        binding.ivIcon.setImageResource(item.iconId)
        // With no callback, the button keeps whatever visibility the layout gives it.
        onRetry?.let {
            binding.btnRetry.visible()
            binding.btnRetry.setOnClickListener {
                onRetry.invoke()
            }
        }
    }
}
