package com.zenrotia.ui.splash

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Takes the SplashActivity and its launch-arguments delegate (the context-receiver call in its
 * compiled form); the delegate applies the launch's ui_tests_args extra, then runs the callback.
 */
internal fun checkFastLoginExtras(
    activity: SplashActivity,
    argumentsDelegate: SplashActivityLaunchArgumentsDelegate,
    onDataProcessed: () -> Unit
) {
    activity.lifecycleScope.launch {
        argumentsDelegate.process(activity.intent.extras, onDataProcessed)
    }
}
