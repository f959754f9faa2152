package ua.midanor.b2b.delivery.dto

import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * A group of schema properties shown as one section.
 */
interface IObjectModel {
    val key: String?
    var visibility: Boolean
    val properties: ArrayList<PropertiesModel>?

    fun toViewModel(
        errors: HashMap<String, ArrayList<String>>?,
        localLocked: Boolean,
        language: String?,
    ): DeliverySectionViewModel
}
