/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each incoming message is logged
 * and wrapped in Notify, which routes messages with a notification payload to one handler and
 * data-only messages to another. A new token is registered through a use case on an IO coroutine
 * scope, only when a company access token is stored, and is saved locally after success.
 * Dependencies come lazily from the Koin scope, and the coroutine scope is cancelled in onDestroy.
 */
package com.zenrotia.domain.service.fcm

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.zenrotia.push.CloudMassageHandler
import com.zenrotia.push.notification.NotificationCloudMessageHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.usecase.RegisterFcmTokenUseCase
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import kotlin.LazyThreadSafetyMode

@OptIn(KoinInternalApi::class)
class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Each dependency is resolved from Koin on first access rather than when the service is built.
     */
    private val registerFcmTokenUseCase: RegisterFcmTokenUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { getKoinScope().get() }
    private val dispatcherProvider: DispatcherProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val appSettingsRepository: AppSettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val companySettingsRepository: CompanySettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val cloudMassageHandler: CloudMassageHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val notificationCloudMessageHandler: NotificationCloudMessageHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    /**
     * Creating this scope reads dispatcherProvider, so that lazy dependency is resolved during
     * construction.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i(TAG, "new push")
        Log.i(TAG, "new push data >>> " + remoteMessage)
        Log.i(TAG, "new push data Json >>> " + Gson().toJson(remoteMessage.data))
        Notify(remoteMessage).processNotification()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        val accessToken = companySettingsRepository.getAccessToken()
        // An empty token, or no stored access token, skips registration, so the new token is not
        // saved either.
        if (newToken.isNotEmpty() && !accessToken.isNullOrEmpty()) {
            coroutineScope.launch {
                val result = registerFcmTokenUseCase(newToken)
                // Only a Success result saves the token.
                if (result is Either.Success) {
                    appSettingsRepository.saveFirebaseToken(newToken)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }


    inner class Notify(private val extras: RemoteMessage) {
        fun processNotification() {
            // A message with a notification block goes to the notification handler even if it also
            // carries data.
            if (extras.notification != null) {
                notificationCloudMessageHandler.handleNotificationRemoteMessage(applicationContext, extras)
            } else {
                onDataType(extras)
            }
        }

        private fun onDataType(message: RemoteMessage) {
            Log.e("TEST", "handle data push")
            cloudMassageHandler.handleMessage(message, applicationContext)
        }
    }


    companion object {
        private const val TAG = "AppFirebaseMessagingService"
    }
}
