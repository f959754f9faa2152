/*
 * Wraps the phone input screen in a composable lambda taking a `Modifier`, for places that expect
 * such content.
 */
package ua.midanor.b2b.feature.password.recovery.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ua.midanor.b2b.feature.password.recovery.phone.composable.InputPhoneScreen

val inputPhoneScreenContent: @Composable (Modifier) -> Unit = {
    InputPhoneScreen()
}
