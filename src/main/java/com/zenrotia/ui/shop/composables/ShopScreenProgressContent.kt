/*
 * Wraps the shop box content in a progress placeholder driven by the state's isProgress flag. The
 * same view model, state and dialog flag are passed through to ShopScreenBoxContent.
 */
package com.zenrotia.ui.shop.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.zenrotia.ui.shop.ShopViewModel
import ua.midanor.b2b.feature.kmm.shop.presentation.ShopState
import ua.midanor.core.compose.composables.progress.ProgressPlaceholder

internal class ShopScreenProgressContent(
    val viewModel: ShopViewModel,
    val state: State<ShopState>,
    val confirmDialog: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // isContentVisible is always passed as true. The content lambda builds a new
        // ShopScreenBoxContent on each composition and calls it with the lambda's BoxScope
        // receiver.
        ProgressPlaceholder(
            modifier = Modifier
                .fillMaxSize()
                .testTag("ShopScreen/ProgressPlaceholder"),
            isProgress = state.value.isProgress,
            isContentVisible = true,
            content = { ShopScreenBoxContent(viewModel, state, confirmDialog)(this) }
        )
    }
}
