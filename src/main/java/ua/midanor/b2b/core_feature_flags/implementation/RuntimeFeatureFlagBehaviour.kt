/*
 * Reads and writes feature flags through a Settings store, keyed by each FeatureFlag's key, so
 * values can change while the app runs. isEnabled and the container passed to with use the same
 * lookup, and other Feature types only ever report their defaultValue.
 */
package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core.settings.data.settings.Settings
import ua.midanor.b2b.core_feature_flags.interfaces.Feature
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureContainer
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureFlagBehaviour
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureFlagProvider.Priority.MAX_PRIORITY

class RuntimeFeatureFlagBehaviour(
    private val settingsStorage: Settings
) : FeatureFlagBehaviour {

    override fun hasFeature(features: Array<Feature>): Boolean {
        return features.any(::hasFeature)
    }

    override val priority: Int = MAX_PRIORITY

    /**
     * Non-FeatureFlag features are not claimed here, yet isEnabled still answers for them with
     * defaultValue.
     */
    override fun hasFeature(feature: Feature): Boolean = feature is FeatureFlag

    override fun with(feature: Feature, body: FeatureContainer.() -> Unit) {
        object : FeatureContainer {
            override var isEnabled: Boolean
                get() = when (feature) {
                    is FeatureFlag -> {
                        settingsStorage.getBoolean(feature.key, feature.defaultValue)
                    }

                    else -> {
                        feature.defaultValue
                    }
                }
                set(value) {
                    when (feature) {
                        is FeatureFlag -> {
                            settingsStorage.putBoolean(feature.key, value)
                        }
                    }
                }
        }.body()
    }

    override fun isEnabled(feature: Feature): Boolean {
        return when (feature) {
            is FeatureFlag -> {
                settingsStorage.getBoolean(feature.key, feature.defaultValue)
            }

            else -> {
                feature.defaultValue
            }
        }
    }

}
