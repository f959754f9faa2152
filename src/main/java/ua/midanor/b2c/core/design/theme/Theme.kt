/*
 * Sets up the app's design theme for Compose: composition locals carry the colour, typography,
 * shape, spacing and size models, and PromTheme fills them for its content along with the Material
 * theme. The public entry chooses dark or light colours and hands them to a private overload,
 * which installs both layers.
 */
package ua.midanor.b2c.core.design.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import ua.midanor.b2c.core.design.theme.model.PromColors
import ua.midanor.b2c.core.design.theme.model.PromShapes
import ua.midanor.b2c.core.design.theme.model.PromSizes
import ua.midanor.b2c.core.design.theme.model.PromSpaces
import ua.midanor.b2c.core.design.theme.model.PromTypography
import ua.midanor.b2c.core.design.theme.model.toMaterialColors
import ua.midanor.b2c.core.design.theme.model.toMaterialShapes
import ua.midanor.b2c.core.design.theme.model.toMaterialTypography

/**
 * Static locals: providing a new value recomposes the whole subtree below the provider, and
 * readers outside any provider get the value from the lambda.
 */
val LocalColors: ProvidableCompositionLocal<PromColors> = staticCompositionLocalOf { LightThemeColors }
val LocalTypography: ProvidableCompositionLocal<PromTypography> = staticCompositionLocalOf { DefaultTypography }
val LocalShapes: ProvidableCompositionLocal<PromShapes> = staticCompositionLocalOf { DefaultShapes }
val LocalSpaces: ProvidableCompositionLocal<PromSpaces> = staticCompositionLocalOf { DefaultSpaces }
/**
 * The private PromTheme below provides no value for this local, so readers under it get
 * DefaultSizes.
 */
val LocalSizes: ProvidableCompositionLocal<PromSizes> = staticCompositionLocalOf { DefaultSizes }

/**
 * The opt-in is needed because testTagsAsResourceId is experimental; it exposes test tags inside
 * the Box as resource ids to UI automation tools.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PromTheme(
    isDark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // isDark defaults to the system setting, but callers can force either palette.
    val colors = if (isDark) DarkThemeColors else LightThemeColors

    // The named colors argument selects the private overload; spaces is not passed, so that
    // overload's default applies.
    return PromTheme(
        colors = colors,
        typography = DefaultTypography,
        shapes = DefaultShapes,
        content = {
            Box(modifier = Modifier.semantics { testTagsAsResourceId = true }, contentAlignment = Alignment.TopStart) {
                content()
            }
        },
    )
}

@Composable
private fun PromTheme(
    colors: PromColors = PromTheme.colors,
    typography: PromTypography = PromTheme.typography,
    shapes: PromShapes = PromTheme.shapes,
    spaces: PromSpaces = PromTheme.spaces,
    content: @Composable () -> Unit
) {
    // Locals hold copies taken on first composition; colours are copied again when they change
    CompositionLocalProvider(
        LocalColors provides remember(colors) { colors.copy() },
        LocalTypography provides remember { typography.copy() },
        LocalShapes provides remember { shapes.copy() },
        LocalSpaces provides remember { spaces.copy() },
    ) {
        // Material is built from the parameters, not the remembered copies, so it picks up their
        // current values on each recomposition.
        MaterialTheme(
            colors = colors.toMaterialColors(),
            typography = typography.toMaterialTypography(),
            shapes = shapes.toMaterialShapes(),
            content = content,
        )
    }
}
