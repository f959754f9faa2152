package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core_feature_flags.interfaces.FeatureContainer

/**
 * The block FeatureToggle.with runs against the chosen behaviour's container.
 */
typealias FeatureBody = FeatureContainer.() -> Unit
