/*
 * Carries the filter model, which defaults to an empty CompanyFilterModel, plus one flag.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFiltersResult {
    var is_bigl: Boolean = false
    var filter_set: CompanyFilterModel = CompanyFilterModel()
}
