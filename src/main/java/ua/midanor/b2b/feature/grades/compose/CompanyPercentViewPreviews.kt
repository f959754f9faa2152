/*
 * Renders CompanyPercentView in the IDE preview pane with one fixed ColoredPercentUIModel. It
 * pairs value 91 with color GradeType.TOP and gives the view a test tag so UI tests can find it.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.mvi.ColoredPercentUIModel

@Preview
@Composable
private fun previewCompanyPercentView() {
    CompanyPercentView(
        modifier = Modifier.testTag("Preview_CompanyPercentView/CompanyPercentView"),
        percent = ColoredPercentUIModel(
            value = 91,
            color = GradeType.TOP,
        ),
    )
}
