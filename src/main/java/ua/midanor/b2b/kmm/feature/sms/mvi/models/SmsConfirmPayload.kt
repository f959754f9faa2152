/*
 * Carries the phone number into SMS confirmation for one of three flows, and for login also the
 * password. Parcelize makes each variant Parcelable for Android bundles.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SmsConfirmPayload(open val phone: String = "") : Parcelable {

    /**
     * Only this variant holds a second field. Every field defaults to an empty string.
     */
    @Parcelize
    data class ConfirmAuthPayload(override val phone: String = "", val password: String = "") :
        SmsConfirmPayload(phone)

    @Parcelize
    data class ConfirmPhonePayload(override val phone: String = "") : SmsConfirmPayload(phone)

    @Parcelize
    data class ConfirmRestorePasswordPayload(override val phone: String = "") :
        SmsConfirmPayload(phone)
}
