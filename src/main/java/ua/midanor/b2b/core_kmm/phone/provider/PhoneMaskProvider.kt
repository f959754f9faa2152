/*
 * Abstracts the choice of PhoneMask so callers need not read build flags.
 */
package ua.midanor.b2b.core_kmm.phone.provider

import ua.midanor.b2b.core_kmm.phone.models.PhoneMask

interface PhoneMaskProvider {
    fun getPhoneMask(): PhoneMask
}
