/*
 * Groups a filter configuration, holding search bar settings, filter sets, attributes and
 * attribute values, with each list starting empty rather than null.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFilterModel {
    var smartFilterType: String = ""
    var searchPlaceholder: String = ""
    var filtersButtonText: String = ""
    var withoutSearchBar: Boolean = false
    /**
     * Typed Any? and null by default, so callers must cast before use.
     */
    var temporaryFilterSet: Any? = null
    var filterSets: ArrayList<CompanyFilterSetModel> = arrayListOf()
    var attributes: ArrayList<CompanyAttributesModel> = arrayListOf()
    var attributeValues: ArrayList<CompanyAttributeValuesModel> = arrayListOf()
}
