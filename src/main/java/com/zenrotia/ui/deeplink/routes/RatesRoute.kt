/*
 * Opens the packages screen for tariff links, accepting both the tariffs path and the rates path.
 * The route is hidden when settings contain the company manager role.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole

class RatesRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openPackages()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        // Returns null only when the link fits neither pattern; a link matching either one, such
        // as .../cms/rates/x, is returned unchanged.
        return if (!Regex(DEEP_LINK_REGEX).matches(input.linkRow)
            && !Regex(DEEP_LINK_OLD_REGEX).matches(input.linkRow)
        ) {
            null
        } else {
            input
        }
    }

    override fun isAvailable(settings: CompanySettings?): Boolean {
        return !settings.isContainsRole(UserRole.COMPANY_MANAGER)
    }

    private companion object {
        const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/tariffs.*"
        /**
         * Second accepted path, checked alongside DEEP_LINK_REGEX.
         */
        const val DEEP_LINK_OLD_REGEX = "https?://my.seller.example/cms/rates.*"
    }
}
