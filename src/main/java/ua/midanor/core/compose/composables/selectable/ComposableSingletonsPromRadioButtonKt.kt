/*
 * Renders one PromRadioButtonText with fixed text and a check icon, tagged for UI tests. Selection
 * starts true and each click inverts it, and remember keeps the value across recompositions, so
 * the button can be toggled off and back on.
 */
package ua.midanor.core.compose.composables.selectable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ua.midanor.core_compose.R

@Suppress("FunctionName")
object ComposableSingletonsPromRadioButtonKt {
    /**
     * JvmField exposes the lambda as a plain static field of the object, with no getter in
     * between.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        // Preview_PromRadioButton
        var isSelected by remember { mutableStateOf(true) }

        PromRadioButtonText(
            text = "Виконано",
            icon = painterResource(R.drawable.ic_check),
            isSelected = isSelected,
            isEnabled = true,
            modifier = Modifier
                .padding(16.dp)
                .testTag("Preview_PromRadioButton/PromRadioButtonText"),
            onClick = { isSelected = !isSelected }
        )
    }
}
