package ua.midanor.b2c.core.design.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ua.midanor.b2c.core.design.theme.model.ColorPalette
import ua.midanor.b2c.core.design.theme.model.PromColors
import ua.midanor.b2c.core.design.theme.model.PromShapes
import ua.midanor.b2c.core.design.theme.model.PromSpaces

/*
 * Colors.kt, Shapes.kt and Spaces.kt write their tokens under the design tool's names; these
 * builders file them under the model's names.
 */

/**
 * Steps 800 (darkest in light) .. 1700 (lightest) are shade900 .. shade50; primary700 is primary.
 */
internal fun ColorPalette(
    primary700: Color,
    primary800: Color,
    primary900: Color,
    primary1000: Color,
    primary1100: Color,
    primary1200: Color,
    primary1300: Color,
    primary1400: Color,
    primary1500: Color,
    primary1600: Color,
    primary1700: Color,
) = ColorPalette(
    primary = primary700,
    shade900 = primary800,
    shade800 = primary900,
    shade700 = primary1000,
    shade600 = primary1100,
    shade500 = primary1200,
    shade400 = primary1300,
    shade300 = primary1400,
    shade200 = primary1500,
    shade100 = primary1600,
    shade50 = primary1700,
)

/**
 * Role names to hues: brandPrimary is violet, positive yellow, negative green, warning red,
 * neutral orange, discount black (the greys), bonus blue.
 */
internal fun PromColors(
    brandPrimary: ColorPalette,
    positive: ColorPalette,
    negative: ColorPalette,
    warning: ColorPalette,
    neutral: ColorPalette,
    discount: ColorPalette,
    bonus: ColorPalette,
    white: Color,
    primaryLight: Boolean,
) = PromColors(
    violet = brandPrimary,
    yellow = positive,
    green = negative,
    red = warning,
    orange = neutral,
    black = discount,
    blue = bonus,
    white = white,
    isLight = primaryLight,
)

/** Radii from smallest (xxs) to largest (sevenXl). */
internal fun PromShapes(
    cornerExtraSmall: CornerBasedShape,
    cornerSmall: CornerBasedShape,
    cornerSmall1: CornerBasedShape,
    cornerSmall2: CornerBasedShape,
    cornerMedium01: CornerBasedShape,
    cornerMedium0: CornerBasedShape,
    cornerMedium: CornerBasedShape,
    cornerMedium1: CornerBasedShape,
    cornerMedium2: CornerBasedShape,
    cornerMedium3: CornerBasedShape,
    cornerLarge: CornerBasedShape,
    cornerExtraLarge: CornerBasedShape,
) = PromShapes(
    xxs = cornerExtraSmall,
    xs = cornerSmall,
    s = cornerSmall1,
    m = cornerSmall2,
    l = cornerMedium01,
    xl = cornerMedium0,
    xxl = cornerMedium,
    threeXl = cornerMedium1,
    fourXl = cornerMedium2,
    fiveXl = cornerMedium3,
    sixXl = cornerLarge,
    sevenXl = cornerExtraLarge,
)

/** Spaces from smallest (xxSmall) to largest (xxxLarge). */
internal fun PromSpaces(
    xxs: Dp,
    space1: Dp,
    space2: Dp,
    space3: Dp,
    space4: Dp,
    space5: Dp,
    space6: Dp,
    space7: Dp,
    space8: Dp,
    space9: Dp,
) = PromSpaces(
    xxSmall = xxs,
    xSmall = space1,
    small = space2,
    little = space3,
    medium = space4,
    big = space5,
    large = space6,
    xLarge = space7,
    xxLarge = space8,
    xxxLarge = space9,
)
