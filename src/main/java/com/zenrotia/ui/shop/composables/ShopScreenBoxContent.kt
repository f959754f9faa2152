/*
 * Draws the shop content from the current state and, while the confirm flag is set, an
 * exit-confirmation dialog over it. The class is a composable function value taking a BoxScope, so
 * it can be passed wherever Box-style content is expected. Reading state.value and
 * confirmDialog.value inside invoke makes Compose recompose this content when either changes.
 * Content actions go through ShopIntentDispatcher, and the dialog's confirm and dismiss go to
 * LogOutConfirmAction and LogOutCancelAction, all bound to the same view model.
 */
package com.zenrotia.ui.shop.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.zenrotia.R
import com.zenrotia.ui.shop.ShopViewModel
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopState
import ua.midanor.core.compose.composables.dialogs.PromAlertDialog

internal class ShopScreenBoxContent(
    val viewModel: ShopViewModel,
    val state: State<ShopState>,
    val confirmDialog: MutableState<Boolean>
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(box: BoxScope) {
        ShopContent(
            modifier = Modifier
                .fillMaxSize()
                .testTag("ShopScreen/ShopContent"),
            state = state.value,
            onAction = ShopIntentDispatcher(viewModel),
        )

        // The dialog shows only while the flag is true, and this class only reads it, so the flag
        // must be cleared elsewhere for the dialog to close.
        if (confirmDialog.value) {
            PromAlertDialog(
                modifier = Modifier.testTag("ShopScreen/PromAlertDialog"),
                title = stringResource(id = R.string.store_confirm_exit_text),
                dismissButton = stringResource(id = R.string.store_no_text),
                confirmButton = stringResource(id = R.string.store_yes_text),
                onConfirm = LogOutConfirmAction(viewModel),
                onDismiss = LogOutCancelAction(viewModel)
            )
        }
    }
}
