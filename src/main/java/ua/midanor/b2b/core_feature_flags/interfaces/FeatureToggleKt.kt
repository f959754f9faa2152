/*
 * Conditional helpers on FeatureContainer that return the receiver, so ifEnabled { }.ifDisabled {
 * } can be chained; each call reads isEnabled again.
 */
@file:JvmName("FeatureToggleKt")

package ua.midanor.b2b.core_feature_flags.interfaces

inline fun FeatureContainer.ifEnabled(
    body: () -> Unit
): FeatureContainer {
    if (isEnabled) body()
    return this
}


inline fun FeatureContainer.ifDisabled(
    body: () -> Unit
): FeatureContainer {
    if (isEnabled.not()) body()
    return this
}
