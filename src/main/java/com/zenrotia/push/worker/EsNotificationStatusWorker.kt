/*
 * Reports a push notification's status to the backend as a WorkManager background job. Callers
 * enqueue it through one of two companion launchers, which pack the interaction id and either a
 * status or a push type into the input data, plus a flag that doWork reads to pick the matching
 * sender. Each sender reads the Firebase token and company id from Koin-injected repositories,
 * builds a string parameter map and posts it through sendPushOk. A failed call is retried until
 * the attempt limit is reached, while missing required input fails the job at once.
 */
package com.zenrotia.push.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.zenrotia.data.network.api.ApiInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

class EsNotificationStatusWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    companion object {
        private const val INTERACTION_ID_KEY = "es_interaction_id"
        private const val FIREBASE_TOKEN_KEY = "token"
        private const val COMPANY_ID_KEY = "company_id"
        private const val PUSH_TYPE_KEY = "push_type"
        private const val STATUS_KEY = "action"
        private const val EXTRA_INTERACTION_ID = "interaction_id"
        private const val EXTRA_NOTIFICATION_PUSH_TYPE = "notification_push_type"
        private const val EXTRA_STATUS = "status"
        private const val EXTRA_IS_DATA_PUSH = "is_data_push"
        /**
         * runAttemptCount starts at 0, so attempts 0, 1 and 2 return retry and attempt 3 returns
         * failure, giving at most four runs.
         */
        private const val MAX_ATTEMPTS_COUNT = 3

        /**
         * No constraints are set, so the work may run without waiting for a network connection.
         * The status is stored by its wire string, so CLICKED is stored as "clicked".
         */
        fun launchForDataPush(context: Context, interactionId: String, status: NotificationStatus) {
            OneTimeWorkRequest.Builder(EsNotificationStatusWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString(EXTRA_INTERACTION_ID, interactionId)
                        .putString(EXTRA_STATUS, status.status)
                        .putBoolean(EXTRA_IS_DATA_PUSH, true)
                        .build()
                )
                .build()
                .let { WorkManager.getInstance(context).enqueue(it) }
        }

        /**
         * A null interactionId reads back as null in the worker, which then leaves both the
         * interaction id and the token out of the request.
         */
        fun launchForNotificationPush(
            context: Context,
            interactionId: String?,
            pushType: String
        ) {
            OneTimeWorkRequest.Builder(EsNotificationStatusWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString(EXTRA_INTERACTION_ID, interactionId)
                        .putString(EXTRA_NOTIFICATION_PUSH_TYPE, pushType)
                        .putBoolean(EXTRA_IS_DATA_PUSH, false)
                        .build()
                )
                .build()
                .let { WorkManager.getInstance(context).enqueue(it) }
        }
    }

    private val apiService: ApiInterface by inject()
    private val companySettingsRepository: CompanySettingsRepository by inject()
    private val appSettingsRepository: AppSettingsRepository by inject()

    override suspend fun doWork(): Result {
        // The default of false sends input without the flag down the notification-push path.
        return if (inputData.getBoolean(EXTRA_IS_DATA_PUSH, false)) {
            sendPushOkForDataPush(inputData)
        } else {
            sendPushOkForNotificationPush(inputData)
        }
    }

    private suspend fun sendPushOkForDataPush(inputData: Data): Result {
        // Missing input or a missing token returns failure directly, so WorkManager does not
        // schedule a retry.
        val interactionId = inputData.getString(EXTRA_INTERACTION_ID) ?: return Result.failure()
        val status = inputData.getString(EXTRA_STATUS) ?: return Result.failure()
        val token = appSettingsRepository.getFirebaseToken() ?: return Result.failure()
        val companyId = companySettingsRepository.getCompanyId()
        val paramsMap = mutableMapOf<String, String>()
        paramsMap[COMPANY_ID_KEY] = companyId.toString()
        paramsMap[INTERACTION_ID_KEY] = interactionId
        paramsMap[FIREBASE_TOKEN_KEY] = token
        paramsMap[STATUS_KEY] = status
        // Any exception thrown by the call is turned into a retry or a failure here, so doWork
        // itself does not throw.
        return runCatching {
            Log.e("PUSH", "send push ok $status")
            apiService.sendPushOk(paramsMap)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = {
                Log.e("PUSH", "send push error ${it.message}")
                if (runAttemptCount < MAX_ATTEMPTS_COUNT) Result.retry() else Result.failure()
            }
        )
    }

    private suspend fun sendPushOkForNotificationPush(inputData: Data): Result {
        val interactionId = inputData.getString(EXTRA_INTERACTION_ID)
        val token = appSettingsRepository.getFirebaseToken() ?: return Result.failure()
        val companyId = companySettingsRepository.getCompanyId()
        val pushType = inputData.getString(EXTRA_NOTIFICATION_PUSH_TYPE) ?: return Result.failure()
        val paramsMap = mutableMapOf<String, String>()
        paramsMap[COMPANY_ID_KEY] = companyId.toString()
        // The token is only added together with the interaction id, so with a null id the map
        // holds just the company id and the push type.
        interactionId?.let {
            paramsMap[INTERACTION_ID_KEY] = it
            paramsMap[FIREBASE_TOKEN_KEY] = token
        }
        paramsMap[PUSH_TYPE_KEY] = pushType
        return runCatching {
            Log.e("NOTIFICATION PUSH", "send push ok $pushType")
            apiService.sendPushOk(paramsMap)
        }.fold(
            onSuccess = { Result.success() },
            onFailure = {
                Log.e("NOTIFICATION PUSH", "send push error ${it.message}")
                if (runAttemptCount < MAX_ATTEMPTS_COUNT) Result.retry() else Result.failure()
            }
        )
    }
}
