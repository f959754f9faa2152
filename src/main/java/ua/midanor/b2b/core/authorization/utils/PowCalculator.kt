/*
 * Searches for a proof-of-work nonce by building random candidates and hashing each one after the
 * prefix with SHA-256. A candidate is accepted once its hash begins with the required number of
 * zero bits, and it is returned as uppercase hex.
 */
package ua.midanor.b2b.core.authorization.utils

import kotlin.random.Random

internal object PowCalculator {
    private const val MIN_NONCE_SIZE = 8
    private const val NONCE_SIZE = 16
    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    fun getPowSolution(
        prefix: String?,
        complexity: String?
    ): String {
        return when {
            prefix.isNullOrBlank() || complexity.isNullOrBlank() -> {
                ""
            }
            else -> {
                // Only the text before the first colon is read as the bit count, and a non-integer
                // value throws NumberFormatException.
                val cmp = complexity.split(":").first().toInt()
                var nonce: String? = null
                // There is no limit on attempts; each extra required bit roughly doubles the
                // expected number of tries.
                while (nonce == null) {
                    val bytes = generateNonce()
                    if (checkComplexity(newHash256(prefix.encodeToByteArray(), bytes), cmp)) {
                        nonce = toHexString(bytes)
                    }
                }
                nonce
            }
        }
    }

    private fun generateNonce(): ByteArray {
        // A candidate is two zero bytes, then two clock-derived bytes, then eight random bytes,
        // twelve in all, which encode to 24 hex characters.
        var nonce = ByteArray(MIN_NONCE_SIZE / 4).writeTimestamp(newGetSystemTimeInMillis())
        for (byte in Random.nextBytes(NONCE_SIZE / 2)) {
            nonce += byte
        }
        return nonce
    }

    private fun ByteArray.writeTimestamp(timestamp: Long): ByteArray {
        return this + (timestamp / 4294967296).toByte() + (timestamp and 0xffffffff).toByte()
    }

    private fun checkComplexity(hash: ByteArray, complexity: Int): Boolean {
        // A SHA-256 hash has only 256 bits.
        if (complexity >= hash.size * 8) throw Exception("Complexity is too high")
        var current = 0
        // Every whole byte covered by the complexity must be zero
        for (i in 0..complexity - 8 step 8) {
            if (hash[current++] != 0.toByte()) return false
        }
        // For complexity 12, the loop checks hash[0], and then the mask 255 shl 4 requires the top
        // four bits of hash[1] to be zero.
        if (hash[current].toInt() and (255 shl (8 + current * 8 - complexity)) != 0) return false
        return true
    }

    private fun toHexString(bytes: ByteArray): String {
        val chars = StringBuilder(bytes.size)
        bytes.forEach { byte ->
            chars.append(HEX_CHARS[(byte.toInt() and 0xF0) ushr 4])
            chars.append(HEX_CHARS[byte.toInt() and 0x0F])
        }
        return chars.toString()
    }
}
