package ua.midanor.b2b.feature_orders_kmm.discount

import android.content.Context
import ua.midanor.b2b.feature_orders_kmm.R

/**
 * Resolves the discount messages from app string resources; the field error formats additionalText
 * into the discount_field_error template.
 */
class OrderDiscountStringProviderIml(private val context: Context) :
    OrderDiscountStringProvider {

    override fun getDiscountFieldError(additionalText: String): String =
        context.getString(R.string.discount_field_error, additionalText)

    override fun getApplyDiscountError(): String = context.getString(R.string.something_wrong)
}
