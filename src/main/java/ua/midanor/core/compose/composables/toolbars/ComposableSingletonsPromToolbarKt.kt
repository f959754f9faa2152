/*
 * Keeps PromToolbar preview content as fixed composable lambdas built bottom-up: lambda3 draws a
 * tinted search icon, lambda4 puts it inside an IconButton, and lambda5 hands lambda4 to
 * PromToolbar as its actions. lambda1 emits nothing, and lambda2 draws a toolbar divider.
 */
package ua.midanor.core.compose.composables.toolbars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core_compose.R

/**
 * Singletons cache to retain composable lambdas
 */
internal object ComposableSingletonsPromToolbarKt {

    val lambda1: (@Composable RowScope.() -> Unit) = {

    }

    val lambda2: (@Composable () -> Unit) = {
            PromToolbarDivider()
    }

    /**
     * The null content description leaves the icon without spoken text, and the test tag lets UI
     * tests locate it.
     */
    val lambda3: (@Composable () -> Unit) = {
                Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.testTag("Preview_PromToolbar/Icon"),
                tint = PromTheme.colors.black.shade900
            )
    }

    /**
     * lambda3 is read only when this lambda runs, not when the object is set up, so field order
     * does not matter here.
     */
    val lambda4: (@Composable RowScope.() -> Unit) = {
                IconButton(
                onClick = {},
                modifier = Modifier.testTag("Preview_PromToolbar/IconButton"),
                content = lambda3
            )
    }

    val lambda5: (@Composable () -> Unit) = {
                PromToolbar(
                modifier = Modifier.testTag("Preview_PromToolbar/PromToolbar"),
                title = "PromToolbar",
                onLeftButtonClicked = {},
                actions = lambda4
            )
    }
}
