package ua.midanor.b2b.feature_tariffs_kmm.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ua.midanor.b2b.feature_tariffs_kmm.main.composable.TariffsMainScreen

/**
 * Holding the lambda in an object means every use shares one instance rather than building a new
 * one.
 */
public object ComposableSingletonsTariffNodeKt {

    // Shared content lambda; the modifier argument is not used.
    internal val lambda1: @Composable (Modifier) -> Unit = {
        TariffsMainScreen()
    }
}
