/*
 * Supplies the clock and SHA-256 hashing that the proof-of-work search relies on.
 */
package ua.midanor.b2b.core.authorization.utils

import java.security.MessageDigest

internal fun newGetSystemTimeInMillis(): Long {
    return System.currentTimeMillis()
}

internal fun newHash256(prefix: ByteArray, nonce: ByteArray): ByteArray {
    // Hashes the prefix bytes followed by the nonce bytes, using a new digest on each call.
    return MessageDigest.getInstance("SHA-256").digest(prefix + nonce)
}
