package com.zenrotia.ui.splash.models

import ua.midanor.b2b.core_ui.errors.PromError

/**
 * Closed set of splash outcomes: a loaded company id, a displayable error, or logout.
 */
sealed class SplashScreenLabel {
    data class AuthDataLoaded(val companyId: String) : SplashScreenLabel()
    data class LoadingError(val error: PromError) : SplashScreenLabel()
    data object LogOut : SplashScreenLabel()
}
