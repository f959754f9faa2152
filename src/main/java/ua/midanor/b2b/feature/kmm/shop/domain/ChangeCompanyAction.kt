package ua.midanor.b2b.feature.kmm.shop.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One company the user can switch to in the company picker; isSelected marks the current one.
 */
@Parcelize
data class ChangeCompanyAction(
    val id: Long,
    val name: String,
    val isSelected: Boolean,
    val logo: String? = null,
    val domain: String? = null,
) : Parcelable
