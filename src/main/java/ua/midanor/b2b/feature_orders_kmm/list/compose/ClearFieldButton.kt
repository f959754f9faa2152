/*
 * Draws a small round clear icon next to a text input. The icon appears only while the helper's
 * immediate value holds text. Tapping it writes an empty string into the debounced state, not the
 * immediate one.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.util.InputHelper

@Composable
internal fun ClearFieldButton(inputHelper: InputHelper<String>) {
    // When the immediate value is empty, nothing is composed, so the button takes no room in the
    // row.
    if (inputHelper.immediateState.value.isNotEmpty()) {
        val buttonModifier = Modifier
            .padding(start = PromTheme.spaces.xSmall, end = PromTheme.spaces.little)
            .size(24.dp)
            .clip(CircleShape)
            .clickable { inputHelper.debouncedState.value = "" }
            .padding(all = PromTheme.spaces.xSmall)

        Icon(
            painter = painterResource(id = R.drawable.ic_clear_field),
            contentDescription = null,
            modifier = buttonModifier.testTag("OrdersListContent/Icon1")
        )
    }
}
