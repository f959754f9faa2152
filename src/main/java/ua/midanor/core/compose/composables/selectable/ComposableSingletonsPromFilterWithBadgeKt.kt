/*
 * Renders one PromFilterWithBadge with fixed text, a check icon and a count of 7, tagged so UI
 * tests can find it. Selection sits in remembered state that starts false and flips on every
 * click, and remember keeps the toggled value across recompositions.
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
object ComposableSingletonsPromFilterWithBadgeKt {
    /**
     * JvmField makes the lambda a static field of the object instead of a property read through a
     * getter.
     */
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        // Preview_PromFilterWithBadge
        var isSelected by remember { mutableStateOf(false) }

        PromFilterWithBadge(
            text = "Виконано",
            icon = painterResource(R.drawable.ic_check),
            count = 7,
            isSelected = isSelected,
            isEnabled = true,
            modifier = Modifier
                .padding(16.dp)
                .testTag("Preview_PromFilterWithBadge/PromFilterWithBadge"),
            onClick = { isSelected = !isSelected }
        )
    }
}
