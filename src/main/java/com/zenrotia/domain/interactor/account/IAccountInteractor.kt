/*
 * Declares the account operations the domain layer offers: password recovery with request objects,
 * SMS code verification and resend, prefix lookup, two-step sign-in, and phone verification. Every
 * operation returns an RxJava Single, so results and failures reach callers through one
 * subscription. Implementations decide how connectivity and scheduling are handled.
 */
package com.zenrotia.domain.interactor.account

import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.ResendSmsRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodePOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodeRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationPOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationRequest
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.payWay.models.PowerAllPrefixModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import io.reactivex.Single

interface IAccountInteractor {

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Single<BasePasswordResponse>
    fun setPasswordByCode(setPasswordByCodeRequest: SetPasswordByCodeRequest): Single<PasswordVerificationResponse>
    fun setPasswordByCodeV5(setPasswordByCodeRequest: SetPasswordByCodePOWRequest): Single<PasswordVerificationResponse>
    fun smsTokenVerification(smsTokenVerificationRequest: SmsTokenVerificationRequest): Single<PasswordVerificationResponse>
    fun smsTokenVerificationV5(smsTokenVerificationRequest: SmsTokenVerificationPOWRequest): Single<PasswordVerificationResponse>
    fun resendSmsCode(resendSmsRequest: ResendSmsRequest): Single<BasePasswordResponse>
    fun getPowerPrefix(): Single<PowerPrefixResponse>

    /**
     * The V5 sign-in steps take a PowerAllPrefixModel whose entries an implementation can add to
     * the request; the steps without the suffix take none.
     */
    fun signInStepOneV5(
            email: String,
            password: String,
            prefixes: PowerAllPrefixModel
    ): Single<SignInRes>

    fun signInStepTwoV5(
            email: String,
            password: String,
            sms_token: String,
            prefixes: PowerAllPrefixModel
    ): Single<SignInRes>

    fun signInStepOne(email: String, password: String): Single<SignInRes>
    /**
     * sms_token is a non-null String, so a missing code cannot be expressed as null and must be
     * passed as some String value.
     */
    fun signInStepTwo(email: String, password: String, sms_token: String): Single<SignInRes>

    fun signInSendSmsToken(phone: String): Single<SignInRes>
    fun signInSaveVerifiedPhone(phone: String, code: String): Single<SignInRes>
}
