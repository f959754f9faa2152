package com.zenrotia.ui.splash

/**
 * Callable only with a SplashActivity in scope as context receiver; it runs the callback at once,
 * synchronously.
 */
context(SplashActivity)
fun SplashActivityLaunchArgumentsDelegate.checkFastLoginExtras(onDataProcessed: () -> Unit) {
    onDataProcessed()
}
