/*
 * Android implementation that reads each order-details error text from the app's string resources
 * through the given Context.
 */
package ua.midanor.b2b.feature_orders_kmm.details

import android.content.Context
import ua.midanor.b2b.feature_orders_kmm.R

/**
 * The texts follow the Context's current locale and configuration, because each call reads the
 * resource anew and nothing is cached.
 */
class OrderDetailsStringProviderImpl(private val context: Context) : OrderDetailsStringProvider {
    override fun getPaymentOptionChangeFailedString(): String {
        return context.getString(R.string.error_payment_option_not_changed)
    }

    override fun getStatusesLoadFailedString(): String {
        return context.getString(R.string.error_statuses_loading)
    }

    override fun getClientEmptyNameError(): String {
        return context.getString(R.string.client_empty_name_error)
    }

    override fun getClientEmptyPhoneError(): String {
        return context.getString(R.string.client_empty_phone_error)
    }

    override fun getClientNotFoundError(): String {
        return context.getString(R.string.client_not_found_error)
    }
}
