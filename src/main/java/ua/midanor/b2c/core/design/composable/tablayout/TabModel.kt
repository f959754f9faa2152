/*
 * Holds one tab's title plus two optional counters, both null by default.
 */
package ua.midanor.b2c.core.design.composable.tablayout

data class TabModel(
    val title: String,
    val textCounter: Int? = null,
    val badgeCounter: Int? = null
)
