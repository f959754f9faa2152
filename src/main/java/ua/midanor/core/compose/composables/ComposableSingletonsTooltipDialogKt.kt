/*
 * Keeps one stored composable lambda that renders a full-width TooltipDialog with a sample title,
 * body text and button handlers.
 */
package ua.midanor.core.compose.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

// Shared composable lambdas for the TooltipDialog preview.
object `ComposableSingletons$TooltipDialogKt` {

    /**
     * position receives the Pair built by 1 to 6. Both click handlers are empty, so neither button
     * does anything in this sample.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TooltipDialog(
            modifier = Modifier.fillMaxWidth()
                .testTag("Preview_TooltipDialog/TooltipDialog"),
            position = 1 to 6,
            title = "Затисніть картку замовлення на декілька секунд",
            content = "Зв\u02BCязатися з клієнтом або змінити статус можна в один дотик",
            onNegativeClick = {},
            onPositiveClick = {},
        )
    }
}
