/*
 * Company id and name, parcelable for passing through Android bundles.
 */
package ua.midanor.b2c.feature.chat.common.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyContextContent(
    val id: String,
    val name: String
) : Parcelable
