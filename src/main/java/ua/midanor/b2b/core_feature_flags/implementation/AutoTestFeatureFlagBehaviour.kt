/*
 * Answers every FeatureFlag with its testValue; the factory adds it only when isValkyrie is set.
 * Writes to the container passed to with are ignored, and any other Feature falls back to its
 * defaultValue.
 */
package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core_feature_flags.interfaces.Feature
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureContainer
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureFlagBehaviour

class AutoTestFeatureFlagBehaviour: FeatureFlagBehaviour {
    /**
     * The toggle prefers the lowest priority among the behaviours that recognise a feature.
     */
    override val priority = 0

    override fun hasFeature(feature: Feature) = feature is FeatureFlag

    override fun hasFeature(features: Array<Feature>) = features.any { hasFeature(it) }

    override fun with(feature: Feature, body: FeatureBody) {
        body(object : FeatureContainer {
            override var isEnabled: Boolean
                get() = if( feature is FeatureFlag ) feature.testValue else feature.defaultValue
                set(_) {}
        })
    }

    override fun isEnabled(feature: Feature): Boolean {
        return  if( feature is FeatureFlag ) feature.testValue else feature.defaultValue
    }
}
