/*
 * Routes company settings links to the settings screen, returning the matched link unchanged as
 * data.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy

class SettingsRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openSettings()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        return if (!Regex(DEEP_LINK_REGEX).matches(input.linkRow)) null
        else input
    }

    companion object {
        /**
         * Only settings/company matches; other settings paths make extractData return null.
         */
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/settings/company.*"
    }
}
