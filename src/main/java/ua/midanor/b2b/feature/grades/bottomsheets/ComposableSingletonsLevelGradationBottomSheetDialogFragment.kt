/*
 * Holds one composable header block for the level gradation sheet; its LazyItemScope receiver
 * means it runs as lazy list item content. It lays out the same white column with rounded top
 * corners as the other sheet headers, holding a drag handle and the gradation title. Every node is
 * tagged under the LevelGradationContent prefix so UI tests can find it.
 */
package ua.midanor.b2b.feature.grades.bottomsheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

object `ComposableSingletons$LevelGradationBottomSheetDialogFragmentKt` {
  // Sticky header: rounded sheet top with drag handle and title
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth().background(
        color = PromTheme.colors.white,
        shape = RoundedCornerShape(
          topStart = 16.dp,
          topEnd = 16.dp
        )
      ),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The numbered Spacer tags give each spacer its own tag, since a shared tag would make
      // lookups by tag ambiguous.
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.small)
          .testTag("LevelGradationContent/Spacer")
      )
      DragNDrop(Modifier.testTag("LevelGradationContent/DragNDrop"))
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.big)
          .testTag("LevelGradationContent/Spacer1")
      )
      // Only one block is defined for this sheet, and apart from the tag prefix, this header
      // differs from the others only in its title string resource.
      Text(
        text = stringResource(R.string.grades_levels_gradation_title),
        modifier = Modifier.padding(horizontal = PromTheme.spaces.medium)
          .testTag("LevelGradationContent/Text"),
        color = PromTheme.colors.black.primary,
        style = PromTheme.typography.h2
      )
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.medium)
          .testTag("LevelGradationContent/Spacer2")
      )
    }
  }
}
