/*
 * Registers two Koin singletons that map incoming links to screens: one handler for URL links and
 * one for notification links, each built with its own fixed list of route objects. Each `single`
 * block creates its own route instances, so the two handlers never share route objects. The lists
 * overlap but differ: only the URL handler has `GradesRoute`, and only the notification handler
 * has `ChatListRoute` and `CustomUrlRoute`.
 */
package com.zenrotia.di

import com.zenrotia.ui.deeplink.handlers.NotificationRouteHandler
import com.zenrotia.ui.deeplink.handlers.UrlRouteHandler
import com.zenrotia.ui.deeplink.routes.ChatDetailsRoute
import com.zenrotia.ui.deeplink.routes.ChatListRoute
import com.zenrotia.ui.deeplink.routes.ClientListRoute
import com.zenrotia.ui.deeplink.routes.CustomUrlRoute
import com.zenrotia.ui.deeplink.routes.GradesRoute
import com.zenrotia.ui.deeplink.routes.InvoiceDetailsRoute
import com.zenrotia.ui.deeplink.routes.InvoicesListRoute
import com.zenrotia.ui.deeplink.routes.NotificationRoute
import com.zenrotia.ui.deeplink.routes.OpinionsListRoute
import com.zenrotia.ui.deeplink.routes.OrderDetailsRoute
import com.zenrotia.ui.deeplink.routes.OrderListRoute
import com.zenrotia.ui.deeplink.routes.ProSalePayRoute
import com.zenrotia.ui.deeplink.routes.ProSaleRoute
import com.zenrotia.ui.deeplink.routes.ProductDetailsRoute
import com.zenrotia.ui.deeplink.routes.ProductsListRoute
import com.zenrotia.ui.deeplink.routes.RatesRoute
import com.zenrotia.ui.deeplink.routes.SettingsRoute

import org.koin.dsl.module

/**
 * Each `single` is keyed by the type its lambda returns, so consumers resolve these as
 * `get<UrlRouteHandler>()` and `get<NotificationRouteHandler>()`.
 */
val deepLinkModule = module {
    single {

        // Holds 15 routes. A screen that should open from a URL link needs its route added here,
        // as well as in the notification list if it should open from notifications too.
        return@single UrlRouteHandler(
            listOf(
                ClientListRoute(),
                OrderDetailsRoute(),
                InvoiceDetailsRoute(),
                ProductDetailsRoute(),
                ChatDetailsRoute(),
                OrderListRoute(),
                NotificationRoute(),
                SettingsRoute(),
                OpinionsListRoute(),
                ProductsListRoute(),
                ProSalePayRoute(),
                ProSaleRoute(),
                RatesRoute(),
                InvoicesListRoute(),
                GradesRoute()
            )
        )
    }
    single {
        // Holds 16 routes. The order differs from the URL list, so keep entries consistent when
        // editing both lists.
        return@single NotificationRouteHandler(
            listOf(
                ClientListRoute(),
                OrderDetailsRoute(),
                ChatDetailsRoute(),
                ProductDetailsRoute(),
                InvoiceDetailsRoute(),
                NotificationRoute(),
                SettingsRoute(),
                OpinionsListRoute(),
                ProductsListRoute(),
                ProSaleRoute(),
                RatesRoute(),
                InvoicesListRoute(),
                ChatListRoute(),
                ProSalePayRoute(),
                OrderListRoute(),
                CustomUrlRoute()
            )
        )
    }
}
