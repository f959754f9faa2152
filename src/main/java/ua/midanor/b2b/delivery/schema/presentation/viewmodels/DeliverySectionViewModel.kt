package ua.midanor.b2b.delivery.schema.presentation.viewmodels

/**
 * One form section (a schema object) with its visible fields.
 */
class DeliverySectionViewModel(
    val key: String? = null,
    val type: String? = null,
    val label: String? = null,
    val visibility: Boolean = true,
    val fields: ArrayList<DeliveryFieldViewModel>? = null,
    val position: Int? = null,
)
