/*
 * Base for one deep-link target. extractData pulls a typed payload from the input, with null
 * meaning no match, and tryNavigateToRoute navigates with that payload. It reports true only when
 * a payload was found.
 */
package com.zenrotia.ui.deeplink.base

import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings

abstract class DeepLinkRoute<HandledType, Data> {

    fun tryNavigateToRoute(routerProxy: MainRouterProxy, input: HandledType): Boolean {
        val data = extractData(input)
        return if (data != null) {
            navigateToRoute(routerProxy, data)
            true
        } else {
            false
        }
    }

    abstract fun extractData(input: HandledType): Data?

    abstract fun navigateToRoute(routerProxy: MainRouterProxy, data: Data)

    /**
     * Routes that do not override this are available under any settings, including null.
     */
    open fun isAvailable(settings: CompanySettings?): Boolean {
        return true
    }
}
