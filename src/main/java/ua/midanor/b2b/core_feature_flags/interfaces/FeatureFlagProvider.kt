package ua.midanor.b2b.core_feature_flags.interfaces

/**
 * Declares which features a source can answer for and a numeric rank; Priority constants rise from
 * TEST_PRIORITY 0 to MIN_PRIORITY 3.
 */
interface FeatureFlagProvider {

    fun hasFeature(features: Array<Feature>): Boolean
    fun hasFeature(feature: Feature): Boolean

    val priority: Int

    object Priority {
        const val TEST_PRIORITY = 0
        const val MAX_PRIORITY = 1
        const val MEDIUM_PRIORITY = 2
        const val MIN_PRIORITY = 3
    }
}
