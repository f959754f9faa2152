/*
 * Opens invoice details for links of the form .../cms/invoice/<digits> and passes the digits on as
 * an Int. The route is unavailable when the settings contain the company manager role, and
 * BaseRoteHandler then skips it.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole

class InvoiceDetailsRoute : DeepLinkRoute<UrlRoteData, Int>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: Int) {
        routerProxy.openInvoiceDetails(data)
    }

    override fun extractData(input: UrlRoteData): Int? {
        return extractInvoiceId(input.linkRow)
    }

    /**
     * settings may be null; isContainsRole is an extension called on the nullable value, so its
     * handling of null decides availability.
     */
    override fun isAvailable(settings: CompanySettings?): Boolean =
        !settings.isContainsRole(UserRole.COMPANY_MANAGER)

    private fun extractInvoiceId(url: String): Int? {
        val regex = Regex(DEEP_LINK_REGEX)
        val matchResult = regex.matchEntire(url)
        // Example: .../cms/invoice/42?x=1 gives 42. Digits beyond Int range make toIntOrNull
        // return null, so such a link does not match.
        return matchResult?.groupValues.orEmpty().getOrNull(1)?.toIntOrNull()
    }

    companion object {
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/invoice/(\\d+).*"
    }
}
