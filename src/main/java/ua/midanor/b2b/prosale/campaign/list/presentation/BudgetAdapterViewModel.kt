/*
 * Maps the ProSale budgets from the server to the view model for the budget block. Balance strings
 * pass through unchanged, and null balances are replaced by "0".
 */
package ua.midanor.b2b.prosale.campaign.list.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleBudgetViewModel
import ua.midanor.b2b.prosale.dto.budget.ProsaleBudgetsModel

/**
 * Missing balances show as "0"; the old balance is shown only while something is left on it.
 */
class BudgetAdapterViewModel : IAdapterViewModel<ProsaleBudgetsModel, ProsaleBudgetViewModel> {
    override fun map(model: ProsaleBudgetsModel): ProsaleBudgetViewModel {
        // The default comes before parsing, so a null old balance reaches doubleFromString as "0".
        // The flag is true only when the parsed value is above 0.
        val oldBalance = model.old_balance ?: "0"
        return ProsaleBudgetViewModel(
            catalogBalance = model.catalog_prosale_balance ?: "0",
            bonusBalance = model.bonus_prosale_balance ?: "0",
            oldBalance = oldBalance,
            showOldBalance = oldBalance.doubleFromString() > 0
        )
    }
}
