/*
 * Parcelize-generated wrapper that lets the account list ride in an intent as one extra.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.core.authorization.domain.AccountDomain

@Parcelize
data class CompanyListPayload(
    val accounts: List<AccountDomain>
) : Parcelable
