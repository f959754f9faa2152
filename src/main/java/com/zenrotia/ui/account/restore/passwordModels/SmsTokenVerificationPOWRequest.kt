package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName

/**
 * SmsTokenVerificationRequest with the proof-of-work prefix, complexity and solution.
 */
data class SmsTokenVerificationPOWRequest(
    @SerializedName("sms_token") val smsToken: String,
    @SerializedName("login") val login: String,
    @SerializedName("pow_prefix") val prefix: String,
    @SerializedName("pow_complexity") val complexity: String,
    @SerializedName("pow_nonce") val nonce: String?
)
