/*
 * Hosts the app's main screen: a bottom navigation bar over a NavHostFragment, plus routing for
 * deep links, push notification taps and one-off dialogs pushed by MainViewModel. Intents are
 * routed both on creation and in onNewIntent through the same steps: push route data is checked
 * first, then a URL in the intent data, and a data-push extra only if no URL was routed. Dialog
 * events from the view model are held in doOnEnterAnimationComplete until the window's enter
 * animation has finished, then run once and cleared. Badge counters, tab switches requested by
 * other screens, and logout requests all act on this activity's views or services.
 */
package com.zenrotia.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.adjust.sdk.Adjust
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.zenrotia.R
import com.zenrotia.databinding.ActivityMainBinding
import com.zenrotia.domain.adjust.AdjustAnalyticSender
import com.zenrotia.push.notification.base.NotificationPushRouteData
import com.zenrotia.push.notification.routes.NotificationPushRouteHandler
import com.zenrotia.push.worker.EsNotificationStatusWorker
import com.zenrotia.push.worker.NotificationStatus
import com.zenrotia.ui.account.packages.FeaturePackagesActivity
import com.zenrotia.ui.appupdate.UpdateManager
import com.zenrotia.ui.deeplink.AdjustMapper
import com.zenrotia.ui.deeplink.base.NotificationRouteData
import com.zenrotia.ui.deeplink.handlers.NotificationRouteHandler
import com.zenrotia.ui.deeplink.handlers.UrlRouteHandler
import com.zenrotia.ui.dialogs.CallToManagerAction
import com.zenrotia.ui.dialogs.DialogActivity
import com.zenrotia.ui.dialogs.DialogResult
import com.zenrotia.ui.dialogs.main.CreditLimitAgreementDialog
import com.zenrotia.ui.dialogs.main.DepositCatalogProductsAgreementDialog
import com.zenrotia.ui.main.router.MainRouterProxy
import com.zenrotia.ui.main.router.createMainDeepLinkRouterProxy
import com.zenrotia.ui.shop.ManagerActivity
import com.zenrotia.utils.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ua.midanor.b2b.core.logout.LogOutService
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core.utils.SystemUtils
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.core_ui.extensions.lazyNotSync
import ua.midanor.b2b.core_ui.navigation.BottomNavigationTabs
import ua.midanor.b2b.feature.base_package.offer.domain.OfferInfo
import ua.midanor.b2b.feature_notifications_center_kmm.core.viewed.MarkNotificationViewedProcessor

