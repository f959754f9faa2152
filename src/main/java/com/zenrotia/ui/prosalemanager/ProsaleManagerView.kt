/*
 * Declares the screen callbacks the presenter drives. These are paired show and hide progress
 * calls for the main list, the budget block and the other-budgets block; data delivery for
 * campaigns and both budget sets; and separate error channels for each section, plus a no-network
 * state.
 */
package com.zenrotia.ui.prosalemanager

import ua.midanor.b2b.prosale.campaign.list.CampaignListState
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleBudgetViewModel
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleCampaignViewModel
import ua.midanor.b2b.prosale.dto.budget.ProsaleBudgetModel

interface ProsaleManagerView {
    fun showProgress()
    fun hideProgress()

    fun showProgressMain()
    fun hideProgressMain()

    fun showProgressBudgets()
    fun hideProgressBudgets()

    fun showProgressOtherBudgets()
    fun hideProgressOtherBudgets()

    fun showError(resId: Int)
    fun showError(text: String?)

    fun goneAllEmpty()
    fun noNetwork()

    /**
     * The presenter passes the negation of the company's freeze-period flag.
     */
    fun freezeCompany(isFreeze: Boolean)

    fun budgetsFetched(result: ProsaleBudgetViewModel?)
    fun otherBudgetsFetched(result: ArrayList<ProsaleBudgetModel>?)
    /**
     * reset defaults to true, and every call in the presenter passes true.
     */
    fun campaignFetched(list: ArrayList<ProsaleCampaignViewModel>, reset: Boolean = true)

    fun showErrorOtherBudgets(handleError: String?)
    fun showErrorBudgets(handleError: String?)
    fun showErrorSwitch(campaignListState: CampaignListState?)
}
