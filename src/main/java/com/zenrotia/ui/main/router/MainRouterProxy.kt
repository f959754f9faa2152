/*
 * Declares the navigation actions the main screen offers, one method per destination with its id
 * as a parameter, and a factory that builds the implementation from an activity, its navigation
 * controller and a processor that marks notifications as viewed.
 */
package com.zenrotia.ui.main.router

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import ua.midanor.b2b.feature_notifications_center_kmm.core.viewed.MarkNotificationViewedProcessor

interface MainRouterProxy {
    fun openOrderList()

    fun openOrderDetails(orderId: Long)

    fun openNotifications()

    fun openSettings()

    fun openOpinionsList()

    fun openOpinionDetails()

    fun openProductsList()

    fun openProductDetails(productId: Long)

    fun openProSale()

    fun openPackages()

    fun openPaymentsTab()

    fun openInvoicesList()

    fun openInvoiceDetails(invoiceId: Int)

    fun openChatsList()

    fun openChatDetails(roomId: String)

    fun openCustomUrl(url: String)

    fun openProSalePay()

    fun openWebView(serviceId: String?, redirectUrl: String)

    fun openLoginScreen()

    fun openClientList()

    fun openGrades()
}

/**
 * Returns the interface type, so callers never depend on the internal implementation class.
 */
fun createMainDeepLinkRouterProxy(
    activity: AppCompatActivity,
    navigationController: NavController,
    notificationViewedProcessor: MarkNotificationViewedProcessor
): MainRouterProxy = MainRouterProxyImpl(
    activity = activity,
    navigationController = navigationController,
    notificationViewedProcessor = notificationViewedProcessor
)
