/*
 * Delegate for a progress-bar list row. It accepts every item and binds nothing, so the layout
 * alone decides the row.
 */
package ua.midanor.b2b.core_ui.placeholder

import ua.midanor.b2b.core_ui.databinding.ItemProgressBarBinding
import ua.midanor.b2b.core_ui.delegation_adapter.BaseItemDelegate

class ItemProgressBarItemDelegate:
    BaseItemDelegate<Any, Any, ItemProgressBarBinding>(
    bindingInflater = ItemProgressBarBinding::inflate
) {
    override fun isCurrentItemType(item: Any): Boolean = true

    override fun onBindViewBinding(item: Any, binding: ItemProgressBarBinding) {}
}
