/*
 * Display-ready fields for one campaign row, built by CampaignAdapterViewModel.map. Counters and
 * money are preformatted strings, colors are Color values, and statusID keeps the raw status. Only
 * campaignType stays nullable.
 */
package ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels

import ua.midanor.b2b.core.ViewModel
import ua.midanor.b2b.extensions.Color

data class ProsaleCampaignViewModel(
    val campaignID:Long,
    val campaignType:String?,
    val status:String,
    val statusID:Int,
    val statusImage: String,
    val statusColor: Color,
    val statusTextColor: Color,
    val campaignTitle:String,
    val campaignSubTitle:String,
    val campaignBudget:String,
    val campaignBudgetUtilized:String,
    val shows:String,
    val clicks:String,
    val orders:String,
    val isOn:Boolean,
    val campaignSpentAmount:String
):ViewModel
