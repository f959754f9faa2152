package ua.midanor.b2c.core.utils.platform

import java.security.MessageDigest

/**
 * Returns SHA-256 hash of input data
 */
public fun sha256(digest: ByteArray): ByteArray =
    MessageDigest.getInstance("SHA-256").digest(digest)
