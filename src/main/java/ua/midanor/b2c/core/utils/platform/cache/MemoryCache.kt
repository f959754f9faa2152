/*
 * Keeps values in an in-memory map keyed by string, with every access guarded by the instance's
 * monitor. The nested exist() calls re-enter the same lock, which JVM monitors allow. A key whose
 * value is null counts as absent, so the getters treat it like a missing key.
 */
package ua.midanor.b2c.core.utils.platform.cache

import java.util.LinkedHashMap

public class MemoryCache {

    private val cache: LinkedHashMap<String, Any?> = LinkedHashMap()

    public fun exist(key: String): Boolean =
        synchronized(this) {
            cache[key] != null
        }

    public fun <T> getOrThrow(key: String): T =
        synchronized(this) {
            // Throws NotExistInCacheException when the key is absent or mapped to null.
            @Suppress("UNCHECKED_CAST")
            if (exist(key)) cache[key] as T else throw NotExistInCacheException()
        }

    public fun <T> getOrNull(key: String): T? =
        synchronized(this) {
            if (exist(key)) {
                runCatching {
                    @Suppress("UNCHECKED_CAST")
                    cache[key] as T
                }.getOrNull()
            } else {
                null
            }
        }

    public fun <T> get(key: String, defaultValue: T): T =
        synchronized(this) {
            if (exist(key)) {
                // Any failure inside this block, or a stored null, yields defaultValue; for
                // example, get("k", 5) with nothing stored returns 5.
                runCatching {
                    @Suppress("UNCHECKED_CAST")
                    cache[key] as T
                }.getOrNull() ?: defaultValue
            } else {
                defaultValue
            }
        }

    public fun put(key: String, value: Any?) {
        synchronized(this) {
            cache[key] = value
        }
    }

    public fun remove(key: String) {
        synchronized(this) {
            if (exist(key)) {
                cache.remove(key)
            }
        }
    }

    public fun clear() {
        synchronized(this) {
            cache.clear()
        }
    }
}
