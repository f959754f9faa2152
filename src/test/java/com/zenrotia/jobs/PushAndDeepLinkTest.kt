package com.zenrotia.jobs

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.zenrotia.R
import com.zenrotia.domain.service.fcm.AppFirebaseMessagingService
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.shows
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.typeInto
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.chats
import stubserver.goods
import stubserver.orders
import stubserver.paymentsStore
import stubserver.push
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView
import ua.midanor.b2b.feature_notifications_center_kmm.notifications.data.repository.NotificationsRepository

/** Push registration, typed and data pushes, deep links, notification centre, badges. */
@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkTest {

    private val server = StubBackend.server

    @Before
    fun setUp() {
        server.state.reset()
        server.state.push().reset()
        server.state.orders().reset()
        server.state.goods().reset()
        server.state.chats().reset()
        startContentProviders()
        // the user allows notifications when the main screen asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = stopKoin()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun signedInCompanyId(): Long = koin<CompanySettingsRepository>().getCompanyId()

    /** The text of the counter badge on the bottom tab at [index], or null when it is hidden. */
    private fun tabBadge(main: MainActivity, index: Int): String? {
        val item = (main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).getChildAt(0) as ViewGroup).getChildAt(index)
        return item.findViewById<TextView>(ua.midanor.b2b.core_ui.R.id.notificationBadgeTextView)
            ?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    /** What FCM hands the app: a message with a notification part (title) or data only. */
    private fun deliver(data: Map<String, String>, title: String? = null) {
        val bundle = Bundle()
        data.forEach { (k, v) -> bundle.putString(k, v) }
        if (title != null) {
            bundle.putString("gcm.n.e", "1")
            bundle.putString("gcm.n.title", title)
            bundle.putString("gcm.n.body", title)
        }
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(bundle))
    }

    private fun shown(title: String): Notification? {
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(nm).allNotifications.lastOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
    }

    /** The user taps the shown notification: the activity it names is started with its intent. */
    private fun tap(notification: Notification): MainActivity {
        val intent = shadowOf(notification.contentIntent).savedIntent
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun startedClass(main: MainActivity): String? {
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).peekNextStartedActivity()?.component?.className
    }

    private fun openedOrderId(intent: Intent?): Long? = intent?.extras?.let { b ->
        b.keySet().map { b.get(it) }.filterIsInstance<ua.midanor.b2b.feature_orders_kmm.details.presentation.models.OrderDetailsPayload.Details>()
            .firstOrNull()?.orderId
    }

    private fun extrasText(intent: Intent?): String =
        intent?.extras?.let { b -> b.keySet().joinToString { "$it=${b.get(it)}" } }.orEmpty()

    /** What FCM does once the app runs: it hands over the device's token; the app registers it with the server. */
    private fun fcmGivesToken(token: String = "fcm-token-1"): Boolean {
        Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onNewToken(token)
        return waitUntil {
            token in server.state.push().tokens(signedInCompanyId()) &&
                koin<ua.midanor.b2b.core.settings.domain.AppSettingsRepository>().getFirebaseToken() == token
        }
    }

    /** A new FCM token is registered with the server for the signed-in company. */
    @Test
    fun newTokenIsRegistered() {
        signedInMain(server)
        assertTrue(fcmGivesToken("fcm-token-g1"))
    }

    /** An order push is shown; tapping it opens that order and reports the click. */
    @Test
    fun orderPushOpensTheOrder() {
        signedInMain(server)
        fcmGivesToken()
        val company = signedInCompanyId()
        val order = server.state.orders().ordersOf(company).first()
        deliver(mapOf("order_id" to "${order.id}", "company_id" to "$company", "type" to "new_order", "es_interaction_id" to "i-g2"), title = "Нове замовлення")
        val notification = shown("Нове замовлення")!!
        val main = tap(notification)
        assertEquals(ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity::class.java.name, startedClass(main))
        assertEquals(order.id, openedOrderId(shadowOf(main).peekNextStartedActivity()))
        assertTrue(waitUntil { server.state.push().reports.any { it.pushType == "order" } })
    }

    /** A balance push opens the payments tab. */
    @Test
    fun balancePushOpensPayments() {
        signedInMain(server)
        deliver(mapOf("type" to "no_balance_sms_notification", "company_id" to "${signedInCompanyId()}"), title = "Баланс вичерпано")
        val main = tap(shown("Баланс вичерпано")!!)
        val nav = main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation)
        assertTrue(waitUntil { nav.selectedItemId == R.id.paymentsFragment })
    }

    /** Tapping the data push opens its link and reports the click. */
    @Test
    fun tappedDataPushOpensItsLink() {
        signedInMain(server)
        fcmGivesToken()
        val company = signedInCompanyId()
        val order = server.state.orders().ordersOf(company).first()
        deliver(
            mapOf(
                "es_link_raw" to "https://my.seller.example/cms/order/edit/${order.id}",
                "es_title" to "Нагадування", "es_content" to "Замовлення", "es_interaction_id" to "i-g3b", "company_id" to "$company",
            )
        )
        val main = tap(shown("Нагадування")!!)
        assertEquals(ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity::class.java.name, startedClass(main))
        assertTrue(waitUntil { server.state.push().reports.any { it.interactionId == "i-g3b" && it.action == "clicked" } })
    }

    /**
     * A data push about an order is counted on the centre's tab (with the seeded unread chat), listed under
     * Notifications, opens its order, and once seen is stored viewed and no longer counted.
     */
    @Test
    fun dataPushListedOpenedViewedAndCounted() {
        val main = signedInMain(server)
        val company = signedInCompanyId()
        val order = server.state.orders().ordersOf(company).first()
        assertTrue(waitUntil { tabBadge(main, 2) == "1" })
        // the company has a payment entity: the shop holds no notice and its tab no dot
        assertTrue(!shopDot(main))
        // only a push about an order (its link) or a chat is stored in the centre
        deliver(
            mapOf(
                "es_link_raw" to "https://my.seller.example/cms/order/edit/${order.id}",
                "es_title" to "Акція тижня", "es_content" to "Знижки на все", "es_interaction_id" to "i-g5", "company_id" to "$company",
            )
        )
        assertTrue(waitUntil { tabBadge(main, 2) == "2" })
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.notificationsCenterFragment
        tapNode(main, "tab1")
        assertTrue(shows(main, "Знижки на все"))
        tapNode(main, main.getString(ua.midanor.b2b.notifications_center_kmm.R.string.notification_order_action_button))
        assertEquals(ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity::class.java.name, startedClass(main))
        assertEquals(order.id, openedOrderId(shadowOf(main).peekNextStartedActivity()))
        // the centre marks the shown list viewed after 5 s
        assertTrue(waitUntil(15_000) { tabBadge(main, 2) == "1" })
        assertTrue(runBlocking { koin<NotificationsRepository>().getNotificationsList() }.single().isViewed)
    }

    /** What the host does with a link: resolves it by the merged manifest's filters and starts the screen found. */
    private fun openLink(link: Intent): MainActivity {
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo
        assertEquals(MainActivity::class.java.name, target?.name)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(link).setClassName(target!!.packageName, target.name)).setup().get()
    }

    private fun openLink(url: String): MainActivity = openLink(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))

    /** Links of the app's host and its Adjust scheme, tapped outside the app, open their order, invoice and chat room. */
    @Test
    fun linksOpenTheirScreens() {
        signedInMain(server)
        val company = signedInCompanyId()
        val order = server.state.orders().ordersOf(company).first()
        for (url in listOf("https://my.seller.example/cms/order/edit/${order.id}", "uapromb2b://cms/order/edit/${order.id}")) {
            val main = openLink(url)
            assertEquals(ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity::class.java.name, startedClass(main))
            assertEquals(order.id, openedOrderId(shadowOf(main).peekNextStartedActivity()))
        }
        val invoice = server.state.paymentsStore().of(company).invoices.first()
        val invoices = openLink("https://my.seller.example/cms/invoice/${invoice.id}")
        assertEquals(com.zenrotia.ui.payments.invoice.InvoicesActivity::class.java.name, startedClass(invoices))
        assertTrue(extrasText(shadowOf(invoices).peekNextStartedActivity()).contains("${invoice.id}"))
        val room = server.state.chats().rooms.first { it.companyId == company }
        val chat = openLink("https://my.seller.example/cms/chat/${room.id}")
        assertEquals(ua.midanor.b2c.feature.chat.room.RoomActivity::class.java.name, startedClass(chat))
        assertTrue(extrasText(shadowOf(chat).peekNextStartedActivity()).contains(room.id))
    }

    /** Deep links through the debug menu's link tester: a product link typed there reaches the app and opens the product. */
    @Test
    fun productLinkOpensTheProduct() {
        signedInMain(server)
        val product = server.state.goods().productsOf(signedInCompanyId()).first()
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val debug = shadowOf(nm).allNotifications.first {
            shadowOf(it.contentIntent).savedIntent.component?.className == com.zenrotia.ui.debug.DebugActivity::class.java.name
        }
        val menu = Robolectric.buildActivity(com.zenrotia.ui.debug.DebugActivity::class.java, shadowOf(debug.contentIntent).savedIntent).setup().get()
        tapNode(menu, "Deep Links")
        val tester = startNext(menu).get()
        typeInto(tester, "DeepLinkInputItem/PromTextField", "https://my.seller.example/cms/product/edit/${product.id}")
        tapNode(tester, "DeepLinkInputItem/PromButton")
        val main = openLink(shadowOf(tester).nextStartedActivity)
        assertEquals(com.zenrotia.ui.goods.product.ProductDetailsActivity::class.java.name, startedClass(main))
        assertTrue(extrasText(shadowOf(main).peekNextStartedActivity()).contains("${product.id}"))
    }

    /** A manager may not open an invoice link: refused with a message, nothing opens. */
    @Test
    fun managerIsRefusedAnInvoiceLink() {
        server.state.companies.forEach { it.members[server.state.owner.id] = mutableListOf("company_manager") }
        signedInMain(server)
        val main = openLink("https://my.seller.example/cms/invoice/1")
        assertTrue(shows(main, "Розділ недоступний для вашої ролі"))
        assertEquals(null, shadowOf(main).peekNextStartedActivity()?.component?.className?.takeIf { it.contains("Invoice") })
    }

    /** Whether the shop tab's dot shows. */
    private fun shopDot(main: MainActivity): Boolean {
        val item = (main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).getChildAt(0) as ViewGroup).getChildAt(4)
        return item.findViewById<View>(ua.midanor.b2b.core_ui.R.id.notificationBadgeEmptyView)?.visibility == View.VISIBLE
    }

    /** The shop tab's dot shows while the shop holds the payer-verification notice (BASE package, no payment entity, packages flag on). */
    @Test
    fun shopDotShowsTheVerificationNotice() {
        koin<FeatureToggle>().with(FeatureFlag.AndroidPackages) { isEnabled = true }
        server.state.companies.forEach { it.packageId = 100022; it.hasAnyPaymentEntity = false }
        val main = signedInMain(server)
        assertTrue(waitUntil { shopDot(main) })
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.storeFragment
        assertTrue(shows(main, "Підтвердіть номер телефону"))
    }
}
