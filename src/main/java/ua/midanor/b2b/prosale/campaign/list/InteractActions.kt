package ua.midanor.b2b.prosale.campaign.list

import ua.midanor.b2b.core.Action

/**
 * Values stored in the state's action field to mark what a result concerns.
 */
enum class InteractActions : Action {
    CAMPAIGN_LIST,
    ENABLE_CAMPAIGN,
    DISABLE_CAMPAIGN,
    BUDGETS,
    OTHER_BUDGETS,
}
