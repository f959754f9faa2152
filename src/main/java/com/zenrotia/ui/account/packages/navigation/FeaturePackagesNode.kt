package com.zenrotia.ui.account.packages.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zenrotia.ui.account.packages.AddCardScreen
import com.zenrotia.ui.account.verifyphone.v2.InputPhoneScreen

// Screen contents of the feature-packages flow; the supplied modifier is not applied.
internal val inputPhoneScreenContent: @Composable (Modifier) -> Unit = {
    InputPhoneScreen()
}

/**
 * Has the same (Modifier) -> Unit type as inputPhoneScreenContent, and also ignores its Modifier
 * argument.
 */
internal val addCardScreenContent: @Composable (Modifier) -> Unit = {
    AddCardScreen()
}
