/*
 * Holds one filter card: an attribute's id, type and title, plus the values shown as radio
 * options.
 */
package com.zenrotia.ui.opinions.company.customfilter

import com.zenrotia.data.model.network.opinions.CompanyAttributeValuesModel
import java.util.ArrayList

class FilterAttributesModel(
    var id: Int = 0,
    var type: String? = "",
    var title: String? = "",
    var filters: ArrayList<CompanyAttributeValuesModel> = ArrayList()
)
