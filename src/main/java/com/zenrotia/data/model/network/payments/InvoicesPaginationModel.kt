/*
 * Pairs a page of invoices with a flag that tells whether it is the last page.
 */
package com.zenrotia.data.model.network.payments

class InvoicesPaginationModel(var isLastPage: Boolean = false, var invoices: ArrayList<InvoiceModel>? = ArrayList())
