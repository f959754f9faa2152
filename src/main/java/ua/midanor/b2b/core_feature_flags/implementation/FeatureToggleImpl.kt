/*
 * On each call, picks the lowest-priority behaviour among those registered that recognise the
 * feature, taking the earliest registered on ties.
 */
package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core_feature_flags.interfaces.Feature

class FeatureToggleImpl : BaseFeatureToggle() {

    /**
     * If no behaviour recognises the feature, body is never invoked.
     */
    override fun with(feature: Feature, body: FeatureBody): Unit {
        featureFlagProviders
            .filter { it.hasFeature(feature) }
            .minByOrNull { it.priority }
            ?.with(feature, body)
    }

    /**
     * Unrecognised features read as false.
     */
    override fun isEnabled(feature: Feature): Boolean {
        return featureFlagProviders
            .filter { it.hasFeature(feature) }
            .minByOrNull { it.priority }
            ?.isEnabled(feature)
            ?: false
    }

}
