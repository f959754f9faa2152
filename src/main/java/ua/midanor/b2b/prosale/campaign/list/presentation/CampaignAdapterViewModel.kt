/*
 * Turns a CampaignModel into a ProsaleCampaignViewModel for the campaign list. Missing values fall
 * back to 0 or an empty string, and the stat counters are summed into text. The integer status
 * drives four private lookups: icon name, fill color, text color and on flag. A null status
 * reaches each lookup as 0, so it looks exactly like status 0.
 */
package ua.midanor.b2b.prosale.campaign.list.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.extensions.Color
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleCampaignViewModel
import ua.midanor.b2b.prosale.dto.list.CampaignModel

class CampaignAdapterViewModel:IAdapterViewModel<CampaignModel, ProsaleCampaignViewModel> {
    override fun map(model: CampaignModel): ProsaleCampaignViewModel {
        val campaignID = model.campaign_id ?: 0L
        val campaignType = model.campaign_type
        val status = model.status_title ?: ""
        val statusId = model.status ?: 0
        val statusImage = getStatusImageFor(model.status ?: 0)
        val statusColor = getStatusColorFor(model.status ?: 0)
        val statusTextColor = getStatusTextColorFor(model.status ?: 0)
        val campaignTitle = model.title ?: ""
        // The subtitle holds the product count as text, not a title; a missing count block gives
        // "0".
        val campaignSubTitle = "${model.products_count_info?.products_count ?: 0}"
        val campaignBudget = "${model.budget_info?.budget ?: 0}"
        val campaignBudgetUtilized = "${model.budget_info?.utilized_budget ?: 0}"
        // Each counter sums every stat entry and counts null fields as 0, so views of 10 and null
        // give "10"; a null list gives "0".
        val shows = "${model.campaign_stats?.sumOf { it.views ?: 0 } ?: 0}"
        val clicks = "${model.campaign_stats?.sumOf { it.clicks ?: 0 } ?: 0}"
        val orders = "${model.campaign_stats?.sumOf { it.orders_count ?: 0 } ?: 0}"
        val isOn = getIsOnFor(model.status ?: 0)
        // Amounts are added as Float and the decimal point becomes a comma: 12.5 plus 3.0 gives
        // "15,5", and a null list gives "0,0".
        val campaignSpentAmount = "${model.campaign_stats?.fold(0f) { acc, stat -> acc + (stat.amount ?: 0f) } ?: 0f}".replace(".", ",")

        return ProsaleCampaignViewModel(
            campaignID = campaignID,
            campaignType = campaignType,
            status = status,
            statusID = statusId,
            statusImage = statusImage,
            statusColor = statusColor,
            statusTextColor = statusTextColor,
            campaignTitle = campaignTitle,
            campaignSubTitle = campaignSubTitle,
            campaignBudget = campaignBudget,
            campaignBudgetUtilized = campaignBudgetUtilized,
            shows = shows,
            clicks = clicks,
            orders = orders,
            isOn = isOn,
            campaignSpentAmount = campaignSpentAmount
        )
    }

    private fun getStatusImageFor(int: Int):String {
       // Statuses 0, 1, 2 and 6 get the empty icon and 3 gets the done icon; every other value,
       // unknown ones included, gets the plain icon.
       return if (int == 0 || int == 1 || int == 2 || int == 6) {
            "icProsaleStatusIconEmpty"
        } else if (int == 3) {
            "icProsaleDoneIcon"
        } else {
            "icProsaleStatusIcon"
        }
    }

    private fun getStatusColorFor(int: Int):Color {
       return when (int) {
            // Status 3 is green here though its text is grey, and 7 shares the same light grey as
            // any unlisted status.
            0, 1, 2, 3, 8, 6 -> {
                Color(0, 176, 28, 255)
            }
            4 -> {
                Color(245, 74, 74, 255)
            }
            5 -> {
                Color(245, 192, 2, 255)
            }
            7 -> {
                Color(223, 225, 240, 255)
            }
            else -> {
                Color(223, 225, 240, 255)
            }
        }
    }

    private fun getStatusTextColorFor(int: Int):Color {
        return when (int) {
            0, 1, 2, 6, 8 -> {
                Color(0, 176, 28, 255)
            }
            3, 7 -> {
                Color(147, 148, 156, 255)
            }
            4 -> {
                Color(245, 74, 74, 255)
            }
            5 -> {
                Color(245, 192, 2, 255)
            }
            else -> {
                 Color(223, 225, 240, 255)
            }
        }
    }

    private fun getIsOnFor(int: Int): Boolean {
        return when (int) {
            // The on statuses 0, 1, 2, 6 and 8 are exactly those given green text; every other or
            // unknown value is off.
            0, 1, 2, 6, 8 -> {
                true
            }
            else -> {
                 false
            }
        }
    }
}
