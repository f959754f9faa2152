/*
 * One filter set with its items and flags; counter starts at zero, both flags false.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFilterSetModel(
    var id: String = "",
    var title: String = "",
    var type: String = "",
    var filters: ArrayList<CompanyFilterItem> = arrayListOf(),
    var active: Boolean = false,
    var immutable: Boolean = false,
    var counter: Int = 0
)
