package com.zenrotia.utils

import com.zenrotia.utils.helpers.ValidateHelper

/**
 * Login checks of the password-restore screens: an e-mail or a mobile number.
 */
object DataValidator {

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = ValidateHelper.isEmailValid(email)

    @JvmStatic
    fun isValidMobile(phone: String?): Boolean = ValidateHelper.isPhoneValid(phone)
}
