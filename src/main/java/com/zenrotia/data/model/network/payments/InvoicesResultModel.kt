/*
 * Holds the total invoice count, one list of invoices and pagination data. The pagination data is
 * non-null by default.
 */
package com.zenrotia.data.model.network.payments

import com.zenrotia.data.model.network.PaginationModel

class InvoicesResultModel {
    var total_invoices: Long = 0
    var invoices: ArrayList<InvoiceModel>? = ArrayList()
    var pagination: PaginationModel = PaginationModel()
}
