/*
 * Routes main-screen navigation in two ways: tab-like destinations move the shared NavController
 * inside the current activity, and the other destinations start a separate activity from the held
 * AppCompatActivity. Tab moves share one rule, built by createNavigationOptions. When the target
 * is not the current destination, the current entry is popped with its state saved, and any saved
 * state of the target is restored. Some routes do both steps: they first select a tab and then
 * open an activity above it.
 */
package com.zenrotia.ui.main.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.zenrotia.R
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.main.WebViewActivity
import com.zenrotia.ui.opinions.OpinionsActivity
import com.zenrotia.ui.payments.invoice.InvoicesActivity
import com.zenrotia.ui.prosalemanager.ProSaleManagerActivity
import com.zenrotia.utils.toast
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.feature.clients.NewClientsActivity
import ua.midanor.b2b.feature.clients.payload.ClientsBasePayload
import ua.midanor.b2b.feature.grades.GradeActivity
import ua.midanor.b2b.feature.settings.SettingsActivity
import ua.midanor.b2b.feature_notifications_center_kmm.core.viewed.MarkNotificationViewedProcessor
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload
import ua.midanor.b2b.feature_tariffs_kmm.TariffsActivity
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventSource
import ua.midanor.b2c.feature.chat.room.RoomLauncher
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload

internal class MainRouterProxyImpl(
    private val activity: AppCompatActivity,
    private val navigationController: NavController,
    private val notificationViewedProcessor: MarkNotificationViewedProcessor
) : MainRouterProxy {
    override fun openLoginScreen() {
    }

    override fun openOrderList() {
        // When orders is already current, it navigates without options, so nothing is popped.
        // Otherwise the tab-switch options apply: from goodsFragment, the goods entry is popped
        // with its state saved and the orders entry's saved state is restored.
        with(navigationController) {
            if (currentDestination?.id == R.id.ordersFragment) {
                navigate(R.id.ordersFragment)
            } else {
                navigate(R.id.ordersFragment, null, createNavigationOptions())
            }
        }
    }

    override fun openOrderDetails(orderId: Long) {
        val intent = OrderDetailsActivity.newIntent(
            context = activity,
            payload = OrderDetailsPayload.Details(orderId = orderId)
        )
        // Marks the order's notification as viewed before the screen opens, using the same id that
        // goes into the payload.
        notificationViewedProcessor.markOrderNotificationViewed(orderId)
        // With single-top, an OrderDetailsActivity already at the top of the task receives this
        // intent instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }

    override fun openNotifications() {
        with(navigationController) {
            navigate(R.id.notificationsCenterFragment)
        }
    }

    override fun openSettings() {
        val intent = SettingsActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    override fun openOpinionsList() {
        val intent = OpinionsActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    override fun openOpinionDetails() {
    }

    override fun openProductsList() {
        with(navigationController) {
            if (currentDestination?.id == R.id.goodsFragment) {
                navigate(R.id.goodsFragment)
            } else {
                navigate(R.id.goodsFragment, null, createNavigationOptions())
            }
        }
    }

    override fun openProductDetails(productId: Long) {
        val intent = ProductDetailsActivity.newIntent(
            context = activity,
            productId = productId
        )
        activity.startActivity(intent)
    }

    override fun openProSale() {
        val intent = ProSaleManagerActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    override fun openPaymentsTab() {
        with(navigationController) {
            if (currentDestination?.id == R.id.paymentsFragment) {
                navigate(R.id.paymentsFragment)
            } else {
                navigate(R.id.paymentsFragment, null, createNavigationOptions())
            }
        }
    }

    override fun openPackages() {
        val intent = TariffsActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    override fun openInvoicesList() {
        val intent = InvoicesActivity.newIntent(activity)
        activity.startActivity(intent)
    }

    override fun openInvoiceDetails(invoiceId: Int) {
        // The invoice id is passed to the intent as text, so 42 becomes "42".
        activity.startActivity(InvoicesActivity.newIntent(activity, invoiceId.toString()))
    }

    override fun openChatsList() {
        with(navigationController) {
            // Targets the same notifications center destination as openNotifications, but applies
            // the tab-switch options and an empty argument bundle when that destination is not
            // already current.
            if (currentDestination?.id == R.id.notificationsCenterFragment) {
                navigate(R.id.notificationsCenterFragment)
            } else {
                navigate(R.id.notificationsCenterFragment, bundleOf(), createNavigationOptions())
            }
        }
    }

    override fun openChatDetails(roomId: String) {
        // A new launcher is created on every call, and the payload tags the opened room with the
        // PUSH event source.
        RoomLauncher()
            .openRoom(
                context = activity,
                payload = RoomPayload.WithId(
                    roomId = roomId,
                    source = ChatPageEventSource.PUSH,
                )
            )
    }

    override fun openCustomUrl(url: String) {
        // The color and message are resolved before the call, so the callback passed to openUrl
        // only has to show the toast.
        val defaultColor = activity.getCompatColor(R.color.colorAccent)
        val errorMessage = activity.resources.getString(R.string.no_app_found)
        ChromeTabsUtils.openUrl(
            activity,
            url,
            defaultColor
        ) {
            activity.toast(errorMessage)
        }
    }

    override fun openProSalePay() {
        // The extra true argument is what sets this route apart from openProSale, which opens the
        // same activity without it.
        val intent = ProSaleManagerActivity.newIntent(activity, true)
        activity.startActivity(intent)
    }

    override fun openWebView(serviceId: String?, redirectUrl: String) {
        activity.startActivity(WebViewActivity.newIntent(activity, serviceId, redirectUrl))
    }

    override fun openClientList() {
        with(navigationController) {
            // Selects the store tab first and then starts the clients list above it, flagged as
            // external navigation, so the store tab is the one selected beneath the list.
            if (currentDestination?.id == R.id.storeFragment) {
                navigate(R.id.storeFragment)
            } else {
                navigate(R.id.storeFragment, bundleOf(), createNavigationOptions())
            }
        }
        activity.startActivity(
            NewClientsActivity.clientsListIntent(
                context = activity,
                payload = ClientsBasePayload.ClientsListPayload(isExternalNavigation = true)
            )
        )
    }

    override fun openGrades() {
        with(navigationController) {
            // Uses the same store-tab selection as openClientList, followed by the grades
            // activity.
            if (currentDestination?.id == R.id.storeFragment) {
                navigate(R.id.storeFragment)
            } else {
                navigate(R.id.storeFragment, bundleOf(), createNavigationOptions())
            }
        }
        activity.startActivity(GradeActivity.newIntent(activity))
    }

    /**
     * Pops up to the current destination inclusively with saveState true, and
     * setRestoreState(true) brings back any state saved earlier for the target. checkNotNull
     * throws IllegalStateException when the controller has no current destination.
     */
    private fun createNavigationOptions() = NavOptions.Builder()
        .setPopUpTo(checkNotNull(navigationController.currentDestination).id, true, true)
        .setRestoreState(true)
        .build()
}
