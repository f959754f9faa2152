package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName

/**
 * login is an e-mail or a phone with a leading "+".
 */
data class ForgotPasswordRequest(@SerializedName("login") val login: String)
