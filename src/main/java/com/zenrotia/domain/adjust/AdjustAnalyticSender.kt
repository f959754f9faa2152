/*
 * Turns an incoming deep link into at most one Adjust event and tags that event with the current
 * company id. The first handler whose canHandle accepts the link decides which event is sent.
 * Nothing is sent when no handler matches, when the handler is not one of the three known types,
 * or when company settings are missing.
 */
package com.zenrotia.domain.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zenrotia.domain.adjust.handlers.ChatDetailsHandler
import com.zenrotia.domain.adjust.handlers.OrderDetailsHandler
import com.zenrotia.domain.adjust.handlers.OrderListHandler
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

class AdjustAnalyticSender(
    private val companySettingsRepository: CompanySettingsRepository,
    private val handlers: List<AdjustLinkHandler>
) {

    fun handleLink(deeplink: String) {
        // Because firstOrNull takes the first match, list order decides the event. A link like
        // /cms/order/edit/7 contains both "/cms/order" and "cms/order/edit", so it is tracked as
        // an order-list landing if OrderListHandler comes first.
        val handler = handlers.firstOrNull { it.canHandle(deeplink) }
        // With no else branch, a null handler or any other AdjustLinkHandler type sends nothing.
        when (handler) {
            is OrderListHandler -> sendOrderListEvent()
            is OrderDetailsHandler -> sendOrderDetailsEvent()
            is ChatDetailsHandler -> sendChatDetailsEvent()
        }
    }

    private fun sendOrderListEvent() {
        // Returns without tracking when no company settings are stored; the two send methods below
        // use the same guard.
        val companySettings = companySettingsRepository.companySettings() ?: return
        val companyId = companySettings.companyId
        val adjustEvent = AdjustEvent(LANDING_ORDERS_LIST).apply {
            addPartnerParameter(PARAM_COMPANY_ID, companyId.toString())
        }
        Adjust.trackEvent(adjustEvent)
    }

    private fun sendOrderDetailsEvent() {
        val companySettings = companySettingsRepository.companySettings() ?: return
        val companyId = companySettings.companyId
        val adjustEvent = AdjustEvent(LANDING_ORDER_DETAILS).apply {
            addPartnerParameter(PARAM_COMPANY_ID, companyId.toString())
        }
        Adjust.trackEvent(adjustEvent)
    }

    private fun sendChatDetailsEvent() {
        val companySettings = companySettingsRepository.companySettings() ?: return
        val companyId = companySettings.companyId
        val adjustEvent = AdjustEvent(LANDING_CHAT_DETAILS).apply {
            addPartnerParameter(PARAM_COMPANY_ID, companyId.toString())
        }
        Adjust.trackEvent(adjustEvent)
    }

    companion object {
        private const val PARAM_COMPANY_ID = "company_id"
        private const val LANDING_ORDERS_LIST = "uj7ud6"
        private const val LANDING_ORDER_DETAILS = "yeswrb"
        private const val LANDING_CHAT_DETAILS = "ox44xx"
    }
}
