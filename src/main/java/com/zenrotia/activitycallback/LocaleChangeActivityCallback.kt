/*
 * Applies the language code from LanguageCodeProvider as the app locale each time an activity is
 * created, so every new screen starts in that language.
 */
package com.zenrotia.activitycallback

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import ua.midanor.b2b.core.ActivityLifecycleCallbacksAdapter
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider

class LocaleChangeActivityCallback(
    private val languageCodeProvider: LanguageCodeProvider
) : ActivityLifecycleCallbacksAdapter {

    @SuppressLint("RestrictedApi")
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // Sets the JVM default locale first, so Locale-dependent formatting agrees; the same
        // Locale then becomes the only entry in the AppCompat application locale list.
        val locale = Locale(languageCodeProvider.getCode()).apply { Locale.setDefault(this) }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
    }
}
