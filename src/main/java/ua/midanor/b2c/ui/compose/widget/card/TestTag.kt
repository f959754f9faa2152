/*
 * Holds tag strings that Compose tests match through Modifier.testTag.
 */
package ua.midanor.b2c.ui.compose.widget.card

object TestTag {
    const val seeAllCard = "seeAllCard"
    const val categoryCardName = "categoryCardName"
    const val categoryCardIcon = "categoryCardIcon"
}
