/*
 * Turns an invoice deep link into the invoices list screen. extractData passes the link through
 * unchanged when the whole string fits the invoice pattern, and navigateToRoute then opens the
 * list without reading it. isAvailable rejects the route for settings that contain the company
 * manager role.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole

class InvoicesListRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openInvoicesList()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        return if (!Regex(DEEP_LINK_REGEX).matches(input.linkRow)) null
        else input
    }

    override fun isAvailable(settings: CompanySettings?): Boolean {
        return !settings.isContainsRole(UserRole.COMPANY_MANAGER)
    }

    companion object {
        /**
         * Any suffix after invoice is accepted, so the bare path, sub-paths and query strings all
         * match.
         */
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/invoice.*"
    }
}
