/*
 * Declares a source of random cookie strings, with a shared byte count and a replacement alphabet.
 */
package ua.midanor.b2c.core.utils.platform

interface CookieGenerator {
    fun generate(): String

    companion object{
        const val COOKIE_ENTROPY = 20
        const val COOKIE_SAFE_ALPHABET: String = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"
    }
}
