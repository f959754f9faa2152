/*
 * Immutable screen state rebuilt by SmsConfirmReducer; its defaults give an empty six-digit entry,
 * resend inactive, the button disabled and a ConfirmAuthPayload.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

import ua.midanor.b2b.kmm.feature.sms.mvi.models.SmsConfirmPayload

data class SmsConfirmState(
    val otp: String = "",
    val timer: String = "",
    val errorMessage: String = "",
    val isResendActive: Boolean = false,
    val digitCount: Int = 6,
    val isLoading: Boolean = false,
    val formattedPhone: String = "",
    val payload: SmsConfirmPayload = SmsConfirmPayload.ConfirmAuthPayload(),
    val isBtnEnabled: Boolean = false
)