class MainActivity : BaseBindingActivity<ActivityMainBinding>(
    ActivityMainBinding::inflate
), OpenTabListener, LogOutListener {

    /**
     * Set once the enter animation ends and never reset, so dialog events that arrive later are
     * shown at once instead of waiting for onEnterAnimationComplete.
     */
    private var isEnterAnimationCompleted = false

    private val featureToggle: FeatureToggle by inject()
    private val notificationViewedProcessor: MarkNotificationViewedProcessor by inject()
    private val logOutService: LogOutService by inject()

    val navHostFragment by lazyNotSync {
        supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    /**
     * The graph is set inside this initializer, so whichever code first reads navController
     * (setupNavigation in onCreate) also loads the navigation graph.
     */
    private val navController by lazyNotSync {
        navHostFragment.navController
            .apply {
                setGraph(R.navigation.app_navigation_graph)
            }
    }

    private val viewModel: MainViewModel by viewModel()
    private val updateManager by inject<UpdateManager> { parametersOf(this@MainActivity) }

    private val routeHandler: NotificationPushRouteHandler by inject()

    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val appSettingsRepository: AppSettingsRepository by inject()

    private val urlRouteHandler: UrlRouteHandler by inject()

    private val notificationRouteHandler: NotificationRouteHandler by inject()

    private val adjustAnalytics: AdjustAnalyticSender by inject()

    /**
     * Shows the manager screen only when the freeze dialog ends with RESULT_OK and its
     * "RESULT_ARG" extra is a CallToManagerAction; a cancel or any other result does nothing.
     */
    private val companyFreezeDialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult

            if (result.data?.getParcelableExtraSupport("RESULT_ARG", DialogResult::class.java) is CallToManagerAction) {
                navigateToManagerScreen()
            }
        }

    /**
     * The check is inverted: a successful phone verification does nothing, while any other result,
     * such as the user backing out, logs the user out.
     */
    private val requestVerifyPhoneActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) return@registerForActivityResult

        logOut()
    }

    /**
     * Holds the pending dialog action set by the dialogs flow. It starts as a no-op and is reset
     * to a no-op after a dialog is shown, so a repeated call never opens the same dialog twice.
     */
    private var doOnEnterAnimationComplete: () -> Unit = {}

    /**
     * Routes a new intent delivered to the running activity in the same order as onCreate, so a
     * tap on a notification or link while the app is open is handled too.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkPushRouteData(intent)
        processingLink(createMainDeepLinkRouterProxy(this, navController, notificationViewedProcessor), intent)
    }

    /**
     * Order matters: setupNavigation must run before the routing calls, because both build a
     * router proxy on navController, and the first read of navController is what sets the graph.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigation()
        viewModel.init()
        updateManager.checkAppUpdate()
        FirebaseApp.initializeApp(this)
        checkPushRouteData(intent)
        processingLink(createMainDeepLinkRouterProxy(this, navController, notificationViewedProcessor), intent)
        observeFlows()
        initDarkMode()

        requestNotificationPermissions { granted ->
            if (granted) {
                showDebugMenuNotification()
            }
        }
    }

    /**
     * Runs a dialog event that arrived before the animation ended. If no event has arrived yet, it
     * runs the empty default.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        isEnterAnimationCompleted = true

        doOnEnterAnimationComplete()
    }

    /**
     * When the AndroidDarkTheme flag is disabled, light mode is forced whatever the user chose.
     * Otherwise the stored DarkMode is mapped to the matching AppCompat night mode, and that mode
     * applies to the whole process.
     */
    private fun initDarkMode() {
        if (featureToggle.isDisabled(FeatureFlag.AndroidDarkTheme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            return
        }
        val darkMode = when (appSettingsRepository.getDarkMode()) {
            DarkMode.AUTO -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            DarkMode.DAY -> AppCompatDelegate.MODE_NIGHT_NO
            DarkMode.NIGHT -> AppCompatDelegate.MODE_NIGHT_YES
        }
        AppCompatDelegate.setDefaultNightMode(darkMode)
    }

    override fun logOut() {
        // Runs in lifecycleScope, so the logout coroutine is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            logOutService.logOut(this@MainActivity)
        }
    }

    /**
     * Legacy result path kept for UpdateManager. Note that handleResult takes resultCode first and
     * requestCode second.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateManager.handleResult(resultCode, requestCode)
    }

    override fun openPayments() {
        // Changing selectedItemId goes through the listener installed in setupNavigation, so for a
        // company manager this shows the role snackbar instead of opening payments.
        binding.bottomNavigation.selectedItemId = R.id.paymentsFragment
    }

    override fun openOrders() {
        binding.bottomNavigation.selectedItemId = R.id.ordersFragment
    }

    override fun openStore() {
        binding.bottomNavigation.selectedItemId = R.id.storeFragment
    }

    /**
     * The tab index is the enum ordinal, so the BottomNavigationTabs order must match the order of
     * items in the bottom menu.
     */
    private fun updateOrdersBadge(counter: Int) {
        binding.bottomNavigation.updateBadgeCounter(
            BottomNavigationTabs.ORDERS.ordinal,
            counter
        )
    }

    /**
     * Only null versus non-null matters: any count, even 0, shows the dot badge, and null hides
     * it.
     */
    private fun updateShopBadge(counter: Int?) {
        binding.bottomNavigation.setEmptyBadgeVisibility(
            BottomNavigationTabs.SHOP.ordinal, counter != null
        )
    }

    private fun observeFlows() {
        // Actions and dialogs are collected while the activity is at least CREATED. The badge
        // flows below use flowWithLifecycle's default of STARTED, so they pause in the background.
        viewModel.actions
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach {
                when (it) {
                    MainScreenActions.OpenPhoneScreen -> requestVerifyPhoneActivity.launch(
                        FeaturePackagesActivity.newIntent(this, false)
                    )

                    MainScreenActions.OpenPackageScreen -> startActivity(
                        FeaturePackagesActivity.newIntent(this, true)
                    )
                }
            }.launchIn(lifecycleScope)

        viewModel.dialogs
            .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { dialogType ->
                doOnEnterAnimationComplete = { dialogType?.let { showDialogScreen(it) } }
                if (isEnterAnimationCompleted) {
                    doOnEnterAnimationComplete()
                }
            }
            .launchIn(lifecycleScope)

        viewModel.chatBadge
            .flowWithLifecycle(lifecycle)
            .onEach { updateChatBadge(it) }
            .launchIn(lifecycleScope)

        viewModel.ordersBadge
            .flowWithLifecycle(lifecycle)
            .onEach { updateOrdersBadge(it) }
            .launchIn(lifecycleScope)

        viewModel.shopBadge
            .flowWithLifecycle(lifecycle)
            .onEach { updateShopBadge(it) }
            .launchIn(lifecycleScope)
    }

    private fun setupNavigation() {
        // setOnItemSelectedListener replaces the item-selected listener that
        // setupWithNavController installed. That is why every branch below must call
        // NavigationUI.onNavDestinationSelected itself for navigation to happen.
        binding.bottomNavigation.setupWithNavController(navController)
        binding.bottomNavigation.setOnItemSelectedListener {
            // Read on every tap, so a role change takes effect without restarting the activity.
            val isCompanyManager = companySettingsRepository.companySettings()
                .isContainsRole(UserRole.COMPANY_MANAGER)

            when (it.itemId) {
                R.id.goodsFragment,
                R.id.paymentsFragment -> {
                    if (isCompanyManager) {
                        Snackbar.make(
                            binding.root,
                            getString(R.string.not_avail_to_manager_role_label),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // Returning false leaves the current tab selected, so a company manager
                        // stays where they were on the goods and payments tabs.
                        return@setOnItemSelectedListener false
                    } else {
                        return@setOnItemSelectedListener NavigationUI.onNavDestinationSelected(it, navController)
                    }
                }
                else -> return@setOnItemSelectedListener NavigationUI.onNavDestinationSelected(it, navController)
            }
        }
    }

    /**
     * Handles taps on notifications built by createIntentFromNotificationPushRouteData. Once
     * handled, the route result is reported back through viewModel.notificationPushRouteHandled.
     */
    private fun checkPushRouteData(intent: Intent?) {
        intent ?: return

        val data = intent.getParcelableExtraSupport(
            EXTRA_NOTIFICATION_PUSH_ROUTE_DATA,
            NotificationPushRouteData::class.java
        ) ?: return

        val routerProxy = createMainDeepLinkRouterProxy(this, navController, notificationViewedProcessor)
        // The extra is removed before handling, so a later read of this same Intent object does
        // not route the notification a second time.
        intent.removeExtra(EXTRA_NOTIFICATION_PUSH_ROUTE_DATA)
        routeHandler.handleRoute(data, routerProxy, viewModel::notificationPushRouteHandled)
    }

    private fun updateChatBadge(counter: Int) {
        binding.bottomNavigation.updateBadgeCounter(
            BottomNavigationTabs.NOTIFICATION_CENTER.ordinal,
            counter
        )
    }

    /**
     * Opens the URL in any app that can view it. The lambda passed to startActivityOrWarn is the
     * fallback and shows the no_app_found toast.
     */
    private fun showAgreementDetails(url: String) {
        val installPromIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }

        SystemUtils.startActivityOrWarn(this, installPromIntent) {
            toast(resources.getString(R.string.no_app_found))
        }
    }
    
    private fun navigateToManagerScreen() {
        startActivity(ManagerActivity.newIntent(this))
    }

    /**
     * A URL takes precedence. For example, an intent carrying both a data URI and a data-push
     * extra is routed only by its URL, unless urlRouteHandler returns false. The Boolean from
     * handleNotification is not used here.
     */
    private fun processingLink(routerProxy: MainRouterProxy, intent: Intent?) {
        if (handleUrl(routerProxy, intent)) return
        handleNotification(routerProxy, intent)
    }

    /**
     * Returns false with no side effects when the intent has no data string, which lets
     * processingLink fall through to handleNotification.
     */
    private fun handleUrl(routerProxy: MainRouterProxy, intent: Intent?): Boolean {
        val uri = intent?.dataString ?: return false
        // Adjust tracking URLs are converted by AdjustMapper before routing. The Adjust SDK and
        // analytics calls in doOnSuccess still get the original uri, not finalUrl.
        val finalUrl = if (AdjustMapper.isAdjustUrl(uri)) {
            AdjustMapper(uri).invoke()
        } else uri

        val argument = UrlRouteHandler.Data(finalUrl, "")

        return urlRouteHandler.handleRoute(
            routerProxy = routerProxy,
            data = argument,
            companySettings = companySettingsRepository.companySettings(),
            doOnSuccess = {
                Adjust.appWillOpenUrl(Uri.parse(uri), this)
                adjustAnalytics.handleLink(uri)
            },
            doIfUnavailable = {
                Snackbar.make(
                    binding.root,
                    getString(R.string.not_avail_to_specific_role_label),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        )
    }

    /**
     * Unlike checkPushRouteData, this removes its extra only in doOnNavigate. If the handler never
     * navigates, the data-push extra stays on the intent.
     */
    private fun handleNotification(routerProxy: MainRouterProxy, intent: Intent?): Boolean {
        intent ?: return false

        val data = intent.getParcelableExtraSupport(
            EXTRA_DATA_PUSH_ROUTE_DATA,
            NotificationRouteData::class.java
        ) ?: return false

        return notificationRouteHandler.handleRoute(
            routerProxy = routerProxy,
            data = data,
            companySettings = companySettingsRepository.companySettings(),
            doOnSuccess = {
                EsNotificationStatusWorker.launchForDataPush(
                    this,
                    data.interactionId,
                    NotificationStatus.CLICKED
                )
                Adjust.appWillOpenUrl(Uri.parse(data.linkRow), this)
                adjustAnalytics.handleLink(data.linkRow)
            },
            doOnNavigate = {
                intent.removeExtra(EXTRA_DATA_PUSH_ROUTE_DATA)
                viewModel.onDataPushRouteHandled(data)
            },
            doIfUnavailable = {
                Snackbar.make(
                    binding.root,
                    getString(R.string.not_avail_to_specific_role_label),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        )
    }

    /**
     * Each MainDialogs type maps to one way of showing it. Only the company freeze dialog is
     * launched for a result; the others are started without waiting for one.
     */
    private fun showDialogScreen(dialogType: MainDialogs) {
        when (dialogType) {
            is MainDialogs.DepositCatalogProductsAgreementDialog -> showDepositCatalogProductsAgreementDialog()
            is MainDialogs.CreditLimitAgreementDialog -> showCreditLimitAgreementDialog()
            is MainDialogs.CompanyFreezeDialog -> showCompanyFreezeDialog()
            is MainDialogs.CompanyUnfreezeDialog -> showCompanyUnfreezeDialog()
            is MainDialogs.BaseTariffOfferDialog -> showBaseTariffOfferDialog(dialogType.offerInfo)
        }
        // Clears the pending action so a later onEnterAnimationComplete cannot show this dialog
        // again.
        doOnEnterAnimationComplete = { }
    }

    /**
     * Agreeing is sent to the view model; the details link only opens an external viewer and does
     * not change the agreement state.
     */
    private fun showDepositCatalogProductsAgreementDialog() {
        DepositCatalogProductsAgreementDialog.createDialog(
            context = this,
            onAgreeClicked = viewModel::onDepositCatalogProductAgreeClicked,
            showAgreementDetailsClicked = {
                showAgreementDetails("https://support.midanor.ua/hc/ua/articles/360018660478")
            }
        ).show()
    }

    private fun showCreditLimitAgreementDialog() {
        CreditLimitAgreementDialog.createDialog(
            context = this,
            onAgreeClicked = viewModel::onCreditLimitAgreementClicked,
            showAgreementDetailsClicked = {
                showAgreementDetails("https://support.prom.ua/hc/uk/articles/360004971357-%D0%92%D0%BE%D0%B7%D0%BC%D0%BE%D0%B6%D0%BD%D0%BE%D1%81%D1%82%D1%8C-%D1%83%D0%B9%D1%82%D0%B8-%D0%B2-%D0%BC%D0%B8%D0%BD%D1%83%D1%81-")
            }
        ).show()
    }

    /**
     * Goes through companyFreezeDialogLauncher, so the dialog's result can lead to the manager
     * screen.
     */
    private fun showCompanyFreezeDialog() {
        companyFreezeDialogLauncher.launch(
            DialogActivity.newIntent(this, DialogActivity.DialogPayload.CompanyFreezeDialogPayload)
        )
    }

    private fun showCompanyUnfreezeDialog() {
        startActivity(
            DialogActivity.newIntent(this, DialogActivity.DialogPayload.CompanyUnfreezeDialogPayload)
        )
    }

    /**
     * The offer info travels inside the dialog payload; no result comes back to this activity.
     */
    private fun showBaseTariffOfferDialog(offerInfo: OfferInfo) {
        startActivity(
            DialogActivity.newIntent(this, DialogActivity.DialogPayload.BaseTariffOfferDialogPayload(offerInfo))
        )
    }

    // Typed getParcelableExtra on API 33+, the deprecated untyped one below it
    private fun <T : Parcelable> Intent.getParcelableExtraSupport(key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            getParcelableExtra(key, clazz)
        } else {
            // The suppression covers only this call, which older API levels need.
            @Suppress("DEPRECATION")
            getParcelableExtra<T>(key)
        }

    companion object {
        /**
         * Read and removed by checkPushRouteData.
         */
        private const val EXTRA_NOTIFICATION_PUSH_ROUTE_DATA = "notification_push_route_data"

        /**
         * Read by handleNotification, and removed only once that route navigates.
         */
        private const val EXTRA_DATA_PUSH_ROUTE_DATA = "data_push_route_data"

        /**
         * Builds the intent that checkPushRouteData handles. Whether the activity then gets it in
         * onCreate or onNewIntent, the same routing runs.
         */
        fun createIntentFromNotificationPushRouteData(
            context: Context,
            routeData: NotificationPushRouteData
        ): Intent {
            return Intent(context, MainActivity::class.java).also {
                it.putExtra(EXTRA_NOTIFICATION_PUSH_ROUTE_DATA, routeData)
            }
        }

        /**
         * Builds the intent that handleNotification handles, but only when the intent has no data
         * URI that urlRouteHandler accepts first.
         */
        fun createIntentFromDataPushRouteData(
            context: Context,
            routeData: NotificationRouteData
        ): Intent {
            return Intent(context, MainActivity::class.java).also {
                it.putExtra(EXTRA_DATA_PUSH_ROUTE_DATA, routeData)
            }
        }
    }
}
