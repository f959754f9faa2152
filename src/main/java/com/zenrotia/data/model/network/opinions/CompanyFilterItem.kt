/*
 * Mutable holder for one filter entry; all five string fields start empty.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFilterItem {
    var title: String = ""
    var typeLiteral: String = ""
    var type: String = ""
    var value: String = ""
    var attributeValueId: String = ""
}
