/*
 * Shows the company's rate as one sentence on a tinted rounded background, with the number and
 * everything after it drawn in the grade color. The background shade and the span color both come
 * from colorByType for the same grade color, so they belong to one palette.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.mvi.ColoredPercentUIModel
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme

@Composable
fun CompanyPercentView(
    modifier: Modifier = Modifier,
    percent: ColoredPercentUIModel,
) {
    val text = stringResource(R.string.grades_levels_gradation_your_rate, percent.value)
    // The styled range runs from the first place the number appears in the formatted sentence to
    // the sentence's end. For a value of 20, it starts where "20" first appears, so any text after
    // the number is colored too.
    val formattedText = buildAnnotatedString {
        addStyle(
            SpanStyle(color = colorByType(percent.color).primary),
            start = text.indexOf(percent.value.toString()),
            end = text.length
        )
        append(text)
    }
    Text(
        modifier = modifier
            .background(
                color = colorByType(percent.color).shade50,
                shape = PromTheme.shapes.m
            )
            .padding(ua.midanor.b2c.core.design.theme.PromTheme.spaces.small)
            .testTag("CompanyPercentView/Text"),
        text = formattedText,
        color = PromTheme.colors.black.primary,
        style = PromTheme.typography.bodyMedium
    )
}

@Composable
@Preview
private fun Preview_CompanyPercentView() {
    PromTheme {
        CompanyPercentView(
            percent = ColoredPercentUIModel(value = 20, color = GradeType.values().first())
        )
    }
}
