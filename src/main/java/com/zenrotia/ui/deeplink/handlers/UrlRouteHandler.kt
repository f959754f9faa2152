/*
 * Uses the same inherited dispatch as the notification handler, but its data takes only a link and
 * a company id.
 */
package com.zenrotia.ui.deeplink.handlers

import com.zenrotia.ui.deeplink.base.BaseRoteHandler
import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.NotificationRouteData
import com.zenrotia.ui.deeplink.base.UrlRoteData
import kotlinx.parcelize.Parcelize

class UrlRouteHandler(
    routes: List<DeepLinkRoute<UrlRoteData, *>>
) : BaseRoteHandler<UrlRoteData>(routes) {
    /**
     * A plain class rather than a data class, so it has no generated copy, and equality compares
     * identity.
     */
    @Parcelize
    class Data(
        override val linkRow: String,
        override val companyId: String
    ) : NotificationRouteData {
        /**
         * Fixed to an empty string, so this class meets NotificationRouteData without taking an
         * interaction id.
         */
        override val interactionId: String
            get() = ""
    }
}
