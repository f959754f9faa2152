/*
 * Parses a product id from a product edit link and opens that product's details. extractData
 * delegates to extractProductId, and the route is withheld when settings contain the company
 * manager role.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole

class ProductDetailsRoute : DeepLinkRoute<UrlRoteData, Long>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: Long) {
        routerProxy.openProductDetails(data)
    }

    override fun extractData(input: UrlRoteData): Long? {
        return extractProductId(input.linkRow)
    }

    private fun extractProductId(url: String): Long? {
        val regex = Regex(DEEP_LINK_REGEX)
        val matchResult = regex.matchEntire(url)
        // For .../cms/product/edit/123abc the greedy digit group takes 123; digits beyond Long
        // range make toLongOrNull return null, as does a link that does not match.
        return matchResult?.groupValues?.getOrNull(1)?.toLongOrNull()
    }

    override fun isAvailable(settings: CompanySettings?): Boolean {
        return !settings.isContainsRole(UserRole.COMPANY_MANAGER)
    }

    companion object {
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/product/edit/(\\d+).*"
    }
}
