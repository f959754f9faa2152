package com.zenrotia.ui.account.restore

import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel
import java.util.ArrayList

/**
 * Steps of the restore flow, reported by its fragments to the host activity.
 */
interface OnUserActionListener {

    fun onSMSCodeVerificationSent(phone: String)

    fun onEmailVerificationSent(login: String)

    fun onEmailChooseDialog()

    fun onChooseAccount(smsTokenVerificationUserModels: ArrayList<SmsTokenVerificationUserModel>)

    fun onChoosePassword(userId: Int, authCode: String, login: String?)

    fun onChangePasswordSuccess(login: String?, password: String?)
}
