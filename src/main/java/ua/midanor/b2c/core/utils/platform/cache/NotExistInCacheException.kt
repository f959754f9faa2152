/*
 * Thrown by MemoryCache.getOrThrow when a key is missing or holds null.
 */
package ua.midanor.b2c.core.utils.platform.cache

public class NotExistInCacheException :
    RuntimeException(
        "This entity not available in cache, you should call exist() before to check if data available",
    ) {
}
