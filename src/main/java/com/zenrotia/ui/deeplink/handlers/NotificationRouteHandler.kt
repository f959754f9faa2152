/*
 * Route handler for url route data that keeps the dispatch inherited from BaseRoteHandler
 * unchanged.
 */
package com.zenrotia.ui.deeplink.handlers

import com.zenrotia.ui.deeplink.base.BaseRoteHandler
import com.zenrotia.ui.deeplink.base.DeepLinkRoute
import com.zenrotia.ui.deeplink.base.NotificationRouteData
import com.zenrotia.ui.deeplink.base.UrlRoteData
import kotlinx.parcelize.Parcelize

class NotificationRouteHandler(
    routes: List<DeepLinkRoute<UrlRoteData, *>>
) : BaseRoteHandler<UrlRoteData>(routes) {
    /**
     * A parcelable data class holding the link, the interaction id and the company id, so it can
     * be passed between Android components.
     */
    @Parcelize
    data class Data(
        override val linkRow: String,
        override val interactionId: String,
        override val companyId: String,
    ) : NotificationRouteData
}
