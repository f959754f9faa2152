/*
 * Holds composable lambdas as object-level vals, so each lambda is created once and then reused:
 * two previews and one icon. The content preview renders SendRequisitesContent with empty
 * callbacks, a default SendRequisitesState and a new FocusRequester. The info preview renders
 * SendSmsInfoView at full width. Test tags name the view and then the part, for UI tests to locate
 * them.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.requisites.mvi.SendRequisitesState
import ua.midanor.b2c.core.design.theme.PromTheme

internal object ComposableSingletons {
    // Send-requisites content with no-op callbacks and a default state
    val sendRequisitesContentPreview: @Composable () -> Unit = {
        SendRequisitesContent(
            {},
            {},
            SendRequisitesState(),
            FocusRequester(),
        )
    }

    // Down-arrow icon shown in the SMS info view
    val sendSmsInfoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_down_16dp),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = PromTheme.spaces.little)
                .testTag("SendSmsInfoView/Icon"),
        )
    }

    /**
     * Full-width preview with its own test tag, kept distinct from the icon's tag so tests can
     * target each separately.
     */
    val sendSmsInfoViewPreview: @Composable () -> Unit = {
        SendSmsInfoView(
            Modifier
                .fillMaxWidth()
                .testTag("SendSmsInfoView_Preview/SendSmsInfoView")
        )
    }
}
