/*
 * Default spacing: xxs is 2 dp, space1 to space4 rise by 4 dp up to 16 dp, and space5 to space9
 * rise by 8 dp up to 56 dp.
 */
package ua.midanor.b2c.core.design.theme

import androidx.compose.ui.unit.dp
import ua.midanor.b2c.core.design.theme.model.PromSpaces

val DefaultSpaces = PromSpaces(
    xxs = 2.dp,
    space1 = 4.dp,
    space2 = 8.dp,
    space3 = 12.dp,
    space4 = 16.dp,
    space5 = 24.dp,
    space6 = 32.dp,
    space7 = 40.dp,
    space8 = 48.dp,
    space9 = 56.dp,
)
