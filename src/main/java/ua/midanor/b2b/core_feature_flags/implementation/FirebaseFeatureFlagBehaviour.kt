/*
 * Answers feature-flag queries from a RemoteConfig instance for features that are FeatureFlag
 * instances, and falls back to each feature's defaultValue for any other Feature. Both isEnabled
 * and the container built by with perform the same lookup, and neither caches the result.
 */
package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core_feature_flags.RemoteConfig
import ua.midanor.b2b.core_feature_flags.interfaces.Feature
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureContainer
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureFlagBehaviour
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureFlagProvider.Priority.MEDIUM_PRIORITY

class FirebaseFeatureFlagBehaviour(
    private val remoteConfig: RemoteConfig
) : FeatureFlagBehaviour {

    /**
     * MEDIUM_PRIORITY is 2, one above the runtime behaviour's MAX_PRIORITY of 1.
     */
    override val priority: Int = MEDIUM_PRIORITY

    override fun hasFeature(features: Array<Feature>): Boolean =
        features.any(::hasFeature)

    override fun hasFeature(feature: Feature): Boolean {
        return feature is FeatureFlag
    }

    override fun with(feature: Feature, body: FeatureContainer.() -> Unit) {
        object : FeatureContainer {
            override var isEnabled: Boolean
                get() = when (feature) {
                    is FeatureFlag -> remoteConfig.getBooleanOrDefault(feature.key, feature.defaultValue)
                    else -> feature.defaultValue
                }
                set(value) {}
        }.body()
    }

    override fun isEnabled(feature: Feature): Boolean {
        return when (feature) {
            is FeatureFlag -> {
                remoteConfig.getBooleanOrDefault(feature.key, feature.defaultValue)
            }

            else -> {
                feature.defaultValue
            }
        }
    }
}
