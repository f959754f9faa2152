/*
 * Maps a notifications deep link to the notifications screen; the link itself is the extracted
 * data, and navigation ignores its contents.
 */
package com.zenrotia.ui.deeplink.routes

import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.UrlRoteData
import com.zenrotia.ui.main.router.MainRouterProxy

class NotificationRoute : DeepLinkRoute<UrlRoteData, UrlRoteData>() {

    override fun navigateToRoute(routerProxy: MainRouterProxy, data: UrlRoteData) {
        routerProxy.openNotifications()
    }

    override fun extractData(input: UrlRoteData): UrlRoteData? {
        // matches needs the whole link to fit the pattern, so a link with a different scheme, host
        // or path returns null.
        return if (!Regex(DEEP_LINK_REGEX).matches(input.linkRow)) null
        else input
    }


    companion object {
        private const val DEEP_LINK_REGEX = "https?://my.seller.example/cms/notifications.*"
    }
}
