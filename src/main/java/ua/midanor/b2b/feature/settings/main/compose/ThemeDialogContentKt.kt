/*
 * Holds two shared composable lambdas for the theme dialog: a header for a lazy list and a preview
 * of ThemeDialogContent. The header is a full-width column on a white background. From top to
 * bottom it shows a small gap, a centered drag handle, a big gap, the centered theme title and a
 * medium gap. The preview fixes the current mode to AUTO and ignores selections, so it shows the
 * dialog without changing any setting.
 */
package ua.midanor.b2b.feature.settings.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.feature_settings_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme
import ua.midanor.core.compose.composables.DragNDrop

object ThemeDialogContentSingletons {
    /**
     * The LazyItemScope receiver means this lambda runs as one item of a lazy list, so the header
     * scrolls together with the entries below it.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = @Composable { 
          // Only the top two corners are rounded, by 16 dp each, so the bottom edge stays square
          // and meets the next list item without a gap in the shape.
          Column(
            modifier =
              Modifier
                .fillMaxWidth()
                .background(
                  color =
                    PromTheme.colors.white,
                  shape =
                    RoundedCornerShape(
                      topStart =
                        16.dp, topEnd =
                        16.dp),
                ),
          ) {
            // The three spacers use distinct test tags (Spacer, Spacer1, Spacer2), so tests can
            // tell them apart even though they differ only in height.
            Spacer(
              modifier =
                Modifier
                  .height(height = PromTheme.spaces.small)
                  .testTag(tag = "ThemeDialogContent/Spacer"),
            )
            // The align modifier comes from the Column scope; it centers the handle inside the
            // full-width column instead of leaving it at the start edge.
            DragNDrop(
              modifier =
                Modifier
                  .align(alignment = Alignment.CenterHorizontally)
                  .testTag(tag = "ThemeDialogContent/DragNDrop"),
            )
            Spacer(
              modifier =
                Modifier
                  .height(height = PromTheme.spaces.big)
                  .testTag(tag = "ThemeDialogContent/Spacer1"),
            )
            // The title reads its text from a string resource, so it follows the device locale,
            // and it uses the theme's primary black in the h1 style.
            Text(
              modifier =
                Modifier
                  .align(alignment = Alignment.CenterHorizontally)
                  .testTag(tag = "ThemeDialogContent/Text"),
              text = stringResource(id = R.string.settings_screen_theme_title),
              color =
                PromTheme.colors.black.primary,
              style =
                PromTheme.typography.h1,
            )
            Spacer(
              modifier =
                Modifier
                  .height(height = PromTheme.spaces.medium)
                  .testTag(tag = "ThemeDialogContent/Spacer2"),
            )
          }
        }

    /**
     * Preview with currentMode set to AUTO; the empty onItemSelected ignores every DarkMode
     * choice, so the highlighted option never changes.
     */
    internal val lambda_2: @Composable () -> Unit = @Composable { 
          ThemeDialogContent(
            modifier =
              Modifier
                .testTag(tag = "Preview_ThemeDialogContent/ThemeDialogContent"),
            currentMode =
              DarkMode.AUTO,
            onItemSelected =
              { it: DarkMode ->
              },
          )
        }
}
