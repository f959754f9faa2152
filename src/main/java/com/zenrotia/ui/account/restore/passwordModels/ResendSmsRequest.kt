/*
 * Request body asking for the SMS code to be sent to login again.
 */
package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName

data class ResendSmsRequest(@SerializedName("login") val login: String)
