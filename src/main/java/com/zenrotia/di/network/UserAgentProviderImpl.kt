/*
 * Builds the user agent from a fixed app token and version, plus the device's Android release, for
 * example ending in "Android 14".
 */
package com.zenrotia.di.network

import android.os.Build
import ua.midanor.b2b.core_network.providers.UserAgentProvider

class UserAgentProviderImpl : UserAgentProvider {
    override val userAgent: String get() {
        return "bazaarCabinet-android/4.7.0/Android ${Build.VERSION.RELEASE}"
    }
}
