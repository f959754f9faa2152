/*
 * Opens the products list for links under cms/product, passing the link through as data, unless
 * settings contain the company manager role.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole

class ProductsListRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openProductsList()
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
         * Matches any path beginning with product, which includes edit links such as
         * .../cms/product/edit/7 and also paths like products.
         */
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/product.*"
    }
}
