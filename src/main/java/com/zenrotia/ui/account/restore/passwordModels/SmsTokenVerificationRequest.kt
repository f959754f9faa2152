/*
 * Request body that checks smsToken, the SMS code sent to login.
 */
package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName

data class SmsTokenVerificationRequest(
    @SerializedName("login") val login: String,
    @SerializedName("sms_token") val smsToken: String
)
