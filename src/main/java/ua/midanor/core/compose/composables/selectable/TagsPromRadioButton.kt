/*
 * Holds the test tag that PromRadioButtonText puts on its row.
 */
package ua.midanor.core.compose.composables.selectable

object TagsPromRadioButton {

    const val TAG_RBTN_ORDER_STATUS = "rbtn_order_status"
}
