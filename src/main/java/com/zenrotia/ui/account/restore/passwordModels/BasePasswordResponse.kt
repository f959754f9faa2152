package com.zenrotia.ui.account.restore.passwordModels

import com.google.gson.annotations.SerializedName
import com.zenrotia.ui.account.models.BaseResponse

/**
 * Reply of forgot_password_request and resend_sms_code; result holds the server's text.
 */
class BasePasswordResponse : BaseResponse() {

    @SerializedName("result")
    var result: String? = null
}
