/*
 * Holds two reusable composable blocks for the deactivation info sheet. Each has a LazyItemScope
 * receiver, so it can only run as the content of a lazy list item. The first draws the header on a
 * white background with rounded top corners. The second draws the description, a highlighted
 * details link and some bottom spacing. All colors, spacings and text styles come from PromTheme,
 * and every node carries a test tag under the DeactivationInfoContent prefix.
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

import ua.midanor.b2b.feature.grades.compose.HighlightedLink
import ua.midanor.b2b.feature_grades_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

object DeactivationInfoBottomSheetDialogFragmentSingletons {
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
      // The vertical order is small gap, handle, big gap, title, medium gap. The background above
      // rounds only its top two corners at 16 dp, so the bottom edge stays square.
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.small)
          .testTag("DeactivationInfoContent/Spacer")
      )
      DragNDrop(Modifier.testTag("DeactivationInfoContent/DragNDrop"))
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.big)
          .testTag("DeactivationInfoContent/Spacer1")
      )
      // stringResource is read during composition, so the title follows the current locale;
      // primary black and h2 set it apart as the heading.
      Text(
        text = stringResource(R.string.grades_deactivations_title),
        modifier = Modifier.padding(horizontal = PromTheme.spaces.medium)
          .testTag("DeactivationInfoContent/Text"),
        color = PromTheme.colors.black.primary,
        style = PromTheme.typography.h2
      )
      Spacer(
        modifier = Modifier.height(PromTheme.spaces.medium)
          .testTag("DeactivationInfoContent/Spacer2")
      )
    }
  }

  /**
   * Emits three sibling nodes with no wrapping Column. The description uses the lighter shade700
   * color, and the link takes both its label and its target from string resources.
   */
  internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.grades_deactivations_description),
      modifier = Modifier.padding(horizontal = PromTheme.spaces.medium)
        .testTag("DeactivationInfoContent/Text1"),
      color = PromTheme.colors.black.shade700,
      style = PromTheme.typography.bodyMedium
    )
    HighlightedLink(
      Modifier.padding(
        horizontal = PromTheme.spaces.medium,
        vertical = PromTheme.spaces.small
      ).testTag("DeactivationInfoContent/HighlightedLink"),
      stringResource(R.string.grades_deactivations_more_details),
      stringResource(R.string.grades_deactivations_more_details_link)
    )
    Spacer(
      modifier = Modifier.height(PromTheme.spaces.medium)
        .testTag("DeactivationInfoContent/Spacer3")
    )
  }
}
