package ua.midanor.b2b.feature_orders_kmm.discount

interface OrderDiscountStringProvider {

    /**
     * Returns the discount field error message with additionalText inserted into it.
     */
    fun getDiscountFieldError(additionalText: String): String

    /**
     * Returns the message shown when applying the discount fails without a message of its own.
     */
    fun getApplyDiscountError(): String
}
