/*
 * Hands an input to the first route, in list order, whose extractData returns non-null and whose
 * isAvailable accepts the company settings. That route navigates, and its result is returned.
 * doOnNavigate runs before navigation and doOnSuccess runs only after a true result.
 * doIfUnavailable runs only when no route qualifies.
 */
package com.zenrotia.ui.deeplink.base

import com.zenrotia.ui.main.router.MainRouterProxy
import ua.midanor.b2b.core.settings.domain.models.CompanySettings

abstract class BaseRoteHandler<HandledType>(private val rotes: List<DeepLinkRoute<HandledType, *>>) {

    fun handleRoute(
        routerProxy: MainRouterProxy,
        data: HandledType,
        companySettings: CompanySettings?,
        doOnSuccess: (() -> Unit)? = null,
        doOnNavigate: (() -> Unit)? = null,
        doIfUnavailable: (() -> Unit)? = null
    ): Boolean {
        // The loop returns at the first qualifying route even if its navigation returns false, so
        // later routes are never tried. List order therefore sets priority, and extractData runs
        // again inside tryNavigateToRoute.
        rotes.forEach { route ->
            if (route.extractData(data) != null && route.isAvailable(companySettings)) {
                doOnNavigate?.invoke()
                val result = route.tryNavigateToRoute(routerProxy, data)
                if (result) {
                    doOnSuccess?.invoke()
                }
                return result
            }
        }

        doIfUnavailable?.invoke()
        return false
    }
}
