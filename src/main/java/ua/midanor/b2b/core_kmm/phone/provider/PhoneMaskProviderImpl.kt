/*
 * Picks the phone mask from a build configuration flag.
 */
package ua.midanor.b2b.core_kmm.phone.provider

import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

class PhoneMaskProviderImpl(
    private val buildConfigProvider: BuildConfigProvider,
) : PhoneMaskProvider {
    /**
     * Returns SatuPhoneMask only when isSatu is true; every other build gets PromPhoneMask.
     */
    override fun getPhoneMask(): PhoneMask =
        if (buildConfigProvider.isSatu) {
            PhoneMask.SatuPhoneMask
        } else {
            PhoneMask.PromPhoneMask
        }
}
