/*
 * Turns account actions (password recovery, SMS code checks, the sign-in steps and phone
 * verification) into RxJava Singles backed by ApiInterface requests. Every method except
 * getPowerPrefix first asks networkService whether there is a connection. If there is, it returns
 * the API Single composed with an ExecutorSingleTransformer made from executorService. Otherwise
 * it returns an already failed Single carrying NoNetworkException, so callers get offline and
 * request failures through the same onError path. The sign-in and phone methods build a HashMap
 * body with string keys, while the password methods pass their request objects through unchanged;
 * the class keeps no state between calls.
 */
package com.zenrotia.domain.interactor.account

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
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

/**
 * Implements IAccountInteractor over three collaborators supplied by the caller: the API for
 * requests, the executor service used by the transformer on each API Single, and the network
 * service consulted for connectivity.
 */
class AccountInteractor(
    private val apiInterface: ApiInterface,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin
) : IAccountInteractor {

    override fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Single<BasePasswordResponse> {
        // Connectivity is read when forgotPassword is called, not when the Single is subscribed,
        // so a Single created while offline fails with NoNetworkException even if the connection
        // returns before subscription.
        return if (networkService.isConnected()) {
            apiInterface.forgotPassword(forgotPasswordRequest).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * setPasswordByCode and its V5 variant return PasswordVerificationResponse, while
     * forgotPassword and resendSmsCode return BasePasswordResponse; all four use the same offline
     * branch.
     */
    override fun setPasswordByCode(setPasswordByCodeRequest: SetPasswordByCodeRequest): Single<PasswordVerificationResponse> {
        return if (networkService.isConnected()) {
            apiInterface.setPasswordByCode(setPasswordByCodeRequest)
                .compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun setPasswordByCodeV5(setPasswordByCodeRequest: SetPasswordByCodePOWRequest): Single<PasswordVerificationResponse> {
        return if (networkService.isConnected()) {
            apiInterface.setPasswordByCodeV5(setPasswordByCodeRequest)
                .compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun smsTokenVerification(smsTokenVerificationRequest: SmsTokenVerificationRequest): Single<PasswordVerificationResponse> {
        return if (networkService.isConnected()) {
            apiInterface.smsTokenVerification(smsTokenVerificationRequest)
                .compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun smsTokenVerificationV5(smsTokenVerificationRequest: SmsTokenVerificationPOWRequest): Single<PasswordVerificationResponse> {
        return if (networkService.isConnected()) {
            apiInterface.smsTokenVerificationV5(smsTokenVerificationRequest)
                .compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun resendSmsCode(resendSmsRequest: ResendSmsRequest): Single<BasePasswordResponse> {
        return if (networkService.isConnected()) {
            apiInterface.resendSmsCode(resendSmsRequest).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * Unlike the other methods, this one has no connectivity check, so an offline call is not
     * turned into NoNetworkException; the API Single is only composed with the transformer.
     */
    override fun getPowerPrefix(): Single<PowerPrefixResponse> {
        return apiInterface.getPowerPrefix().compose(ExecutorSingleTransformer(executorService))
    }

    override fun signInStepOneV5(
        email: String,
        password: String,
        prefixes: PowerAllPrefixModel
    ): Single<SignInRes> {
        // The body keys are fixed strings sent as they are; putAll runs last, so any key from
        // prefixes.toMap() that matches email, password or client_name replaces the value put
        // above.
        val map = HashMap<String, Any>().apply {
            put("email", email)
            put("password", password)
            put("client_name", "android/cabinet_app")
            putAll(prefixes.toMap())
        }

        return if (networkService.isConnected()) {
            apiInterface.signInStepOneV5(map).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun signInStepTwoV5(
        email: String,
        password: String,
        sms_token: String,
        prefixes: PowerAllPrefixModel
    ): Single<SignInRes> {
        val map = HashMap<String, Any>().apply {
            put("email", email)
            put("password", password)
            // An empty sms_token leaves the key out entirely: with sms_token = "" the map holds
            // only email, password, client_name and the prefix entries.
            if (sms_token.isNotEmpty()) {
                put("sms_token", sms_token)
            }
            put("client_name", "android/cabinet_app")
            putAll(prefixes.toMap())
        }

        return if (networkService.isConnected()) {
            apiInterface.signInStepTwoV5(map).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * Builds the same body as signInStepOneV5 but without prefix entries, and sends it through the
     * same apiInterface.signInStepOneV5 call.
     */
    override fun signInStepOne(email: String, password: String): Single<SignInRes> {
        val map = HashMap<String, Any>().apply {
            put("email", email)
            put("password", password)
            put("client_name", "android/cabinet_app")
        }

        return if (networkService.isConnected()) {
            apiInterface.signInStepOneV5(map).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * Mirrors signInStepTwoV5 without prefixes, using the same signInStepTwoV5 endpoint and the
     * same rule of omitting an empty sms_token.
     */
    override fun signInStepTwo(email: String, password: String, sms_token: String): Single<SignInRes> {
        val map = HashMap<String, Any>().apply {
            put("email", email)
            put("password", password)
            if (sms_token.isNotEmpty()) {
                put("sms_token", sms_token)
            }
            put("client_name", "android/cabinet_app")
        }

        return if (networkService.isConnected()) {
            apiInterface.signInStepTwoV5(map).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * The body carries only the phone key; no client_name is added here, unlike the sign-in steps.
     */
    override fun signInSendSmsToken(phone: String): Single<SignInRes> {
        val map = HashMap<String, Any>().apply {
            put("phone", phone)
        }

        return if (networkService.isConnected()) {
            apiInterface.signInSendSmsToken(map).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    /**
     * The code argument is sent under the sms_token key, the same key the step-two sign-in methods
     * use.
     */
    override fun signInSaveVerifiedPhone(phone: String, code: String): Single<SignInRes> {
        val map = HashMap<String, Any>().apply {
            put("phone", phone)
            put("sms_token", code)
        }

        return if (networkService.isConnected()) {
            apiInterface.signInSaveVerifiedPhone(map).compose(ExecutorSingleTransformer(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }
}
