package com.zenrotia.data.model.network.opinions

/**
 * One attribute of the custom filter; its values are the CompanyAttributeValuesModel entries whose
 * attributeType equals type.
 */
class CompanyAttributesModel {
    var id: Int = 0
    var type: String = ""
    var title: String = ""
}
