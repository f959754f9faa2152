/*
 * Asks the Play Core AppUpdateManager for update info and, when an update is available, starts an
 * immediate update flow or shows a dialog offering one. The AndroidInAppUpdate flag picks the
 * direct flow. Otherwise a timestamp saved in AppSettingsRepository limits how often the dialog
 * appears. Both paths use request code RC_UPDATE, so the host activity must pass its result to
 * handleResult.
 */
package com.zenrotia.ui.appupdate

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zenrotia.R
import ua.midanor.b2b.core.settings.domain.AppSettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.date.isTimeStampFarThenDaysAgo
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.lang.ref.WeakReference
import java.util.Date

class UpdateManagerImpl(
    activity: Activity,
    private val featureToggle: FeatureToggle,
    private val appSettingsRepository: AppSettingsRepository
) : KoinComponent, UpdateManager {

    /**
     * Kept weakly so this object never holds the activity reachable, and every use goes through
     * get(). If the activity is gone, the step is skipped.
     */
    private val activity = WeakReference(activity)

    /**
     * Resolved from Koin on first use, which is inside checkAppUpdate.
     */
    private val appUpdateManager by lazy {
        get<AppUpdateManager>()
    }

    override fun checkAppUpdate() {
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // The result arrives asynchronously, and only success is handled, so a failed info query
        // shows nothing.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // With the flag on, the flow starts at once, with no prompt or throttling.
                if (featureToggle.isEnabled(FeatureFlag.AndroidInAppUpdate)) {
                    activity.get()?.let {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                it,
                                RC_UPDATE
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            Log.e(javaClass.simpleName, "Background error. Not critical")
                        }
                    }
                } else {
                    val lastDialogTimestamp = appSettingsRepository.getUpdateDialogTimeStamp()

                    // A stored value of zero or less means no dialog has been recorded, so the
                    // first check always prompts. Otherwise isTimeStampFarThenDaysAgo decides
                    // against DAYS_BETWEEN_UPDATE_POPUP (7).
                    if (lastDialogTimestamp <= 0 ||
                        lastDialogTimestamp.isTimeStampFarThenDaysAgo(
                            DAYS_BETWEEN_UPDATE_POPUP
                        )
                    ) {
                        // Saved before the dialog is built, so a missing activity or a failed show
                        // still counts as a prompt and delays the next one.
                        appSettingsRepository.saveUpdateDialogTimeStamp(Date().time)
                        // Any exception from building or showing the dialog is caught here and
                        // only logged.
                        runCatching {
                            activity.get()?.let {
                                AlertDialog.Builder(it).apply {
                                    setTitle(R.string.need_to_update_label)
                                    setMessage(R.string.need_to_update_text)
                                    setNegativeButton(R.string.cancel)
                                    { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    setPositiveButton(R.string.action_refresh)
                                    { _, _ ->
                                        try {
                                            // Reuses the appUpdateInfo and activity captured when
                                            // the dialog was built.
                                            appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                AppUpdateType.IMMEDIATE,
                                                it,
                                                RC_UPDATE
                                            )
                                        } catch (e: IntentSender.SendIntentException) {
                                            Log.e(
                                                this@UpdateManagerImpl.javaClass.simpleName,
                                                "Background error. Not critical"
                                            )
                                        }
                                    }
                                }.create().show()
                            }
                        }.onFailure {
                            Log.e(
                                javaClass.simpleName,
                                "Update dialog failed to be shown"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes resultCode first. It returns true only for RC_UPDATE with a result other than
     * RESULT_OK, after finishing the activity. For example, 271 with RESULT_CANCELED closes the
     * activity and returns true, while RESULT_OK returns false.
     */
    override fun handleResult(resultCode: Int, requestCode: Int): Boolean {
        return when (requestCode) {
            RC_UPDATE -> {
                if (resultCode != RESULT_OK) {
                    activity.get()?.finish()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    companion object {
        /**
         * Public value passed to startUpdateFlowForResult and matched in handleResult.
         */
        const val RC_UPDATE = 271
        private const val DAYS_BETWEEN_UPDATE_POPUP = 7
    }
}
