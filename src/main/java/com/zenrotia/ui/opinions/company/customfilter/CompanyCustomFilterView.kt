/*
 * Progress, no-network and error callbacks; an error comes as a resource id or as nullable text.
 */
package com.zenrotia.ui.opinions.company.customfilter

interface CompanyCustomFilterView {
    fun noNetwork()
    fun showError(res: Int)
    fun showError(text: String?)
    fun showProgress()
    fun hideProgress()
}
