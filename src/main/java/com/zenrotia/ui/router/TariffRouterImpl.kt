/*
 * Opens PayActivity to pay for the given tariff, passing its id inside a BuyTariff pay type; the
 * class holds no state.
 */
package com.zenrotia.ui.router

import android.app.Activity

import com.zenrotia.ui.payWay.container.PayActivity

import ua.midanor.b2b.feature_tariffs_kmm.di.TariffRouter

class TariffRouterImpl : TariffRouter {
    override fun openInvoice(
        activity: Activity,
        tariffId: Long,
    ) {
        activity.startActivity(
            PayActivity.newIntent(
                activity,
                PayActivity.PayType.BuyTariff(tariffId)
            )
        )
    }
}
