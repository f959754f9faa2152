/*
 * Resolves the settings fallback error text from Android string resources through the given
 * Context.
 */
package ua.midanor.b2b.feature.settings.strings

import android.content.Context
import ua.midanor.b2b.feature_settings_kmm.R

class SettingsStringProviderImpl(private val context: Context) : SettingsStringProvider {

    override fun getDefaultErrorText(): String {
        // The resource resolves for the current configuration, so the text follows the device
        // language.
        return context.getString(R.string.default_error_something_went_wrong_text)
    }
}
