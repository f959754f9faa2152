/*
 * Holds one composable header block for the level info sheet; its LazyItemScope receiver means it
 * runs as lazy list item content. Its white column rounds only the top corners at 16 dp. Inside,
 * it stacks a small gap, the drag handle, a big gap, the dialog title and a medium gap, and every
 * node is tagged under the LevelInfoContent prefix.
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

object `ComposableSingletons$LevelInfoBottomSheetDialogFragmentKt` {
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
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.small)
          .testTag("LevelInfoContent/Spacer")
      )
      // Changing any LevelInfoContent tag string means updating any UI test that finds nodes by
      // that tag.
      DragNDrop(Modifier.testTag("LevelInfoContent/DragNDrop"))
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.big)
          .testTag("LevelInfoContent/Spacer1")
      )
      // The title comes from grades_levels_info_dialog_title at composition time, so it follows
      // the current locale.
      Text(
        text = stringResource(R.string.grades_levels_info_dialog_title),
        modifier = Modifier.padding(horizontal = PromTheme.spaces.medium)
          .testTag("LevelInfoContent/Text"),
        color = PromTheme.colors.black.primary,
        style = PromTheme.typography.h2
      )
      // The trailing medium gap keeps the title apart from whatever follows the header.
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.medium)
          .testTag("LevelInfoContent/Spacer2")
      )
    }
  }
}
