/*
 * Renders one grade level as a row with an avatar on the left and a column holding its title and
 * description. The selected flag affects only the avatar and the title: a selected title takes its
 * colour from the level's type and uses a bold style.
 */
package ua.midanor.b2b.feature.grades.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ua.midanor.b2b.feature.grades.models.GradeType
import ua.midanor.b2b.feature.grades.mvi.SegmentSchemaUIModel
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.b2c.core.design.theme.model.bold

@Composable
fun LevelDescriptionView(
    modifier: Modifier = Modifier,
    data: SegmentSchemaUIModel,
    selected: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(PromTheme.spaces.medium),
    ) {
        // The avatar gets the level type and selection state, and the test tag strings here and on
        // both texts let UI tests find each node.
        GradeAvatar(Modifier.testTag("LevelDescriptionView/GradeAvatar"), data.type, selected)

        Column(
            verticalArrangement = Arrangement.spacedBy(PromTheme.spaces.xSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.testTag("LevelDescriptionView/Text"),
                color = (if (selected) colorByType(data.type) else PromTheme.colors.black).primary,
                style = PromTheme.typography.bodyMedium.run {
                    // Inside run, this is bodyMedium, so selection swaps in its bold variant and
                    // otherwise keeps it unchanged.
                    if (selected) bold else this
                },
                text = data.title,
            )

            // The description's colour and style stay fixed whatever the selection state.
            Text(
                modifier = Modifier.testTag("LevelDescriptionView/Text1"),
                color = PromTheme.colors.black.shade700,
                text = data.description,
                style = PromTheme.typography.bodyMedium,
            )
        }
    }
}

@Preview
@Composable
private fun Preview_LevelDescriptionView() {
    // The preview sits inside PromTheme so that the PromTheme spaces, colours and typography used
    // above resolve.
    PromTheme {
        LevelDescriptionView(
            data = SegmentSchemaUIModel(title = "Level", description = "Description", type = GradeType.TOP),
            selected = false,
        )
    }
}
