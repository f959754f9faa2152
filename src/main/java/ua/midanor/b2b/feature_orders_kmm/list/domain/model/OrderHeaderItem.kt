/*
 * Holds a date string as an orders-list row that Parcelize lets travel in Android parcels.
 */
package ua.midanor.b2b.feature_orders_kmm.list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHeaderItem(
    val date: String,
) : OrdersListModel, Parcelable
