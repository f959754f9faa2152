/*
 * Reads remote configuration values; boolean lookups fall back to false unless another default is
 * passed.
 */
package ua.midanor.b2b.core_feature_flags

interface RemoteConfig {
    fun contains(key: String): Boolean

    fun getBooleanOrDefault(key: String, defaultValue: Boolean = false): Boolean
    fun getKeysByPrefix(prefix: String): Set<String>
    fun getString(key: String): String
}
