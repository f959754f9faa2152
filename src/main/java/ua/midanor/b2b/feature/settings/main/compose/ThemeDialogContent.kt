/*
 * Shows a scrollable list of dark-mode choices for a settings dialog. It has one row per DarkMode
 * entry below a sticky header. The caller passes the current mode, and that row's icon and label
 * are tinted violet. Tapping a row only reports that mode through onItemSelected. The list keeps
 * no selection of its own, so the highlight moves only when the caller passes a new currentMode.
 */
package ua.midanor.b2b.feature.settings.main.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.feature_settings_kmm.R
import ua.midanor.b2c.core.design.icon.PromIcons
import ua.midanor.b2c.core.design.icon.default_.Avto
import ua.midanor.b2c.core.design.icon.default_.Dark
import ua.midanor.b2c.core.design.icon.default_.Light
import ua.midanor.b2c.core.design.theme.PromTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThemeDialogContent(
    modifier: Modifier = Modifier,
    currentMode: DarkMode,
    onItemSelected: (DarkMode) -> Unit
) {
    LazyColumn(
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Rows follow the declaration order of DarkMode.entries. Because both when expressions
        // below must be exhaustive, adding a DarkMode value will not compile until it has an icon
        // and a title string.
        val items = DarkMode.entries
        // The header stays pinned at the top of the LazyColumn while the rows scroll beneath it.
        stickyHeader(content = ThemeDialogContentSingletons.lambda_1)
        items(items) { mode ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // This also fires for the row that is already selected, passing the same
                        // mode again.
                        onItemSelected(mode)
                    }
                    .padding(horizontal = PromTheme.spaces.medium, vertical = 12.dp)
                    .testTag("ThemeDialogContent/Row")
            ) {
                val imageVector = when (mode) {
                    DarkMode.AUTO -> PromIcons.Default.Avto
                    DarkMode.DAY -> PromIcons.Default.Light
                    DarkMode.NIGHT -> PromIcons.Default.Dark
                }
                // The Text below repeats this comparison inline instead of reusing color, so both
                // must change together to keep icon and label matching.
                val color = if (currentMode == mode) {
                    PromTheme.colors.violet.primary
                } else {
                    PromTheme.colors.black.primary
                }
                // The description is null, so the icon is treated as decorative, and the row's
                // text label carries the meaning.
                Icon(
                    painter = rememberVectorPainter(image = imageVector),
                    contentDescription = null,
                    modifier = Modifier.testTag("ThemeDialogContent/Icon"),
                    tint = color
                )
                Spacer(
                    modifier = Modifier
                        .width(PromTheme.spaces.medium)
                        .testTag("ThemeDialogContent/Spacer3")
                )
                // With DAY selected, the Light icon and settings_screen_theme_light title are
                // tinted violet, and the AUTO and NIGHT rows stay black.
                val title = stringResource(
                    when (mode) {
                        DarkMode.AUTO -> R.string.settings_screen_theme_auto
                        DarkMode.DAY -> R.string.settings_screen_theme_light
                        DarkMode.NIGHT -> R.string.settings_screen_theme_dark
                    }
                )
                Text(
                    text = title,
                    modifier = Modifier.testTag("ThemeDialogContent/Text1"),
                    style = PromTheme.typography.bodyMedium,
                    color = if (currentMode == mode) {
                        PromTheme.colors.violet.primary
                    } else {
                        PromTheme.colors.black.primary
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview_ThemeDialogContent() {
    // The wrapper is needed because the rows read PromTheme spaces, colors and typography.
    PromTheme {
        ThemeDialogContent(
            currentMode = DarkMode.DAY,
            onItemSelected = {}
        )
    }
}
