package com.zenrotia.data.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One company entry of a sign-in reply: its token, or the error why there is none.
 */
@Parcelize
class OAuth2RespModel(
    var access_token: String? = null,
    var company_id: String? = null,
    var company_name: String? = null,
    var error: String? = null,
    var explanation: String? = null
) : Parcelable {

    val accessToken: String?
        get() = access_token
}
