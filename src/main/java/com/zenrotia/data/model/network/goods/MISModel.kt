package com.zenrotia.data.model.network.goods

/**
 * Manufacturer, importer or service centre of a product; sent back unchanged on save.
 */
class MISModel(
    var id: Long = 0,
    var name: String? = null
)
