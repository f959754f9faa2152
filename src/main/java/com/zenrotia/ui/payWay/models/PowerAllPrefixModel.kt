package com.zenrotia.ui.payWay.models

/**
 * A solved proof-of-work, sent along with a request as pow_prefix, pow_complexity and pow_nonce.
 */
data class PowerAllPrefixModel(
    val pref: String?,
    val comp: String?,
    val solution: String?
) {
    fun toMap(): Map<String, Any> = hashMapOf(
        "pow_prefix" to (pref ?: ""),
        "pow_complexity" to (comp ?: ""),
        "pow_nonce" to (solution ?: "")
    )
}
