/*
 * Drives the main screen: init() runs a series of startup checks against company and app settings,
 * and each check may push a dialog or an action into shared flows that the screen collects. It
 * also registers the FCM token when none is stored, sends account details once, and exposes badge
 * counters. Push-route handlers switch the active company when the payload carries a numeric id.
 * The dialog and action flows keep a replay of one, so a collector that subscribes late sees only
 * the most recent emission. Because later checks in init() can overwrite earlier ones, the order
 * of the calls decides which dialog a late collector sees.
 */
package com.zenrotia.ui.main

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.feature.chat.ChatUnreadCounterProxy
import com.zenrotia.push.notification.base.NotificationPushResultData
import com.zenrotia.push.worker.EsNotificationStatusWorker
import com.zenrotia.ui.account.additionalinfo.AdditionalInfoModel
import com.zenrotia.ui.deeplink.base.NotificationRouteData
import com.zenrotia.utils.isSatu
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core.settings.usecase.RegisterFcmTokenUseCase
import ua.midanor.b2b.core.settings.usecase.SwitchCompanyUseCase
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.NotificationClickEvent
import ua.midanor.b2b.core_badge_counter.notification_center.NotificationCenterCounterProvider
import ua.midanor.b2b.core_badge_counter.orders.OrdersBadgeCounterProvider
import ua.midanor.b2b.core_badge_counter.shop.ShopBadgeCounterProvider
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_ui.extensions.getAndroidId
import ua.midanor.b2b.feature.base_package.offer.usecase.FetchBasePackageOfferDialogUseCase

