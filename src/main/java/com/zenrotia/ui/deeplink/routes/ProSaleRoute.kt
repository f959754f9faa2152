/*
 * Sends prosale links to the prosale screen, returning the matched link unchanged and hiding the
 * route when isRoleManagerOrOwnersFreePackage holds for the settings.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.isRoleManagerOrOwnersFreePackage

class ProSaleRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openProSale()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        return if (!Regex(DEEP_LINK_REGEX).matches(input.linkRow)) null
        else input
    }

    override fun isAvailable(settings: CompanySettings?): Boolean {
        return !settings.isRoleManagerOrOwnersFreePackage()
    }

    companion object {
        /**
         * The prosale prefix plus open suffix also matches prosale/pay links, so both this route
         * and ProSalePayRoute accept them.
         */
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/prosale.*"
    }
}
