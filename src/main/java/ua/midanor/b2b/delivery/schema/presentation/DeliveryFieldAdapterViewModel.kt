package ua.midanor.b2b.delivery.schema.presentation

import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

/**
 * Maps schema fields to view models with the given errors, lock and language.
 */
class DeliveryFieldAdapterViewModel(
    private val errors: HashMap<String, ArrayList<String>>? = null,
    private val localLocked: Boolean = false,
    private val language: String? = null,
) {
    fun map(field: IFieldModel): DeliveryFieldViewModel = field.toViewModel(errors, localLocked, language)
}
