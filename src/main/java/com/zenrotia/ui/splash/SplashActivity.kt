/*
 * Decides where the app goes at launch and keeps the system splash screen up while it decides.
 * onStart passes checkAccount to checkFastLoginExtras; checkAccount sends users with no access
 * token to an authorization screen, and otherwise asks SplashViewModel to load settings. The view
 * model answers through its labels flow: AuthDataLoaded leads to MainActivity, with push route
 * data when the launch intent carries any; LoadingError lets the splash go and shows a toast;
 * LogOut runs the log-out service. onCreate also sets up crash reporting, the night mode and a
 * notification-permission analytics event.
 */
package com.zenrotia.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenrotia.R
import com.zenrotia.databinding.ActivityLaunchBinding
import com.zenrotia.push.notification.NotificationCloudMessageHandler
import com.zenrotia.ui.account.signin.view.SignInActivity
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.splash.models.SplashScreenLabel
import com.zenrotia.utils.helpers.notifications.NotificationHelper
import com.zenrotia.utils.isValkyrie
import com.zenrotia.utils.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core.logout.LogOutService
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.NotificationsEnabledEvent
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.feature_authorization_kmm.NewAuthActivity

class SplashActivity :
    BaseBindingActivity<ActivityLaunchBinding>(ActivityLaunchBinding::inflate) {

    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val viewModel: SplashViewModel by viewModel()
    private val featureToggle: FeatureToggle by inject()
    private val analytics: BaseAnalytics by inject()
    private val argumentsDelegate: SplashActivityLaunchArgumentsDelegate by inject()
    private val logOutService: LogOutService by inject()
    private val notificationCloudMessageHandler: NotificationCloudMessageHandler by inject()
    private var keepSplashOnScreen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, so it is in place before the base
        // activity sets up its content.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The system splash stays up until this activity finishes and hands over to the next
        // screen, or until settings loading reports an error.
        splashScreen.setKeepOnScreenCondition { keepSplashOnScreen }
        initUi()
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen and system bar bounds.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        initCrashlytics()
        initDarkMode()
        setObservers()
        sendAnalytics()
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart rather than onCreate, the check repeats each time the
        // activity is started again.
        checkFastLoginExtras(this, argumentsDelegate, ::checkAccount)
    }

    private fun initUi() {
        binding.tvSplashTitle.text = getString(R.string.manage_store_title)
    }

    private fun initDarkMode() {
        // Light mode is forced only while the dark theme flag is off; otherwise the night mode is
        // left unchanged.
        if (featureToggle.isDisabled(FeatureFlag.AndroidDarkTheme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Every branch calls finish, so Back never returns to the splash. Extras that hold no route
     * data fall back to a plain MainActivity launch.
     */
    private fun checkPushData() {
        if (intent.extras == null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            intent.extras?.apply {
                val dataFromNotification =
                    notificationCloudMessageHandler.extractRouteDataFromBundle(this)
                dataFromNotification?.let { data ->
                    startActivity(
                        MainActivity.createIntentFromNotificationPushRouteData(
                            this@SplashActivity,
                            data
                        )
                    )
                    finish()
                } ?: run {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }
        }
    }

    private fun sendAnalytics() {
        // The analytics label records whether the user currently allows notifications.
        val label = if (NotificationHelper(this).areNotificationsEnabled()) {
            NotificationsEnabledEvent.Label.ENABLE
        } else {
            NotificationsEnabledEvent.Label.DISABLE
        }
        val event = NotificationsEnabledEvent(
            companySettingsRepository.getCompanyId(),
            label.value,
        )
        analytics.send(event)
    }

    private fun initCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The Crashlytics user id is a text such as "company_id: 42", not the bare company id that
        // setFirebaseUserId later gives to Analytics.
        val crashlyticsLog = "company_id: ${companySettingsRepository.getCompanyId()}"
        crashlytics.setCrashlyticsCollectionEnabled(true)
        crashlytics.setUserId(crashlyticsLog)
        // Crash reports are tagged with the extra key only in builds where isValkyrie() is true.
        if(isValkyrie()) crashlytics.setCustomKey(FIREBASE_VALKYRIE_KEY, FIREBASE_VALKYRIE_VALUE)
    }

    /**
     * A null or empty token both count as signed out. The feature flag chooses between the two
     * sign-in screens. Otherwise the result of loadSettings arrives later as a label, and
     * setObservers handles it.
     */
    fun checkAccount() {
        val accessToken = companySettingsRepository.getAccessToken()
        if (accessToken.isNullOrEmpty()) {
            if(featureToggle.isEnabled(FeatureFlag.MultiplatformNewAuthorization)){
                startActivity(NewAuthActivity.newIntent(this))
            }else {
                startActivity(Intent(this, SignInActivity::class.java))
            }
            finish()
        } else {
            viewModel.loadSettings()
        }
    }

    /**
     * flowWithLifecycle collects labels only while the activity is at least STARTED, so a label
     * that arrives when it is stopped is handled after it starts again.
     */
    private fun setObservers() {
        viewModel.labels
            .flowWithLifecycle(lifecycle)
            .onEach { labels ->
                when (labels) {
                    is SplashScreenLabel.AuthDataLoaded -> setFirebaseUserId(labels.companyId).apply { checkPushData() }
                    is SplashScreenLabel.LoadingError -> {
                        // The splash has to be let go here, because no navigation follows an error
                        // and the toast would otherwise stay hidden behind it.
                        keepSplashOnScreen = false
                        // The error's description is shown; if that string is empty, its title is
                        // used instead.
                        val message =
                            getString(labels.error.description).ifEmpty { getString(labels.error.title) }
                        toast(
                            text = message
                        )
                    }

                    is SplashScreenLabel.LogOut -> logOut()
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Errors from Firebase Analytics are logged and swallowed, so the checkPushData navigation
     * that follows still runs.
     */
    private fun setFirebaseUserId(userId: String) {
        try {
            FirebaseAnalytics.getInstance(this).setUserId(userId)
        } catch (e: Exception) {
            Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
        }
    }

    private fun logOut() {
        // The log-out runs in lifecycleScope, so it is cancelled if this activity is destroyed.
        lifecycleScope.launch {
            logOutService.logOut(this@SplashActivity)
        }
    }

    companion object {
        private const val FIREBASE_VALKYRIE_KEY = "valkyrie_key"
        private const val FIREBASE_VALKYRIE_VALUE = "build_valkyrie"
        private val TAG = SplashActivity::class.java.name
    }
}