class MainViewModel constructor(
    private val apiService: ApiInterface,
    private val appSettingsRepository: AppSettingsRepository,
    private val registerFcmTokenUseCase: RegisterFcmTokenUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val baseAnalytics: BaseAnalytics,
    private val application: Application,
    private val companySettingsRepository: CompanySettingsRepository,
    private val chatUnreadCounterProxy: ChatUnreadCounterProxy,
    private val featureToggle: FeatureToggle,
    private val notificationCenterCounterProvider: NotificationCenterCounterProvider,
    private val switchCompanyUseCase: SwitchCompanyUseCase,
    private val fetchBasePackageOfferDialogUseCase: FetchBasePackageOfferDialogUseCase,
    ordersBadgeCounterProvider: OrdersBadgeCounterProvider,
    shopBadgeCounterProvider: ShopBadgeCounterProvider
) : ViewModel() {

 /**
  * The replay of one lets a collector that subscribes after an emission still receive the latest
  * notification-center count.
  */
 private val notificationCenterBadge = MutableSharedFlow<Int>(1)

    /**
     * Despite its name, this carries the notification-center total, and consecutive equal counts
     * are dropped so the badge is not redrawn needlessly.
     */
    val chatBadge = notificationCenterBadge.distinctUntilChanged()

    val ordersBadge: Flow<Int> = ordersBadgeCounterProvider.badgeCount

    val shopBadge: Flow<Int?> = shopBadgeCounterProvider.badgeCounter

    /**
     * With a replay of one, one extra slot and DROP_OLDEST, tryEmit never fails: a new emission
     * evicts the oldest buffered one. A null value clears the replayed dialog.
     */
    private val _dialogs: MutableSharedFlow<MainDialogs?> =
        MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
    val dialogs = _dialogs.asSharedFlow()

    private val _actions = MutableSharedFlow<MainScreenActions>(1, 1, BufferOverflow.DROP_OLDEST)
    val actions = _actions.asSharedFlow()

    /**
     * Exceptions in coroutines that include this handler are only logged at debug level, so a
     * failed call does not crash the app. Any steps after the failing call in that block are
     * skipped.
     */
    private val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.d("MainViewModel", throwable.message.toString())
    }

    fun init() {
        // The flow is reset to null first, so a collector does not re-show a dialog replayed from
        // an earlier init() unless a check below emits it again.
        _dialogs.tryEmit(null)
        checkFirebaseToken()
        checkIfNeedShowCompanyFreezeDialog()
        checkIfNeedShowDepositCatalogProductsAgreementDialog()
        checkIfNeedShowCreditLimitAgreementDialog()
        sendAdditionalAccountInformation()
        observeNotificationCenterBadgeCount()
        checkIfNeedBaseTariffFinanceDialog()
        // The phone check runs only behind this feature flag.
        if (featureToggle.isEnabled(FeatureFlag.AndroidPackages)) {
            checkSettingsForPackage()
        }
    }

    private fun observeNotificationCenterBadgeCount() {
        notificationCenterCounterProvider.totalBadgeCounter
            .onEach { notificationCenterBadge.tryEmit(it) }
            .launchIn(viewModelScope)
    }

    private fun checkSettingsForPackage() {
        viewModelScope.launch {
            val settings = companySettingsRepository.companySettings() ?: return@launch
            // A null or empty verified phone counts as missing and opens the phone screen; when
            // settings are absent, nothing happens.
            val isNeedPhone = settings.userVerifiedPhone.isNullOrEmpty()
            if (isNeedPhone) {
                _actions.emit(MainScreenActions.OpenPhoneScreen)
            }
        }
    }

    fun onDepositCatalogProductAgreeClicked() {
        // The agreement is sent first and the settings are reloaded afterwards, so the stored
        // agreement flag reflects the server. If the API call throws, the handler logs it and the
        // reload does not run.
        viewModelScope.launch(dispatcherProvider.io + errorHandler) {
            apiService.setDepositCatalogProductAgreementSuspend()
            companySettingsRepository.loadCompanySettingsAndSaveToStorage()
        }
    }

    fun onCreditLimitAgreementClicked() {
        viewModelScope.launch(dispatcherProvider.io + errorHandler) {
            apiService.setCreditLimitAgreementSuspend()
            companySettingsRepository.loadCompanySettingsAndSaveToStorage()
        }
    }

    fun notificationPushRouteHandled(data: NotificationPushResultData) {
        // A missing or non-numeric company id skips the switch, but the analytics event and the
        // worker below still run in every case.
        data.companyId?.toLongOrNull()?.let {
            viewModelScope.launch {
                switchCompanyUseCase(it)
            }
        }
        baseAnalytics.send(
            NotificationClickEvent(
                notificationLabel = data.pushType,
                companyId = companySettingsRepository.getCompanyId(),
                userId = companySettingsRepository.getUserId().toString(),
                typeOfPackage = companySettingsRepository.getCompanyPackageType()
            )
        )
        EsNotificationStatusWorker.launchForNotificationPush(
            context = application,
            interactionId = data.esInteractionId,
            pushType = data.pushType
        )
    }

    fun onDataPushRouteHandled(data: NotificationRouteData) {
        // Here companyId is non-null, but a non-numeric value still skips the switch.
        data.companyId.toLongOrNull()?.let { switchTo ->
            viewModelScope.launch {
                switchCompanyUseCase(switchTo)
            }
        }
    }

    private fun sendAdditionalAccountInformation() {
        // The flag is saved only after a successful send, so a failed send is retried on the next
        // init().
        if (appSettingsRepository.getAdditionalInformationSubmitted()) {
            // Статистика об аккаунте уже была отправлена.
            return
        }
        val companyId = companySettingsRepository.getCompanyId().toString()
        // Missing settings yield empty strings for the user id and phone rather than omitting the
        // keys.
        val userId = companySettingsRepository.companySettings()?.userId?.toString() ?: ""
        val fingerId = Build.FINGERPRINT
        val phone = companySettingsRepository.companySettings()?.userVerifiedPhone ?: ""
        val androidId = application.getAndroidId()

        val map = hashMapOf("company_id" to companyId,
            "user_id" to userId,
            "finger_id" to fingerId,
            "phone" to phone,
            "android_id" to androidId)

        val model = AdditionalInfoModel(map)

        viewModelScope.launch(dispatcherProvider.io + errorHandler) {
            apiService.sendAdditionalAccountInformation(model)
            // This runs only if the API call returned without throwing.
            appSettingsRepository.saveAdditionalInformationSubmitted(true)
        }
    }

    private fun checkFirebaseToken() {
        // A token is fetched only when none is saved locally; a saved token means it was
        // registered before.
        if (appSettingsRepository.getFirebaseToken() == null)
            getFirebaseTokenAndSaveToPref()
    }

    private fun getFirebaseTokenAndSaveToPref() {
        viewModelScope.launch(errorHandler) {
            val firebaseToken = FirebaseMessaging.getInstance().token.await()
            val lastToken = companySettingsRepository.getAccessToken()

            // When there is no FCM token or no access token, the code returns without saving
            // anything, so the registration is attempted again on the next init().
            if (firebaseToken.isNullOrEmpty() || lastToken.isNullOrEmpty()) {
                return@launch
            }

            val result = registerFcmTokenUseCase.invoke(firebaseToken)
            // The token is persisted only when registration succeeds; a failure is logged and
            // nothing is saved, so the next init() tries again.
            if (result is Either.Success) {
                appSettingsRepository.saveFirebaseToken(firebaseToken)
            }
            if (result is Either.Failure) {
                Log.e("MainViewModel -> registerFcmToken", result.error.message, result.error)
            }
        }
    }

    private fun checkIfNeedShowDepositCatalogProductsAgreementDialog() {
        val settings = companySettingsRepository.companySettings() ?: return

        val isPackage = settings.isPackagePaid
        val isDepositCatalogProductsAgreement = settings.isDepositCatalogProductsAgreement

        // All three conditions must hold: a paid package, no agreement yet, and the owner role. A
        // paid owner who has already agreed gets no dialog.
        if (isPackage && !isDepositCatalogProductsAgreement && settings.isContainsRole(
                UserRole.COMPANY_OWNER
            )
        ) {
            _dialogs.tryEmit(MainDialogs.DepositCatalogProductsAgreementDialog)
        }
    }

    private fun checkIfNeedShowCreditLimitAgreementDialog() {
        companySettingsRepository.companySettings()?.let { companySettings ->
            val isPackagePaid = companySettings.isPackagePaid
            val isCreditLimitAgreement = companySettings.isCreditLimitAgreement

            // A null package id is treated as 0, and 0 ends the check without a dialog.
            val packageId = companySettings.packageId ?: 0L
            if (packageId == 0L) return

            // For example, a paid package with id 50, no agreement and the owner role emits the
            // dialog, while id 81 with the same settings does not.
            if (isPackagePaid &&
                packageId <= 80L &&
                !isCreditLimitAgreement &&
                companySettings.isContainsRole(UserRole.COMPANY_OWNER)
            ) {

                _dialogs.tryEmit(MainDialogs.CreditLimitAgreementDialog)
            }
        }
    }

    private fun checkIfNeedShowCompanyFreezeDialog() {
        val settings = companySettingsRepository.companySettings() ?: return
        val showCompanyFreezeDialog = appSettingsRepository.getShowCompanyFreezeDialogBool()

        val isCompanyFreezePeriodEnabled = settings.isCompanyFreezePeriodEnabled ?: false
        val shouldShowUnfreezePopup = settings.shouldShowUnfreezePopup

        // The unfreeze popup takes precedence. Showing it also sets the stored flag to true, which
        // re-arms the freeze dialog.
        if (shouldShowUnfreezePopup == true) {
            _dialogs.tryEmit(MainDialogs.CompanyUnfreezeDialog)
            appSettingsRepository.saveShowCompanyFreezeDialogBool(true)
        } else if (isCompanyFreezePeriodEnabled && showCompanyFreezeDialog) {
            _dialogs.tryEmit(MainDialogs.CompanyFreezeDialog)
            appSettingsRepository.saveShowCompanyFreezeDialogBool(false)
        }
    }

    private fun checkIfNeedBaseTariffFinanceDialog() {
        // When isSatu() is true, this check is skipped entirely.
        if (isSatu()) return
        // Each distinct company id, including the first one observed, triggers a fetch. A null
        // offer emits nothing, and a new offer replaces the replayed dialog.
        companySettingsRepository.observeCompanyId()
            .distinctUntilChanged()
            .onEach {
                fetchBasePackageOfferDialogUseCase.invoke()?.let {
                    _dialogs.tryEmit(MainDialogs.BaseTariffOfferDialog(it))
                }
            }.launchIn(viewModelScope)

    }

    override fun onCleared() {
        super.onCleared()
        // The chat counter proxy is released when the ViewModel is cleared, after the base cleanup
        // has run.
        chatUnreadCounterProxy.release()
    }
}
