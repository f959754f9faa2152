package ua.midanor.b2b.core_feature_flags.interfaces

/**
 * Every default is false or empty, so implementers need only supply key.
 */
interface Feature {
    val key: String
    val defaultValue: Boolean get() = false
    val testValue: Boolean get() = false
    val description: String get() = ""
}
