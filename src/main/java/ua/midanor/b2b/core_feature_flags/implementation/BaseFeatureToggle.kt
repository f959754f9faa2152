/*
 * Holds the ordered list of flag behaviours a toggle consults; unary plus appends one, and unary
 * minus removes its first equal occurrence.
 */
package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core_feature_flags.interfaces.FeatureFlagBehaviour
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle

abstract class BaseFeatureToggle : FeatureToggle {

    protected val featureFlagProviders: MutableList<FeatureFlagBehaviour> = mutableListOf()

    operator fun FeatureFlagBehaviour.unaryPlus() {
        featureFlagProviders.add(this)
    }

    operator fun FeatureFlagBehaviour.unaryMinus() {
        featureFlagProviders.remove(this)
    }

}
