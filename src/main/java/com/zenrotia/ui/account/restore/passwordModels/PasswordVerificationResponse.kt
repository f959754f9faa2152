package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName
import com.zenrotia.ui.account.models.BaseResponse
import java.util.ArrayList

/**
 * Reply of sms_token_verification and change_password_by_auth_code; result lists the accounts
 * the verified code gives access to.
 */
class PasswordVerificationResponse : BaseResponse() {

    @SerializedName("result")
    var result: ArrayList<SmsTokenVerificationUserModel> = ArrayList()
}
