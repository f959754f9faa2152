/*
 * Wraps the Material Scaffold so screens get the design-system white background by default, while
 * every other slot and the scaffold state can still be replaced.
 */
package ua.midanor.core.compose.composables.layouts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Material Scaffold with the design-system background; the default slots come from
 * `ComposableSingletons$PromScaffoldKt` (empty bars, a tagged snackbar host).
 */
@Composable
fun PromScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = `ComposableSingletons$PromScaffoldKt`.`lambda-1`,
    bottomBar: @Composable () -> Unit = `ComposableSingletons$PromScaffoldKt`.`lambda-2`,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = `ComposableSingletons$PromScaffoldKt`.`lambda-3`,
    floatingActionButton: @Composable () -> Unit = `ComposableSingletons$PromScaffoldKt`.`lambda-4`,
    backgroundColor: Color = PromTheme.colors.white,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Every argument is passed through unchanged. As with any Scaffold, the content gets the bar
    // insets as PaddingValues and must apply them itself.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        backgroundColor = backgroundColor,
        content = content,
    )
}
