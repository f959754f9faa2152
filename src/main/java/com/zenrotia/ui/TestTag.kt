/*
 * Nested objects group constant tag strings; Shop holds the shop menu-item tag.
 */
package com.zenrotia.ui

object TestTag {
    object Shop {
        const val TAG_MENU_ITEM_SHOP = "miShop"
    }
}
