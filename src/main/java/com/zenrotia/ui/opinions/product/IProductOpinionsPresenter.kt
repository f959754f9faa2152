/*
 * The fragment calls the one-argument loadOpinions to page on scroll, and passes true to reload
 * from the first page.
 */
package com.zenrotia.ui.opinions.product

interface IProductOpinionsPresenter {
    fun loadOpinions(filters: HashMap<String, Any>)
    fun loadOpinions(isFirstLoad: Boolean, filters: HashMap<String, Any>)
    fun loadFilters()
    fun handleError(throwable: Throwable)
}
