/*
 * Declares a Koin module with two factory definitions. The first assembles the notification push
 * types into a list and hands it to NotificationCloudMessageHandler. The second assembles the
 * route types into a separate list and hands it to NotificationPushRouteHandler. Neither factory
 * resolves other Koin definitions, and the two lists are built independently of each other.
 */
package com.zenrotia.di

import com.zenrotia.push.notification.BalancesNotificationPush
import com.zenrotia.push.notification.ChatDetailsNotificationPush
import com.zenrotia.push.notification.CustomWithUrlNotificationPush
import com.zenrotia.push.notification.InvoiceDetailsNotificationPush
import com.zenrotia.push.notification.MerchantIrreducibleBalanceNotificationPush
import com.zenrotia.push.notification.MerchantUnpaidDebtNotificationPush
import com.zenrotia.push.notification.MerchantUnprocessedOrders
import com.zenrotia.push.notification.MerchantUnprocessedOrdersNotificationPush
import com.zenrotia.push.notification.NotificationCloudMessageHandler
import com.zenrotia.push.notification.OrderDetailsNotificationPush
import com.zenrotia.push.notification.base.BaseNotificationPush
import com.zenrotia.push.notification.routes.BalancesNotificationPushRoute
import com.zenrotia.push.notification.routes.ChatDetailsNotificationPushRoute
import com.zenrotia.push.notification.routes.CustomWithUrlNotificationPushRoute
import com.zenrotia.push.notification.routes.InvoiceDetailsNotificationPushRoute
import com.zenrotia.push.notification.routes.MerchantIrreducibleBalanceNotificationRoute
import com.zenrotia.push.notification.routes.MerchantUnprocessedOrdersNotificationPushRoute
import com.zenrotia.push.notification.routes.NotificationPushRouteHandler
import com.zenrotia.push.notification.routes.OrderDetailsNotificationPushRoute
import com.zenrotia.push.notification.routes.base.BaseNotificationPushRoute
import org.koin.dsl.module

val legacyPushModule = module {
    // This is a factory rather than a single, so each injection of NotificationCloudMessageHandler
    // gets a new handler built over freshly constructed push instances that are not shared between
    // consumers.
    factory {
        // The star projection lets push types with different type arguments share one list, and
        // the explicit element type keeps the list typed as the base class.
        val baseNotificationPush = listOf<BaseNotificationPush<*>>(
            BalancesNotificationPush(),
            ChatDetailsNotificationPush(),
            CustomWithUrlNotificationPush(),
            InvoiceDetailsNotificationPush(),
            MerchantIrreducibleBalanceNotificationPush(),
            MerchantUnpaidDebtNotificationPush(),
            MerchantUnprocessedOrdersNotificationPush(),
            OrderDetailsNotificationPush(),
            MerchantUnprocessedOrders()
        )

        NotificationCloudMessageHandler(baseNotificationPush)
    }

    // This is also a factory, so every resolution creates new route objects, and the route list
    // keeps its own instances and membership apart from the push list above.
    factory {
        val baseNotificationPushRoutes = listOf<BaseNotificationPushRoute<*>>(
            BalancesNotificationPushRoute(),
            CustomWithUrlNotificationPushRoute(),
            InvoiceDetailsNotificationPushRoute(),
            MerchantIrreducibleBalanceNotificationRoute(),
            MerchantUnprocessedOrdersNotificationPushRoute(),
            OrderDetailsNotificationPushRoute(),
            ChatDetailsNotificationPushRoute()
        )

        NotificationPushRouteHandler(baseNotificationPushRoutes)
    }
}
