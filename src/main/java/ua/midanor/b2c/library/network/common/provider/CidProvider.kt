/*
 * Exposes a single read-only Int property named cid, with no nullability.
 */
package ua.midanor.b2c.library.network.common.provider

interface CidProvider {
    val cid: Int
}
