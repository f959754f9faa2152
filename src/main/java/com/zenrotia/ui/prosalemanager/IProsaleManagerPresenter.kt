/*
 * Lists ProSale manager presenter actions: fetching campaigns and budgets, toggling campaigns by
 * ID, and error handling.
 */
package com.zenrotia.ui.prosalemanager

interface IProsaleManagerPresenter {
    fun fetchList()
    fun fetchBudgets()
    fun fetchOtherBudgets()
    fun handleError(throwable: Throwable)
    fun disableCampaign(campaignID: Long)
    fun enableCampaign(campaignID: Long)
    fun checkIsCompanyFreeze()

}
