/*
 * Builds a debug settings screen that gives developers three entry points: a feature flags screen,
 * a deep links screen, and a way to reset stored tooltip flags. At creation it may force light
 * mode from a feature flag, logs values used for push notification testing, and only then sets the
 * Compose content. Its repositories and the toggle are resolved lazily through Koin. Each button
 * action either starts another activity from the composition's context or calls the tooltip data
 * source directly. The toolbar close button finishes the activity.
 */
package com.zenrotia.ui.debug

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.settings.data.datasource.TooltipsLocalDataSource
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2c.core.design.composable.button.PromButton
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.toolbars.LeftButtonType
import ua.midanor.core.compose.composables.toolbars.PromToolbar

class DebugActivity : AppCompatActivity() {
    /**
     * Koin's inject delegate resolves each dependency on first access, so nothing is looked up
     * until onCreate or a click touches it.
     */
    private val appSettingsRepository by inject<AppSettingsRepository>()
    private val tooltipsLocalDataSource by inject<TooltipsLocalDataSource>()
    private val companySettingsRepository by inject<CompanySettingsRepository>()
    private val featureToggle by inject<FeatureToggle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light mode is forced only when the dark theme flag is disabled; otherwise the current
        // app-wide night mode is left as it is. This runs before setContent, so the first
        // composition already sees the chosen mode.
        if (featureToggle.isDisabled(FeatureFlag.AndroidDarkTheme)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // This runs on every onCreate, so a recreated activity, such as after rotation, logs the
        // values again.
        logDataForNotification()

        setContent {
            PromTheme {
                // The context is read inside the composition so the click lambdas below can start
                // activities without referring to the activity itself.
                val context = LocalContext.current
                Scaffold(
                    modifier = Modifier.testTag("onCreate/Scaffold"),
                    topBar = {
                        PromToolbar(
                            modifier = Modifier.testTag("onCreate/PromToolbar"),
                            title = "Settings",
                            onLeftButtonClicked = ::finish,
                            leftButtonType = LeftButtonType.CLOSE,
                        )
                    },
                    content = { paddingValues ->
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // All three buttons share the same full width, 16dp side padding and
                            // 24dp top gap, and differ only in text, test tag and action.
                            PromButton(
                                text = "Feature flags",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 24.dp)
                                    .testTag("onCreate/PromButton"),
                                onClick = {
                                    val intent = Intent(context, FeatureFlagsSettingsActivity::class.java)
                                    context.startActivity(intent)
                                },
                            )

                            PromButton(
                                text = "Deep Links",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 24.dp)
                                    .testTag("onCreate/PromButton1"),
                                onClick = {
                                    val intent = Intent(context, DeepLinksDebugActivity::class.java)
                                    context.startActivity(intent)
                                },
                            )

                            // This clears the stored tooltip settings at once, with no
                            // confirmation and no navigation, so the screen looks the same
                            // afterwards.
                            PromButton(
                                text = "Clear tooltip flags",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 24.dp)
                                    .testTag("onCreate/PromButton2"),
                                onClick = { tooltipsLocalDataSource.clearTooltipSettings() },
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Logs the device token, company id and a fixed scheme only for a logged-in user, using the
     * access token as the login check.
     */
    private fun logDataForNotification() {

        val token = companySettingsRepository.getAccessToken()
        // A null token and an empty token both count as not logged in and take the else branch.
        if (!token.isNullOrEmpty()) {
            val deviceToken = appSettingsRepository.getFirebaseToken()
            val companyId = companySettingsRepository.getCompanyId()
            val appScheme = "my.market.example"
            // The log tag is the runtime class's simple name, so a subclass would log under its
            // own name.
            Log.d(
                javaClass.simpleName,
                "\nDeviceToken: $deviceToken, \ncompanyId: $companyId, \nAppScheme: $appScheme"
            )
        } else
            Log.d(javaClass.simpleName, "User is not logged")
    }
}
