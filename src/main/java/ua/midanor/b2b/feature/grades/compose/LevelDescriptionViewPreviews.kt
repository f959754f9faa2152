/*
 * Previews LevelDescriptionView in its selected state. It passes a single SegmentSchemaUIModel of
 * type TOP with a Ukrainian title and description, and the view carries a test tag so UI tests can
 * find it.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.mvi.SegmentSchemaUIModel

@Preview
@Composable
private fun previewLevelDescriptionView() {
    LevelDescriptionView(
        modifier = Modifier.testTag("Preview_LevelDescriptionView/LevelDescriptionView"),
        data = SegmentSchemaUIModel(
            title = "Топ-продавець",
            description = "Високі показники дозволяють отримувати переваги від Prom.",
            type = GradeType.TOP,
        ),
        selected = true,
    )
}
