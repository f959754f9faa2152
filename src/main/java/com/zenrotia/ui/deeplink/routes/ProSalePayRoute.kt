/*
 * Sends prosale payment links to the pay screen, passing the matched link through unchanged.
 * isAvailable is the negation of isRoleManagerOrOwnersFreePackage, so the route is hidden whenever
 * that check holds.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.isRoleManagerOrOwnersFreePackage

class ProSalePayRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openProSalePay()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        return if (!Regex(DEEP_LINK_REGEX).matches(input.linkRow)) null
        else input
    }

    /**
     * Returns false whenever isRoleManagerOrOwnersFreePackage reports true for the settings, which
     * may be null.
     */
    override fun isAvailable(settings: CompanySettings?): Boolean {
        return !settings.isRoleManagerOrOwnersFreePackage()
    }

    companion object {
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/prosale/pay.*"
    }
}
