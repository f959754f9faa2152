/*
 * Holds the catalog, bonus and old balances as display text, plus whether the old balance is
 * shown.
 */
package ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel

data class ProsaleBudgetViewModel(
    var catalogBalance:String,
    var bonusBalance:String,
    var oldBalance: String,
    var showOldBalance:Boolean
):ViewModel
