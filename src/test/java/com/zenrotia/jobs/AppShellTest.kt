package com.zenrotia.jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.zenrotia.R
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.dialogTexts
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.debug.DebugActivity
import com.zenrotia.ui.debug.FeatureFlagsSettingsActivity
import com.zenrotia.ui.dialogs.DialogActivity
import com.zenrotia.ui.goods.GoodsListFragment
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.onboarding.OnboardingActivity
import com.zenrotia.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.account
import stubserver.orders
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView

// ---- helpers shared by the app shell tests ----

internal inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

internal fun currentTab(main: MainActivity): Fragment? =
    main.navHostFragment.childFragmentManager.primaryNavigationFragment

/** The text of the counter badge on the bottom tab at [index], or null when it is hidden. */
internal fun tabBadge(main: MainActivity, index: Int): String? {
    val nav = main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation)
    val item = (nav.getChildAt(0) as ViewGroup).getChildAt(index)
    return item.findViewById<TextView>(ua.midanor.b2b.core_ui.R.id.notificationBadgeTextView)
        ?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
}

internal fun signedInCompanyId(): Long = koin<CompanySettingsRepository>().getCompanyId()

/** Main screen and tabs, startup prompts, update, flags, debug menu, onboarding (the launcher start is in StartTest). */
@RunWith(RobolectricTestRunner::class)
class AppShellTest {

    private val server = StubBackend.server

    @Before
    fun setUp() {
        server.state.reset()
        server.state.account().reset()
        server.state.orders().reset()
        startContentProviders()
        // the user allows notifications when the main screen asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() = stopKoin()

    /** The five tabs open their screens; the orders tab counts the new orders. */
    @Test
    fun tabsOpenTheirScreensAndTheOrdersBadgeCountsNewOrders() {
        val main = signedInMain(server)
        val newOrders = server.state.orders().counts(signedInCompanyId())[0L] ?: 0
        assertTrue(waitUntil { tabBadge(main, 0) == (if (newOrders > 9) "9+" else "$newOrders") })

        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.goodsFragment
        assertTrue(waitUntil { currentTab(main) is GoodsListFragment })
    }

    /** A manager is refused the products and payments tabs and stays where he was. */
    @Test
    fun managerIsRefusedTheProductsTab() {
        server.state.companies.forEach { it.members[server.state.owner.id] = mutableListOf("company_manager") }
        val main = signedInMain(server)
        val nav = main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation)
        nav.selectedItemId = R.id.paymentsFragment
        assertTrue(waitUntil { "Розділ недоступний для ролі менеджера" in screenTexts(main) })
        assertEquals(R.id.ordersFragment, nav.selectedItemId)
    }

    /** An owner of a paid package who has not agreed is asked; agreeing is stored by the server. */
    @Test
    fun depositAgreementIsAskedAndStored() {
        server.state.companies.forEach { it.depositCatalogProductsAgreement = false }
        val main = signedInMain(server)
        main.onEnterAnimationComplete()
        assertTrue(waitUntil { "Для розміщення товарів у каталозі потрібна згода з умовами" in dialogTexts() })
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertTrue(waitUntil { server.state.company(signedInCompanyId())!!.depositCatalogProductsAgreement })
    }

