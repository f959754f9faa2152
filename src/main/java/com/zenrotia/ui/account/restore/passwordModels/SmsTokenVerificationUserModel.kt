package com.zenrotia.ui.account.restore.passwordModels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One account of a verified phone: the code to set its password with, and its company.
 */
@Parcelize
class SmsTokenVerificationUserModel(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("auth_code")
    val authCode: String = "",
    @SerializedName("company_name")
    val companyName: String? = null
) : Parcelable
