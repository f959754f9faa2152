package ua.midanor.b2b.core_feature_flags.interfaces

/**
 * Combines provider lookup and priority with toggle querying in one contract.
 */
interface FeatureFlagBehaviour : FeatureFlagProvider, FeatureToggle
