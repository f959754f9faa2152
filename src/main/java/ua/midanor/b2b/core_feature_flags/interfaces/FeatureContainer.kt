package ua.midanor.b2b.core_feature_flags.interfaces

/**
 * Mutable flag state handed to FeatureToggle.with bodies; implementations decide whether writes
 * persist.
 */
interface FeatureContainer {
    var isEnabled: Boolean
}
