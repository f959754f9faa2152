/*
 * Picks the strongest foreground color for the palette: black on light themes and white on dark
 * ones.
 */
package ua.midanor.b2c.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ua.midanor.b2c.core.design.theme.model.PromColors

@Composable
fun PromColors.getFullBlack()=if (isLight) Color.Black else Color.White
