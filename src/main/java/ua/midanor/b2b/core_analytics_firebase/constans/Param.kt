/*
 * Holds the string keys under which analytics parameters and user properties are sent. The Koin
 * module and the event senders pass these constants to setUserProperty and FAEvent.putString
 * instead of writing literal key names.
 */
package ua.midanor.b2b.core_analytics_firebase.constans

object Param {
    const val ORDER_LIST_FILTER = "filter"
    const val NOTIFICATION_LABEL = "notification_label"
    const val ORDER_ID = "order_id"
    const val PRODUCT_ID = "product_id"
    const val USER_ID = "token"
    const val TOKEN = "token"
    const val COMPANY_ID = "company_id"
    const val PACKAGE = "package"
    const val ORDER_CANCELLATION = "order_cancel_reason"
    const val ORDER_STATUS = "order_status"
    const val QUANTITY = "quantity"
    const val PAYMENT = "payment"
    const val DISCOUNT_TYPE = "discount_type"
    const val REQUISITE_TEMPLATE = "template"
    const val LABEL = "label"
}
