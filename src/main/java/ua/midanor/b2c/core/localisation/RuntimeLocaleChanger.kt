/*
 * Aligns Android Context locales with the provider's language in two ways: localizedContext
 * returns a new configuration context and leaves the original untouched, while localizeContext
 * changes the resources of a context and its application context in place and sets the JVM default
 * Locale.
 */
package ua.midanor.b2c.core.localisation

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

class RuntimeLocaleChanger(
    private val localisationLanguageProvider: LocalisationLanguageProvider
) {

    fun localizeContext(context: Context) {
        updateResources(context)
        val application = context.applicationContext
        // The application context is updated separately because it holds its own Resources; the
        // step is skipped when it is the same object.
        if (context != application) updateResources(application)
    }

    fun localizedContext(context: Context): Context {
        val locale: Locale = getPreferredLocale()
        if (locale == getCurrentLocale(context)) return context
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateResources(context: Context) {
        val locale: Locale = getPreferredLocale()
        Locale.setDefault(locale)
        val config = context.resources.getConfiguration()
        // Only the first configured locale is compared; Locale("uk") has no country, so a device
        // locale such as uk_UA differs and triggers an update.
        if (locale == config.locales.get(0)) return
        val newConfig = Configuration(config)
        newConfig.setLocale(locale)
        context.resources.updateConfiguration(newConfig, context.resources.displayMetrics)
    }

    private fun getPreferredLocale(): Locale {
        return Locale(
            localisationLanguageProvider.language.code
        )
    }

    private fun getCurrentLocale(context: Context): Locale {
        return context.resources.configuration.locales.get(0)
    }
}
