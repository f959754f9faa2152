/*
 * Request body that sets a new password on the account that authCode identifies.
 */
package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName

data class SetPasswordByCodeRequest(
    @SerializedName("auth_code") val authCode: String?,
    @SerializedName("password") val password: String
)
