/*
 * Immutable snapshot built by the reducer: a loading flag, the latest error, a tag naming which
 * request it belongs to, the mapped budget, raw other budgets and the two campaign lists, all null
 * by default.
 */
package ua.midanor.b2b.prosale.campaign.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleBudgetViewModel
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleCampaignViewModel
import ua.midanor.b2b.prosale.dto.budget.ProsaleBudgetModel

data class CampaignListState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val prosaleBudget: ProsaleBudgetViewModel? = null,
    val prosaleBudgetsOther: ArrayList<ProsaleBudgetModel>? = null,
    val yoursCampaignViewModels: ArrayList<ProsaleCampaignViewModel>? = null,
    val recommendCampaignViewModels: ArrayList<ProsaleCampaignViewModel>? = null,
) : State
