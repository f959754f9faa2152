/*
 * Keeps one stored composable lambda that renders PromBadgeIcon with the search drawable from the
 * module's resources, tinted with the theme's black palette.
 */
package ua.midanor.core.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ua.midanor.core_compose.R
import ua.midanor.b2c.core.design.theme.PromTheme

// Shared composable lambdas for the PromBadgeIcon preview.
object `ComposableSingletons$PromBadgeIconKt` {

    /**
     * painterResource is composable, so it must be called here, during composition.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PromBadgeIcon(
            modifier = Modifier.testTag("Preview_PromBadgeIcon/PromBadgeIcon"),
            iconId = painterResource(R.drawable.ic_search),
            tint = PromTheme.colors.black,
        )
    }
}
