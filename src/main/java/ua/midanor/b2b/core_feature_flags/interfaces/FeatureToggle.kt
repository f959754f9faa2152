/*
 * Queries feature state directly or through a FeatureContainer scope; isDisabled simply negates
 * isEnabled.
 */
package ua.midanor.b2b.core_feature_flags.interfaces

interface FeatureToggle {

    fun with(
        feature: Feature,
        body: FeatureContainer.() -> Unit
    )

    fun isEnabled(feature: Feature): Boolean

    fun isDisabled(feature: Feature): Boolean = !isEnabled(feature)

}
