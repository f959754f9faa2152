/*
 * Lists the two navigation icon choices, ARROW and CROSS.
 */
package ua.midanor.b2c.ui.toolbar

enum class NavigationIconType {
    ARROW, CROSS
}
