/*
 * Builds the FeatureToggle: the Firebase behaviour is always registered first, the auto-test
 * behaviour only when isValkyrie, and the runtime settings behaviour only when isDebug.
 */
package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core.settings.data.settings.Settings
import ua.midanor.b2b.core_feature_flags.RemoteConfig
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle

object FeatureToggleFactory {

    fun create(
        firebaseRemoteConfig: RemoteConfig,
        settingsStorage: Settings,
        isDebug: Boolean,
        isValkyrie: Boolean,
    ): FeatureToggle = FeatureToggleImpl().apply {
        +FirebaseFeatureFlagBehaviour(firebaseRemoteConfig)

        // Registration order breaks priority ties, since the toggle keeps the first
        // lowest-priority match.
        if (isValkyrie) {
            +AutoTestFeatureFlagBehaviour()
        }

        if (isDebug) {
            +RuntimeFeatureFlagBehaviour(settingsStorage)
        }
    }

}
