/*
 * Shows GradeAvatar for GradeType.TOP in its selected state, with 32 dp of padding on every side,
 * and tags it so UI tests can locate the node.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature.grades.models.GradeType

@Preview
@Composable
private fun previewGradeAvatar() {
    GradeAvatar(
        modifier = Modifier
            .padding(32.dp)
            .testTag("Preview_GradeAvatar/GradeAvatar"),
        type = GradeType.TOP,
        selected = true,
    )
}
