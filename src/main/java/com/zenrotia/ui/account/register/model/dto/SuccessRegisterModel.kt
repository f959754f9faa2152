package com.zenrotia.ui.account.register.model.dto

import java.util.ArrayList

/**
 * Reply of register_company: the token of the new company.
 */
class SuccessRegisterModel {
    var status: String? = null
    var auth_info: ArrayList<AuthInfoModel> = ArrayList()

    class AuthInfoModel {
        var company_id: Long = 0
        var company_name: String? = null
        var access_token: String? = null
    }
}
