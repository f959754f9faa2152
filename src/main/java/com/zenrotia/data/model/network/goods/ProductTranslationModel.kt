package com.zenrotia.data.model.network.goods

/**
 * A product's name, description and keywords in one language.
 */
class ProductTranslationModel(
    var name: String? = null,
    var description: String? = null,
    var keywords: String? = null
)
