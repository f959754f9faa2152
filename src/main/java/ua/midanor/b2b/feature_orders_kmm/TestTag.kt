/*
 * Holds string constants that name UI elements for tests, grouped into nested objects by screen or
 * dialog. Each value is a `const val`, so it is inlined where used, and callers pick a tag by its
 * nested object plus its name.
 */
package ua.midanor.b2b.feature_orders_kmm

object TestTag {

    /**
     * Tags for the orders list screen: filter, new-order and search controls, the orders counter
     * and the search text field.
     */
    object List {

        const val TAG_TV_FILTER_NAME = "tv_filter_name"
        const val TAG_BTN_ARROW_DOWN = "btn_arrow_down"

        const val TAG_BTN_NEW_ORDER = "btn_new_order"

        const val TAG_BTN_SEARCH = "btn_search"
        const val TAG_TV_ORDERS_COUNTER = "tv_orders_counter"

        const val TAG_TEXT_FIELD_SEARCH = "tfSearch"
    }

    /**
     * Tags for one row of the orders list and its text fields; the row and its fields each have
     * their own tag.
     */
    object OrderItem {

        const val TAG_ITEM_ORDER_LIST = "item_orders_list"
        const val TAG_TV_ORDER_ID = "tv_order_id"
        const val TAG_TV_ORDER_CREATE_TIME = "tv_order_create_time"
        const val TAG_TV_ORDER_STATUS = "tv_order_status"
        const val TAG_TV_ORDER_CLIENT_NAME = "tv_order_client_name"
        const val TAG_TV_ORDER_PRODUCT_NAME = "tv_order_product_name"
        const val TAG_TV_ORDER_DELIVERY_NAME = "tv_order_delivery_name"
        const val TAG_TV_ORDER_PRICE = "tv_order_price"
    }

    /**
     * Tags for the order details menu items and its phone button.
     */
    object OrderDetails {

        const val TAG_MENU_ITEM_CLIENT = "miClient"
        const val TAG_MENU_ITEM_PAYMENT_OPTION = "miPaymentOption"
        const val TAG_MENU_ITEM_DELIVERY_OPTION = "miDeliveryOption"
        const val TAG_MENU_ITEM_DECLARATION_ID = "miDeclarationId"
        const val TAG_MENU_ITEM_DISCOUNT = "miDiscount"
        const val TAG_MENU_ITEM_CLIENT_NOTE = "miClientNotes"
        const val TAG_MENU_ITEM_ORDER_NOTE = "miOrderNote"

        const val TAG_BTN_PHONE = "btn_phone"
    }

    /**
     * This object and `OrderItem` both declare `TAG_TV_ORDER_ID`, but with different values, so
     * the qualifying object decides which string a test gets.
     */
    object OrderActionsBottomDialog {

        const val TAG_TV_ORDER_ID = "tvOrderId"
        const val TAG_TV_CLIENT_NAME = "tvClientName"
        const val TAG_TV_CLIENT_PHONE = "tvClientPhone"

        /**
         * This value differs from `OrderDetails.TAG_BTN_PHONE`.
         */
        const val TAG_BTN_PHONE = "btnPhone"
        const val TAG_BTN_CHAT = "btnChat"
    }

    object OrderCancelReasons {

        const val TAG_MENU_ITEM_REASON = "miReason"
    }

    /**
     * Tags for the send-requisites screen: template chooser and items, requisite input, SMS info
     * view and send button.
     */
    object SendRequisites {

        const val TAG_TEMPLATES_CHOOSER_VIEW = "templatesChooserView"
        const val TAG_REQUISITE_INPUT = "requisiteInput"
        const val TAG_TEMPLATE_ITEM_VIEW = "templateItemView"
        const val TAG_SENDING_SMS_INFO_VIEW = "sendingSmsInfoView"
        const val TAG_BTN_SEND = "btnSend"
    }

    /**
     * Tags for the discount screen: the two inputs, the discount type switcher and the apply
     * button.
     */
    object OrderDiscount {

        const val TAG_INPUT_DISCOUNT = "inputDiscount"
        const val TAG_INPUT_ORDER_PRICE_WITH_DISCOUNT = "inputOrderPriceWithDiscount"

        const val TAG_DISCOUNT_TYPE_SWITCHER_VIEW = "discountTypeSwitcherView"

        const val TAG_BTN_APPLY_DISCOUNT = "btnApplyDiscount"
    }
}
