/*
 * Navigation contract that opens the invoice for a tariff id from an Activity.
 */
package ua.midanor.b2b.feature_tariffs_kmm.di

import android.app.Activity

interface TariffRouter {
    fun openInvoice(activity: Activity, tariffId: Long)
}
