package com.zenrotia.ui.account.signin.model.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenrotia.data.model.auth.OAuth2RespModel
import kotlinx.parcelize.Parcelize

/**
 * Reply of the legacy sign-in steps and of the phone verification calls.
 */
@Parcelize
class SignInRes @JvmOverloads constructor(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("result")
    val result: ArrayList<OAuth2RespModel>? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("show_verification_code_popup")
    val isShowVerificationCodePopup: Boolean = false,
    @SerializedName("show_verified_phone_popup")
    val isShowVerifiedPhonePopup: Boolean = false
) : Parcelable
