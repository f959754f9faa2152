/*
 * Gathers seven hue palettes, a plain white and a light flag, and converts them into a Material
 * Colors set for the Compose theme.
 */
package ua.midanor.b2c.core.design.theme.model

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

data class PromColors(
    val violet: ColorPalette,
    val yellow: ColorPalette,
    val green: ColorPalette,
    val red: ColorPalette,
    val orange: ColorPalette,
    val black: ColorPalette,
    val blue: ColorPalette,
    val white: Color,
    val isLight: Boolean
)

/**
 * primary and primaryVariant both map to violet's main color, so Material sees no variant
 * difference, while isLight is copied through unchanged.
 */
fun PromColors.toMaterialColors() = Colors(
    primary = violet.primary,
    primaryVariant = violet.primary,
    secondary = yellow.primary,
    secondaryVariant = violet.shade300,
    background = black.shade100,
    surface = white,
    error = red.shade500,
    onPrimary = white,
    onSecondary = black.shade500,
    onBackground = black.shade900,
    onSurface = black.shade900,
    onError = white,
    isLight = isLight
)
