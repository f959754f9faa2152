package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName

/**
 * SetPasswordByCodeRequest with the proof-of-work prefix, complexity and solution.
 */
data class SetPasswordByCodePOWRequest(
    @SerializedName("password") val password: String,
    @SerializedName("auth_code") val authCode: String?,
    @SerializedName("pow_prefix") val prefix: String,
    @SerializedName("pow_complexity") val complexity: String,
    @SerializedName("pow_nonce") val nonce: String?
)
