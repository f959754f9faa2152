/*
 * Draws a clear-search icon beside the clients list search field. It appears only while the
 * helper's immediate text is non-empty, and a tap sends a ClearSearch intent through the injected
 * callback.
 */
package ua.midanor.b2b.feature.clients.list.compose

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
import ua.midanor.b2b.feature.clients.list.mvi.ClientsListIntent
import ua.midanor.b2b.feature_clients_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.util.InputHelper

internal class ClearIconContent(
    private val inputHelper: InputHelper<String>,
    private val innerInteraction: (ClientsListIntent) -> Unit
) {

    @Composable
    operator fun invoke() {
        // This reads immediateState during composition, so the icon appears or disappears on
        // recomposition as that text changes; an empty string hides it.
        if (inputHelper.immediateState.value.isNotEmpty()) {
            // The modifier order matters: the outer padding sits outside the tappable 24dp circle,
            // clip comes before clickable so the touch ripple is round, and the inner padding
            // shrinks the drawn icon inside that circle.
            Icon(
                painter = painterResource(R.drawable.ic_clear_field),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = PromTheme.spaces.xSmall,
                        end = PromTheme.spaces.little
                    )
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable {
                        innerInteraction(ClientsListIntent.ClearSearch)
                    }
                    .padding(PromTheme.spaces.xSmall)
                    .testTag("ClientsListScreen/Icon1")
            )
        }
    }
}
