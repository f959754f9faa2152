/*
 * Renders a small info card with an icon, a caption label and a bold value, stacked from the top
 * on a white rounded background. The percent overload turns a nullable colored percent model into
 * display text and a color, then hands them to the general overload, which does all the drawing.
 * Test tags on the card and on each child let UI tests find them.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import ua.midanor.b2b.feature.grades.mvi.ColoredPercentUIModel
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold

@Composable
fun CardInfoView(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    label: String,
    coloredValue: ColoredPercentUIModel?
) {
    // If the model or its value is null, the card shows a dash instead of a number. A value of 15
    // goes into the percent-format string resource, while null gives "–". The color is still
    // looked up from the model's color type, so colorByType receives null when the model is null.
    CardInfoView(
        modifier = modifier.testTag("CardInfoView/CardInfoView"),
        icon = icon,
        label = label,
        value = coloredValue?.value?.let { stringResource(R.string.grades_percent_value, it) } ?: "–",
        valueColor = colorByType(coloredValue?.color).primary
    )
}

/**
 * The icon tint defaults to the theme's primary black. The value color has no default, so each
 * caller must supply one.
 */
@Composable
fun CardInfoView(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    iconTint: Color = PromTheme.colors.black.primary,
    label: String,
    value: String,
    valueColor: Color
) {
    Column(
        modifier = modifier
            .background(color = PromTheme.colors.white, shape = PromTheme.shapes.m)
            .padding(PromTheme.spaces.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no content description, accessibility services treat the icon as decorative.
        Icon(
            painter = rememberVectorPainter(icon),
            contentDescription = null,
            modifier = Modifier.testTag("CardInfoView/Icon"),
            tint = iconTint
        )
        Spacer(Modifier.height(PromTheme.spaces.small).testTag("CardInfoView/Spacer"))
        Text(
            text = label,
            style = PromTheme.typography.captionSmall,
            color = PromTheme.colors.black.shade700,
            modifier = Modifier.testTag("CardInfoView/Text")
        )
        Spacer(Modifier.height(PromTheme.spaces.xSmall).testTag("CardInfoView/Spacer1"))
        Text(
            text = value,
            style = PromTheme.typography.bodyMedium.bold,
            color = valueColor,
            modifier = Modifier.testTag("CardInfoView/Text1")
        )
    }
}
