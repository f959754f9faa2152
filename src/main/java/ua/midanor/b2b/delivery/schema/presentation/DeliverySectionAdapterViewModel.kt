package ua.midanor.b2b.delivery.schema.presentation

import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * Maps schema objects to sections. localLocked makes every field of the section read-only.
 */
class DeliverySectionAdapterViewModel(
    private val errors: HashMap<String, ArrayList<String>>? = null,
    private val localLocked: Boolean = false,
    private val language: String? = null,
) {
    fun map(objectModel: IObjectModel): DeliverySectionViewModel =
        objectModel.toViewModel(errors, localLocked, language)
}
