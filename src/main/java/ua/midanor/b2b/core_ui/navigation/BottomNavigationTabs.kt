/*
 * Enumerates five bottom navigation tabs as fixed, ordered constants.
 */
package ua.midanor.b2b.core_ui.navigation

enum class BottomNavigationTabs {
    ORDERS,
    PRODUCTS,
    NOTIFICATION_CENTER,
    PAYMENTS,
    SHOP
}
