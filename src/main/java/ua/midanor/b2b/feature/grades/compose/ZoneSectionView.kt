/*
 * Renders a threshold's three grade zones as stacked lines, top zone first, each showing its
 * percent range in the zone's primary color followed by its title in black. ZoneSectionView picks
 * each zone's color through colorByType and hands one RangeDomain per line to RangeText, and a
 * preview builds sample data.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.models.RangeDomain
import ua.midanor.b2b.feature.grades.models.ThresholdDomain
import ua.midanor.b2c.core.design.theme.PromTheme

@[Composable]
internal fun ZoneSectionView(modifier: Modifier = Modifier, data: ThresholdDomain) {
    // Rows are spaced by the theme's medium spacing, and each row gets its own test tag so tests
    // can tell the three lines apart.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(PromTheme.spaces.medium)) {
        RangeText(
            modifier = Modifier.testTag("ZoneSectionView/RangeText"),
            data = data.top,
            color = colorByType(GradeType.TOP).primary,
        )
        RangeText(
            modifier = Modifier.testTag("ZoneSectionView/RangeText1"),
            data = data.mid,
            color = colorByType(GradeType.MID).primary,
        )
        RangeText(
            modifier = Modifier.testTag("ZoneSectionView/RangeText2"),
            data = data.low,
            color = colorByType(GradeType.LOW).primary,
        )
    }
}

@[Composable]
private fun RangeText(modifier: Modifier = Modifier, data: RangeDomain, color: Color) {
    // Only the "start-end%" part is tinted with the zone color
    val range = "${data.start}-${data.end}%"
    Text(
        text = buildAnnotatedString {
            // The span is recorded before any text is added, and its offsets 0 to range.length
            // line up with the range string appended next. For example, start 66 and end 100 give
            // "66-100%", so characters 0 to 6 take the zone color while the space and title keep
            // the black base color.
            addStyle(SpanStyle(color = color), 0, range.length)
            append(range)
            append(" ")
            append(data.title)
        },
        modifier = modifier.testTag("RangeText/Text"),
        color = PromTheme.colors.black.primary,
        style = PromTheme.typography.bodyMedium,
    )
}

@[Composable Preview]
/**
 * The sample zones cover 0 to 100 with no gaps or overlap, so the preview shows a complete split.
 */
private fun Preview_ZoneSectionView() {
    PromTheme {
        ZoneSectionView(
            data = ThresholdDomain(
                top = RangeDomain(
                    start = 66,
                    end = 100,
                    title = "Кранова зона",
                ),
                mid = RangeDomain(
                    start = 33,
                    end = 65,
                    title = "Мелоди",
                ),
                low = RangeDomain(
                    start = 0,
                    end = 32,
                    title = "Лиховська зона",
                ),
            ),
        )
    }
}