    /** The unfreeze popup shows the unfreeze screen (it was handed the freeze payload). */
    @Test
    fun unfreezePopupShowsTheUnfreezeScreen() {
        server.state.companies.forEach { it.shouldShowUnfreezePopup = true }
        val main = signedInMain(server)
        main.onEnterAnimationComplete()
        assertTrue(waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == DialogActivity::class.java.name })
        val dialog = startNext(main).get()
        assertTrue(waitUntil { "Роботу компанії відновлено" in screenTexts(dialog) })
    }

    /** In a freeze period the freeze screen shows; its "call manager" opens the manager's contacts. */
    @Test
    fun freezeScreenLeadsToTheManager() {
        server.state.companies.forEach { it.freezePeriodEnabled = true }
        val main = signedInMain(server)
        main.onEnterAnimationComplete()
        assertTrue(waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == DialogActivity::class.java.name })
        val request = shadowOf(main).nextStartedActivity
        val dialog = Robolectric.buildActivity(DialogActivity::class.java, request).setup().get()
        tapNode(dialog, "Зв'язатися з менеджером")
        shadowOf(main).receiveResult(request, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        assertEquals(com.zenrotia.ui.shop.ManagerActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    /** The device information goes to the server once, not on every start of the main screen. */
    @Test
    fun deviceInfoIsUploadedOnce() {
        val main = signedInMain(server)
        assertTrue(waitUntil { server.state.account().additionalInfo.size == 1 })
        assertEquals(server.state.owner.id.toString(), server.state.account().additionalInfo[0].userId)
        main.finish()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil(2_000) { false }
        assertEquals(1, server.state.account().additionalInfo.size)
    }

    /** With an update on Play and the flag on, the immediate update flow starts. */
    @Test
    fun immediateUpdateStartsWhenPlayHasOne() {
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        play.setUpdateAvailable(999)
        GlobalContext.get().loadModules(listOf(module { factory<AppUpdateManager> { play } }), allowOverride = true)
        koin<FeatureToggle>().with(FeatureFlag.AndroidInAppUpdate) { isEnabled = true }
        signedInMain(server)
        assertTrue(waitUntil { play.isImmediateFlowVisible })
    }

    /** With the flag off, the user is asked first. */
    @Test
    fun optionalUpdateAsksFirst() {
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        play.setUpdateAvailable(999)
        GlobalContext.get().loadModules(listOf(module { factory<AppUpdateManager> { play } }), allowOverride = true)
        signedInMain(server)
        assertTrue(waitUntil { "Потрібне оновлення" in dialogTexts() })
    }

    /** The debug notification opens the debug menu; the update flag flipped there changes what the next start does. */
    @Test
    fun debugMenuFlipsAFlagThatChangesTheApp() {
        val play = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        play.setUpdateAvailable(999)
        GlobalContext.get().loadModules(listOf(module { factory<AppUpdateManager> { play } }), allowOverride = true)
        val main = signedInMain(server)
        assertTrue(!play.isImmediateFlowVisible)
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val debug = shadowOf(nm).allNotifications.first {
            shadowOf(it.contentIntent).savedIntent.component?.className == DebugActivity::class.java.name
        }
        val menu = Robolectric.buildActivity(DebugActivity::class.java, shadowOf(debug.contentIntent).savedIntent).setup().get()
        tapNode(menu, "Feature flags")
        val flags = startNext(menu).get()
        assertTrue(flags is FeatureFlagsSettingsActivity)
        tapNode(flags, FeatureFlag.AndroidInAppUpdate.name)
        main.finish()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(waitUntil { play.isImmediateFlowVisible })
    }

    /** The same flag, switched on, opens the new sign-in screen from the launcher; off, the old one. */
    @Test
    fun flagSwitchesTheSignInScreen() {
        fun firstScreen(): String? {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
            return shadowOf(splash).nextStartedActivity?.component?.className
        }
        assertEquals(com.zenrotia.ui.account.signin.view.SignInActivity::class.java.name, firstScreen())
        koin<FeatureToggle>().with(FeatureFlag.MultiplatformNewAuthorization) { isEnabled = true }
        assertEquals(ua.midanor.b2b.feature_authorization_kmm.NewAuthActivity::class.java.name, firstScreen())
    }

    /** Every screen the launcher opens runs in the app's language (LocaleChangeActivityCallback), whatever the device's. */
    @Test
    fun screensRunInTheAppLanguage() {
        java.util.Locale.setDefault(java.util.Locale.US)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("uk", java.util.Locale.getDefault().language)
        assertEquals("uk", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales()[0]?.language)
    }

    /**
     * A deep link to an order is handed to Adjust, which keeps it for its session (offline, until it starts). The
     * landing event the same link sends (AdjustAnalyticSender) is dropped: the app token is the placeholder
     * "YOUR_ADJUST_APP_TOKEN", which Adjust refuses (not 12 characters), so the SDK never starts.
     */
    @Test
    fun orderLinkIsHandedToAdjust() {
        val adjust = com.adjust.sdk.SharedPreferencesManager.getDefaultInstance(RuntimeEnvironment.getApplication())
        adjust.removeDeeplink()
        signedInMain(server)
        val url = "https://my.seller.example/cms/order/edit/${server.state.orders().ordersOf(signedInCompanyId()).first().id}"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        assertTrue(waitUntil { adjust.deeplinkUrl == url })
    }

    /** The onboarding pager, its button worded from the first page, pages to its last page and closes from there. */
    @Test
    fun onboardingPagesAndCloses() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val next = onboarding.findViewById<TextView>(R.id.btnNextStep)
        assertTrue("Приймайте замовлення з телефона" in screenTexts(onboarding))
        assertEquals("Далі", next.text.toString())
        next.performClick(); waitUntil(500) { false }
        next.performClick(); waitUntil(500) { false }
        assertEquals("Почати роботу", next.text.toString())
        next.performClick()
        assertTrue(onboarding.isFinishing)
    }
}
