/*
 * Logs a "payment_card_start" Firebase Analytics event. paymentCardStart builds its parameters on
 * top of firebaseBundle, which adds company, user and package values from the injected settings
 * repository, and then adds item, price, currency and payment-way details. Any exception along the
 * way is logged, not thrown.
 */
package com.zenrotia.ui.payments

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.ui.payWay.models.PaymentTypeModel
import com.zenrotia.utils.helpers.CurrencyHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.companyPackageType

@Suppress("DEPRECATION")
object FirebaseAnalyticsHelper : KoinComponent {

    /**
     * Koin resolves this lazily on first use, so the Koin graph must be started before
     * firebaseBundle runs.
     */
    private val companySettingsRepository: CompanySettingsRepository by inject()

    fun paymentCardStart(
        itemId: String? = null,
        itemName: String?,
        price: String?,
        isCardPresent: Boolean,
        selectedPaymentModel: PaymentTypeModel.PaymentModel? = null,
        context: Context
    ) {
        try {
            val param = firebaseBundle().apply {
                putString("card_in_system", if (isCardPresent) "yes" else "no")
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("price", price)
                putString("currency", CurrencyHelper.getCurrency())
                // "way" is set only for a non-null online model; an offline or missing model
                // leaves the key out.
                if (selectedPaymentModel != null) {
                    if (selectedPaymentModel.isOnline()) {
                        // The match ignores case, so a type such as "Privat24Card" gives
                        // "privat24" and any other online type gives "card".
                        if (selectedPaymentModel.payment_type.contains("privat24", true)) {
                            putString("way", "privat24")
                        } else {
                            putString("way", "card")
                        }
                    }
                }
            }

            FirebaseAnalytics.getInstance(context).logEvent("payment_card_start", param)
        } catch (e: Exception) {
            Log.e("FirebaseHelper", "paymentCardStart >>> ${e.message}")
        }
    }

    fun firebaseBundle() = Bundle().apply {
        putString("company_id", companySettingsRepository.getCompanyId().toString())
        // If the settings or userId are null, toString() gives the text "null" and the key is
        // still written.
        putString("token", companySettingsRepository.companySettings()?.userId.toString())
        putString("package", companySettingsRepository.companySettings().companyPackageType.value)
    }
}
