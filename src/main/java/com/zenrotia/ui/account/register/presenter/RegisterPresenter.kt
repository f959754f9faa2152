/*
 * Presenter behind the registration screen that runs the company registration, email check and
 * business-type requests as RxJava streams and passes each result or error to the
 * RegisterActivity. A successful registration clears app settings, stores the returned access
 * token, then loads company settings in a coroutine on the main dispatcher. It then opens either
 * the packages add-card screen or the main screen depending on a feature flag. Every Rx
 * subscription is handed to addSubscription.
 */
package com.zenrotia.ui.account.register.presenter

import android.content.Context
import com.zenrotia.R
import com.zenrotia.data.model.auth.OAuth2RespModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel
import com.zenrotia.ui.account.register.view.RegisterActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError

class RegisterPresenter(
    private val view: RegisterActivity,
    apiService: ApiInterface,
    private val context: Context,
    private val featureToggle: FeatureToggle,
    private val companySettingsRepository: CompanySettingsRepository,
    private val appSettingsRepository: AppSettingsRepository,
    dispatcherProvider: DispatcherProvider,
) : BasePresenter(apiService) {

    /**
     * Coroutine scope on the main dispatcher, so the view calls made inside saveRegisterData's
     * launched block run there.
     */
    private val scope = CoroutineScope(dispatcherProvider.main)

    fun register(obj: Any?) {
        val observable = dataRepository.registerCompany(obj)
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, where saveRegisterData and the view's error callback touch the UI.
        val disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::saveRegisterData,
                        { throwable ->
                            view.onErrorRegister(throwable!!)
                        })
        addSubscription(disposable)
    }

    /**
     * Requires auth_info to hold at least one entry; only index 0 is read.
     */
    private fun saveRegisterData(registerModel: SuccessRegisterModel) {
        // App settings are reset before the new token is saved and company settings are loaded for
        // the registered company.
        appSettingsRepository.reset()
        companySettingsRepository.saveAccessToken(registerModel.auth_info[0].access_token)
        val oAuth2Resp = OAuth2RespModel()
        oAuth2Resp.company_name = registerModel.auth_info[0].company_name
        oAuth2Resp.company_id = registerModel.auth_info[0].company_id.toString()
        oAuth2Resp.access_token = registerModel.auth_info[0].access_token

        // The settings load is a suspending call, so it runs in the main-dispatcher scope rather
        // than inside the Rx callback.
        scope.launch {
            when (val result = companySettingsRepository.loadCompanySettingsAndSaveToStorage()) {
                is Either.Failure -> {
                    val error = mapNetworkErrorToDomainError(result.error)
                    val promError = error.mapToDefaultPromError()

                    // The mapped error's title string is shown, and its description is used only
                    // when the title resolves to an empty string.
                    var errorMessage: String = context.getString(promError.title)
                    if (errorMessage.isEmpty()) errorMessage = context.getString(promError.description)

                    view.makeToast(errorMessage)
                }
                is Either.Success -> {
                    val companySettings = result.value

                    // With the AndroidPackages flag on, registration continues to adding a card
                    // for packages; otherwise it goes straight to the main screen.
                    if (featureToggle.isEnabled(FeatureFlag.AndroidPackages)) {
                        view.openPackagesAddCard()
                    } else {
                        view.openMain()
                    }
                }
            }

            // Runs after both the failure and the success branch, so the progress indicator is
            // hidden whatever the settings load returns.
            view.hideProgress()
        }
    }

    fun checkEmail(obj: Map<String, Any>) {
        val observable = dataRepository.checkEmail(obj)
        // A null result is not passed to onCheckEmail; the generic error title is shown as a toast
        // instead.
        val disposable = observable.subscribe(
                { value: SuccessCheckEmailModel? ->
                    if (value != null) {
                        view.onCheckEmail(value)
                    } else {
                        val msg = context.getString(R.string.error_title)
                        view.makeToast(msg)
                    }
                },
                { throwable: Throwable? ->
                    view.onErrorEmail(
                            throwable!!
                    )
                })
        addSubscription(disposable)
    }

    fun getBusinessType() {
        // Sends an empty parameter map.
        val observable = dataRepository.getBusinessType(HashMap())
        val disposable = observable.subscribe(
                { value: ResponseBusinessTypeModel? ->
                    if (value != null && !value.clienTypes.isEmpty()) {
                        view.onBusinessType(value.clienTypes)
                    } else {
                        val msg = context.getString(R.string.error_title)
                        view.makeToast(msg)
                    }
                },
                { throwable: Throwable? ->
                    view.onErrorBusinessType(
                            throwable
                    )
                })
        addSubscription(disposable)
    }
}
