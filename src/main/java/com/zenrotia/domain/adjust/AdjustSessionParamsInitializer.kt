/*
 * Attaches the user, company and device ids to the Adjust session, adding each one under the same
 * key both as a partner parameter and as a callback parameter. Company settings are read once per
 * call. The application context is used only to get the device id.
 */
package com.zenrotia.domain.adjust

import android.content.Context
import com.adjust.sdk.Adjust
import com.zenrotia.utils.DeviceIdProvider
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

class AdjustSessionParamsInitializer(
    private val companySettingsRepository: CompanySettingsRepository,
    private val applicationContext: Context
) {
    fun initialize() {
        // When no company settings exist, nothing is added at all, including the device id, even
        // though that id does not depend on the settings.
        val companySettings = companySettingsRepository.companySettings() ?: return
        Adjust.addSessionPartnerParameter(
            USER_ID,
            companySettings.userId.toString()
        )
        Adjust.addSessionCallbackParameter(
            USER_ID,
            companySettings.userId.toString()
        )
        Adjust.addSessionPartnerParameter(
            COMPANY_ID,
            companySettings.companyId.toString()
        )
        Adjust.addSessionCallbackParameter(
            COMPANY_ID,
            companySettings.companyId.toString()
        )
        val deviceId = DeviceIdProvider.get(applicationContext)
        Adjust.addSessionPartnerParameter(
            DEVICE_ID,
            deviceId
        )
        Adjust.addSessionCallbackParameter(
            DEVICE_ID,
            deviceId
        )
    }

    private companion object {
        const val USER_ID = "user_id"
        const val COMPANY_ID = "company_id"
        const val DEVICE_ID = "device_id"
    }
}
