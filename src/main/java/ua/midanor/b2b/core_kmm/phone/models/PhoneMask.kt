/*
 * Defines the phone input masks, each pairing a platform-specific display mask with a fixed prefix
 * and a maximum length of 9.
 */
package ua.midanor.b2b.core_kmm.phone.models

import ua.midanor.b2b.core_kmm.platform.PlatformType
import ua.midanor.b2b.core_kmm.platform.getPlatformType

sealed class PhoneMask(
    val mask: String,
    val prefix: String,
    val maxLength: Int,
) {
    /**
     * The mask text is picked by getPlatformType when the object is first initialized, so it stays
     * fixed for the life of the process.
     */
    data object PromPhoneMask :
        PhoneMask(
            mask =
                when (getPlatformType()) {
                    PlatformType.ANDROID -> "+38 0__ ___ __ __"
                    PlatformType.IOS -> "+XX XXX XXX XX XX"
                },
            prefix = "+380",
            maxLength = 9,
        )

    data object SatuPhoneMask :
        PhoneMask(
            mask =
                when (getPlatformType()) {
                    PlatformType.ANDROID -> "+7 7__ ___ __ __"
                    PlatformType.IOS -> "+X XXX XXX XX XX"
                },
            prefix = "+77",
            maxLength = 9,
        )
}
