/*
 * Builds a cookie by filling 20 bytes from SecureRandom and Base64-encoding them with the URL-safe
 * alphabet. Each '=' or '/' is then swapped for a random character of COOKIE_SAFE_ALPHABET.
 */
package ua.midanor.b2c.core.utils.platform

import java.security.SecureRandom
import kotlin.io.encoding.Base64

@OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)
class CookieGeneratorImpl : CookieGenerator {

    override fun generate(): String {
        return SecureRandom()
            .let { random -> ByteArray(CookieGenerator.COOKIE_ENTROPY).also(random::nextBytes) }
            .let(Base64.UrlSafe::encode)
            .map {
                // 20 bytes encode to 28 characters ending in one '=' pad, so the result is 28
                // characters long.
                when (it) {
                    '=', '/' -> CookieGenerator.COOKIE_SAFE_ALPHABET.random()
                    else -> it
                }
            }
            .joinToString(
                separator = ""
            )
    }
}
